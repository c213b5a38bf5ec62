/*
 * Static accessors for flags and numbers kept in shared preferences through PreferencesHelper,
 * each under a fixed string key and always using the application context from BaseApplication.
 * Each setRemote... method writes one value. The matching reader returns the stored value, or a
 * fixed default when nothing has been written, so a reader may run before its setter. Two methods
 * read integers from sh.getInstance(context).getUapps() instead, falling back to 3 when that
 * returns null. Several keys are only written here and have no reader in this class.
 */
package com.valdebex.weatheraccurate.forecast.utils.analytics;

import android.content.Context;

import com.google.android.gms.corebase.sh;
import com.valdebex.weatheraccurate.forecast.BaseApplication;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;

public class MyRemoteServer {
    /**
     * Returns 3 when getUapps() yields null, otherwise its getIsmyads() value. The fallback of 3
     * is the same one countryGroup uses.
     */
    public static int countShowPremium(Context context){
        int value ;
        if (sh.getInstance(context).getUapps()==null){
            value = 3;
        }else {
            value = sh.getInstance(context).getUapps().getIsmyads();
        }
        return value;

    }
    /**
     * Same shape as countPremium: 3 on a null getUapps(), otherwise getIsservices().
     */
    public static int countryGroup(Context context){
        int value;
        if (sh.getInstance(context).getUapps()==null){
            value = 3;
        }else {
            value = sh.getInstance(context).getUapps().getIsservices();
        }
        return value;
    }
    /**
     * Stored as a long under KEY_OPTIONAL_LAYOUT_PREMIUM. getLayoutPremium reads this same key
     * back.
     */
    public static void setRemoteOptionalPremium(long isOptionalPremium){
        PreferencesHelper.getInstances().setLongSPR("KEY_OPTIONAL_LAYOUT_PREMIUM",isOptionalPremium, BaseApplication.getAppContext());
    }

    /**
     * Defaults to 3L when the key was never written, which matches the 3 fallback of the two
     * methods above.
     */
    public static long getLayoutPremium(){
        return  PreferencesHelper.getInstances().getLongSPR("KEY_OPTIONAL_LAYOUT_PREMIUM", BaseApplication.getAppContext(),3L);
    }

    public static void setRemoteShowPopupOpenApp(boolean isShowPopup){
        PreferencesHelper.getInstances().setBooleanSPR("KEY_SHOW_POPUP_OPEN_APP",isShowPopup,BaseApplication.getAppContext());
    }

    /**
     * Defaults to false, so the open-app popup stays off until setRemoteShowPopupOpenApp(true)
     * runs.
     */
    public static boolean isShowPopupOpenApp(){
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_SHOW_POPUP_OPEN_APP",false, BaseApplication.getAppContext());
    }

    public static void setRemoteShowPopupHomeApp(boolean isShowPopup){
        PreferencesHelper.getInstances().setBooleanSPR("KEY_SHOW_POPUP_HOME",isShowPopup,BaseApplication.getAppContext());
    }

    /**
     * Unlike the open-app flag, this one defaults to true, so the home popup is on until
     * explicitly disabled.
     */
    public static boolean isShowPopupHome(){
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_SHOW_POPUP_HOME",true, BaseApplication.getAppContext());
    }

    public static void setRemoteShowNativeTopHome(boolean isShowAds){
        PreferencesHelper.getInstances().setBooleanSPR("KEY_SHOW_NATIVE_TOP_HOME",isShowAds,BaseApplication.getAppContext());
    }

    /**
     * Defaults to true when KEY_SHOW_NATIVE_TOP_HOME is unset.
     */
    public static boolean isShowNativeTopHome(){
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_SHOW_NATIVE_TOP_HOME",true, BaseApplication.getAppContext());
    }

    public static void setRemoteShowNativeBottomHome(boolean isShowAds){
        PreferencesHelper.getInstances().setBooleanSPR("KEY_SHOW_NATIVE_BOTTOM_HOME",isShowAds,BaseApplication.getAppContext());
    }

    /**
     * Defaults to true when KEY_SHOW_NATIVE_BOTTOM_HOME is unset.
     */
    public static boolean isShowNativeBottomHome(){
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_SHOW_NATIVE_BOTTOM_HOME",true, BaseApplication.getAppContext());
    }

    /**
     * Stores under KEY_TIME_FREE_HOURLY. No reader for this key exists in this class, and the same
     * holds for the daily, subscription and count keys that follow.
     */
    public static void setRemoteTimeFreeUnlockHourly(long timeHoure){
        PreferencesHelper.getInstances().setLongSPR("KEY_TIME_FREE_HOURLY", timeHoure,BaseApplication.getAppContext());
    }

    public static void setRemoteTimeFreeUnlockDaily(long timeDaily){
        PreferencesHelper.getInstances().setLongSPR("KEY_TIME_FREE_DAILY", timeDaily,BaseApplication.getAppContext());
    }

    public static void setRemoteSubscriptionRemoveAds(long remoteAds){
        PreferencesHelper.getInstances().setLongSPR("KEY_SUBSCRIPTION_REMOVE_ADS", remoteAds,BaseApplication.getAppContext());
    }

    public static void setRemoteSubscriptionMoreForecast(long countMoreForecast){
        PreferencesHelper.getInstances().setLongSPR("KEY_SUBSCRIPTION_MORE_FORECAST", countMoreForecast,BaseApplication.getAppContext());
    }

    public static void setRemoteSubscriptionDialogOpenApp(long countDialogOpenApp){
        PreferencesHelper.getInstances().setLongSPR("KEY_SUBSCRIPTION_OPEN_APP", countDialogOpenApp,BaseApplication.getAppContext());
    }

    public static void setRemoteShowDialogPremiumOpenApp(long countDialogPremiumOpenApp){
        PreferencesHelper.getInstances().setLongSPR("KEY_COUNT_DIALOG_PREMIUM_OPEN_APP", countDialogPremiumOpenApp,BaseApplication.getAppContext());
    }
    public static void setRemoteSubscriptionForGroup(long countDialogPremiumOpenApp){
        PreferencesHelper.getInstances().setLongSPR("KEY_COUNT_SUBSCRIPTION_FOR_GROUP", countDialogPremiumOpenApp,BaseApplication.getAppContext());
    }

    /**
     * Reads KEY_RADAR_AFTER, the key written by setRemoteRadarAfter, and defaults to true.
     */
    public static boolean isRadarClient(){
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_RADAR_AFTER",true, BaseApplication.getAppContext());
    }

    public static void setRemoteRadarAfter(boolean radarAfter){
        PreferencesHelper.getInstances().setBooleanSPR("KEY_RADAR_AFTER",radarAfter,BaseApplication.getAppContext());
    }

    public static void setRemoteNativeAdFacebook(boolean isNativeAdFacebook){
        PreferencesHelper.getInstances().setBooleanSPR("KEY_REMOTE_AD_FACEBOOK",isNativeAdFacebook,BaseApplication.getAppContext());
    }

    /**
     * Reads the key written by setRemoteNativeAdFacebook and defaults to false, so it stays off
     * until that setter stores true.
     */
    public static boolean isShowNativeFaceBook(){
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_REMOTE_AD_FACEBOOK",false, BaseApplication.getAppContext());
    }

    /**
     * KEY_PURCHASE_AFTER and the three boolean keys after it are only written in this class.
     */
    public static void setRemotePurchaseAfter(boolean purchaseAfter){
        PreferencesHelper.getInstances().setBooleanSPR("KEY_PURCHASE_AFTER",purchaseAfter,BaseApplication.getAppContext());
    }

    public static void setRemoteDialogTrialFree(boolean dialogTrial){
        PreferencesHelper.getInstances().setBooleanSPR("KEY_SHOW_DIALOG_TRIAL_FREE",dialogTrial,BaseApplication.getAppContext());
    }

    public static void setRemoteApiQuality(boolean remoteApiQuality){
        PreferencesHelper.getInstances().setBooleanSPR("KEY_REMOTE_API_QUALITY",remoteApiQuality,BaseApplication.getAppContext());
    }

    public static void setRemoteAfterAd(boolean remoteAfterAd){
        PreferencesHelper.getInstances().setBooleanSPR("KEY_REMOTE_AFTER_AD",remoteAfterAd,BaseApplication.getAppContext());
    }


    public static void setRemoteDistanceBetweenLocation(long maxDistance){
        PreferencesHelper.getInstances().setLongSPR("KEY_REMOTE_DISTANCE", maxDistance,BaseApplication.getAppContext());
    }

    public static void setRemoteTimeReloadData(long timeReloadData){
        PreferencesHelper.getInstances().setLongSPR("KEY_TIME_RELOAD_DATA", timeReloadData,BaseApplication.getAppContext());
    }
    /**
     * The value is stored under KEY_REMOTE_COUNT_SHOW_ADS_OPEN_APP, not KEY_TIME_RELOAD_DATA,
     * whatever the parameter name says.
     */
    public static void setRemoteCountShowPopupOpenApp(long timeReloadData){
        PreferencesHelper.getInstances().setLongSPR("KEY_REMOTE_COUNT_SHOW_ADS_OPEN_APP", timeReloadData,BaseApplication.getAppContext());
    }
}
