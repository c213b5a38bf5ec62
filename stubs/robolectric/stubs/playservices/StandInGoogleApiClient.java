// Stands in for the device's Google Play services (not on this host): the client that
// ShadowGoogleApiClientBuilder builds; connect() calls onConnected(null) on the main looper.
package stubs.playservices;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as a connected client with no Play services connection behind it. connect() marks it
 * connected and posts onConnected(null) to the main looper. Nothing here ever calls the failure
 * listeners, whereas a real client can fail to connect and report that through them.
 */
class StandInGoogleApiClient extends GoogleApiClient {
    private final List<ConnectionCallbacks> callbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private boolean connected;

    StandInGoogleApiClient(List<ConnectionCallbacks> callbacks, List<OnConnectionFailedListener> failedListeners) {
        this.callbacks = new ArrayList<>(callbacks);
        this.failedListeners = new ArrayList<>(failedListeners);
    }

    @Override
    public void connect() {
        connected = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                callback.onConnected(null);
            }
        });
    }

    @Override
    public ConnectionResult blockingConnect() {
        connected = true;
        return ConnectionResult.RESULT_SUCCESS;
    }

    /**
     * The timeout is ignored, so this always succeeds at once.
     */
    @Override
    public ConnectionResult blockingConnect(long time, TimeUnit unit) {
        return blockingConnect();
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public void reconnect() {
        disconnect();
        connect();
    }

    @Override
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void stopAutoManage(FragmentActivity activity) {
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public boolean hasConnectedApi(Api<?> api) {
        return connected;
    }

    @Override
    public ConnectionResult getConnectionResult(Api<?> api) {
        return ConnectionResult.RESULT_SUCCESS;
    }

    @Override
    public void registerConnectionCallbacks(ConnectionCallbacks callback) {
        callbacks.add(callback);
    }

    @Override
    public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callback) {
        return callbacks.contains(callback);
    }

    @Override
    public void unregisterConnectionCallbacks(ConnectionCallbacks callback) {
        callbacks.remove(callback);
    }

    @Override
    public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        failedListeners.add(listener);
    }

    @Override
    public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
        return failedListeners.contains(listener);
    }

    @Override
    public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        failedListeners.remove(listener);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
}
