// Stand-in for the weather-maps SDK com.weather.map (not served): the layer-list task; it ends with no layers.
package com.weather.map.aeris.tiles;

import android.os.AsyncTask;

import java.util.ArrayList;

public class AerisAmpGetLayersTask extends AsyncTask<Void, Void, ArrayList<AerisAmpLayer>> {
    private final AerisAmpOnGetLayersTaskCompleted callback;
    private final AerisAmp amp;

    public AerisAmpGetLayersTask(AerisAmpOnGetLayersTaskCompleted callback, AerisAmp amp) {
        this.callback = callback;
        this.amp = amp;
    }

    @Override
    protected ArrayList<AerisAmpLayer> doInBackground(Void... params) {
        return amp.getPermissibleLayers();
    }

    @Override
    protected void onPostExecute(ArrayList<AerisAmpLayer> layers) {
        callback.onAerisAmpGetLayersTaskCompleted(layers, amp.getPermissions(false));
    }
}
