/*
 * Base for the app's activities. It passes the base context through LocaleHelper, builds the
 * screen from the subclass's layout id, binds fields with ButterKnife and hands control to the
 * subclass's setup hooks. It also offers a single-permission request flow that ends in
 * permissionGranted or permissionDenied, and a helper that swaps fragments. The loading hooks do
 * nothing by default, and unbinding happens in onDestroy.
 */
package com.valdebex.weatheraccurate.forecast.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valdebex.weatheraccurate.forecast.ui.main.lan.LocaleHelper;

/**
 * onCreate sets the layout, binds the views, then calls onViewCreated and setActionForViews in
 * that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseMvpView {

    /**
     * Only results carrying this code reach permissionGranted or permissionDenied; BaseFragment
     * uses 1001 for its own requests.
     */
    private static final int REQUEST_CODE_PERMISSION = 1000;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void onViewCreated();

    public abstract void setActionForViews();

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so the context returned by LocaleHelper is in place before any
        // layout is inflated.
        super.attachBaseContext(LocaleHelper.setLocale(base));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView so ButterKnife can find the views; the unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        onViewCreated();
        setActionForViews();
    }

    public Context getContext() {
        return this;
    }

    /**
     * Calls permissionGranted at once when the permission is held, otherwise asks for it and
     * answers from onRequestPermissionsResult.
     */
    public void requestPermission(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted(permission);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code stop after super and trigger neither hook.
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        // Only the first entry is read because requestPermission asks for one permission at a
        // time; an empty result, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted(permissions[0]);
        } else {
            permissionDenied();
        }
    }

    public void permissionGranted(String permission) {
    }

    public void permissionDenied() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Replaces the content of the container; with addToBackStack, Back returns to the previous
     * content.
     */
    public void pushFragment(boolean addToBackStack, int containerViewId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragment);
        if (addToBackStack) {
            // The back-stack entry is named after the fragment's class, so two entries of the same
            // class share a name.
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        // commit runs later on the main thread and throws IllegalStateException if the activity
        // has already saved its state.
        transaction.commit();
    }

    public void startActivities(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate never reached the bind step, or when this already ran.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
