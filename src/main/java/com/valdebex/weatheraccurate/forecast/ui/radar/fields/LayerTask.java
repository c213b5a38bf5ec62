/*
 * Runs two AerisAmp queries off the main thread: doInBackground fetches the permissible layers and
 * the permissions and keeps both in fields of the task. onPreExecute only logs before the work
 * starts.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar.fields;

import android.os.AsyncTask;

import com.utility.DebugLog;
import com.weather.map.aeris.tiles.AerisAmp;
import com.weather.map.aeris.tiles.AerisAmpLayer;
import com.weather.map.aeris.tiles.AerisAmpOnGetLayersTaskCompleted;
import com.weather.map.core.model.AerisPermissions;

import java.util.ArrayList;

public class LayerTask extends AsyncTask<Void, Void, Void> {
    private AerisAmp m_aerisAmp;

    private ArrayList<AerisAmpLayer> m_permissibleLayers = new ArrayList<AerisAmpLayer>();
    private AerisPermissions m_permissions;
    private AerisAmpOnGetLayersTaskCompleted listener;

    public LayerTask(AerisAmp aerisAmp)
    {
        DebugLog.logd("Create LayerTask");
        m_aerisAmp = aerisAmp;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        DebugLog.logd("onPreExecute");
    }

    @Override
    protected Void doInBackground (Void... params) {
        DebugLog.logd("doInBackground");
        m_permissibleLayers=m_aerisAmp.getPermissibleLayers();
        // false is passed to getPermissions; both results stay in the fields, since doInBackground
        // returns null.
        m_permissions=m_aerisAmp.getPermissions(false);
        return null;
    }

}
