/*
 * Keeps a static application context and, when the process starts, initialises the app's data
 * modules, registers the notification job creator with the job manager and starts a remote config
 * fetch.
 */
package com.valdebex.weatheraccurate.forecast;

import android.app.Application;
import android.content.Context;

import com.evernote.android.job.JobManager;
import com.valdebex.weatheraccurate.forecast.config.RemoteConfig;
import com.valdebex.weatheraccurate.forecast.data.local.ApplicationModules;
import com.valdebex.weatheraccurate.forecast.notification.helper.MyJobCreator;

/**
 * The application: opens the database session, registers the job creator and fetches the
 * remote config at start-up.
 */
public class BaseApplication extends Application {

    /**
     * Set only in onCreate, so getAppContext returns null before the application object has been
     * created.
     */
    private static Context sAppContext;

    public static Context getAppContext() {
        return sAppContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the start-up calls below, so any of them that reads getAppContext gets a
        // non-null value.
        sAppContext = getApplicationContext();
        ApplicationModules.getInstances().initData(this);
        JobManager.create(this).addJobCreator(new MyJobCreator());
        RemoteConfig.getInstance().fetch();
    }
}
