/*
 * Static wrappers over FirebaseAnalytics. Each call fetches the instance for the given context,
 * then logs one event, sets the current screen, or sets a user property. No state is kept between
 * calls.
 */
package com.valdebex.weatheraccurate.forecast.utils.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class TrackingFirebaseUtils {
    /**
     * The event name is logged both as the event itself and as the value of a "subscribe"
     * parameter.
     */
    public static void subscribeEvent(Context context, String eventName){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("subscribe", eventName);
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    public static void sendScreen(Activity activity, String screenName){
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        // The activity's title text is passed as the screen class argument, with screenName as the
        // screen name.
        mFirebaseAnalytics.setCurrentScreen(activity,screenName,activity.getTitle().toString());

    }
    /**
     * Like subscribeEvent, but the name is repeated under FirebaseAnalytics.Param.CONTENT instead
     * of "subscribe".
     */
    public static void eventAction(Context context, String eventName){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT, eventName);
        mFirebaseAnalytics.logEvent(eventName, bundle);

    }
    /**
     * Passes the name and value straight to Firebase without checking them.
     */
    public static void setUserProperty(Context context, String nameProperty , String valueProperty) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setUserProperty(nameProperty, valueProperty);
    }
}
