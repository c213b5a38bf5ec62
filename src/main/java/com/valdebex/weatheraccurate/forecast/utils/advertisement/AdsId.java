/*
 * Supplies fixed lists of id strings for ad loading, grouped as interstitial, banner and native
 * lists, plus three tag constants. The lists come in two forms: public static arrays created once
 * when the class loads, and static methods that build a new array on every call.
 * BannerAdsUtils.loadAd and NativeAdsFacebookUtils.loadNativeAd each take such an array. They try
 * its entries in order from index 0 until one loads or the list runs out.
 */
package com.valdebex.weatheraccurate.forecast.utils.advertisement;

public class AdsId {
    public static final String TAG_NATIVE_TOP_HOME = "TAG_NATIVE_TOP_HOME";
    public static final String TAG_NATIVE_BOTTOM_HOME = "TAG_NATIVE_BOTTOM_HOME";
    public static final String TAG_NATIVE_ALL = "TAG_NATIVE_ALL";

    /**
     * These arrays are public, static and not final, so any code may replace an array or overwrite
     * one entry, and every later reader sees the change. With five entries, a retry loop that
     * walks the list tries indices 0 through 4, so at most five loads, before giving up.
     */
    public static String[] arrInterstitialOpenAds = new String[]{
            "YOUR_ADMOB_AD_UNIT_ID_01",
            "YOUR_ADMOB_AD_UNIT_ID_02",
            "YOUR_ADMOB_AD_UNIT_ID_03",
            "YOUR_ADMOB_AD_UNIT_ID_04",
            "YOUR_ADMOB_AD_UNIT_ID_05"

    };

    public static String[] arrInterstitialInApp = new String[]{
            "YOUR_ADMOB_AD_UNIT_ID_06",
            "YOUR_ADMOB_AD_UNIT_ID_07",
            "YOUR_ADMOB_AD_UNIT_ID_08",
            "YOUR_ADMOB_AD_UNIT_ID_09",
            "YOUR_ADMOB_AD_UNIT_ID_10"
    };
    public static String[] arrBannerMain = new String[]{
            "YOUR_ADMOB_AD_UNIT_ID_11",
            "YOUR_ADMOB_AD_UNIT_ID_12",
            "YOUR_ADMOB_AD_UNIT_ID_13",
            "YOUR_ADMOB_AD_UNIT_ID_14",
            "YOUR_ADMOB_AD_UNIT_ID_15"
    };

    public static String[] arrBannerExit = new String[]{

            "YOUR_ADMOB_AD_UNIT_ID_16",
            "YOUR_ADMOB_AD_UNIT_ID_17",
            "YOUR_ADMOB_AD_UNIT_ID_18",
            "YOUR_ADMOB_AD_UNIT_ID_19",
            "YOUR_ADMOB_AD_UNIT_ID_20"
    };

    public static String[] arrBannerOther = new String[]{
            "YOUR_ADMOB_AD_UNIT_ID_21",
            "YOUR_ADMOB_AD_UNIT_ID_22",
            "YOUR_ADMOB_AD_UNIT_ID_23",
            "YOUR_ADMOB_AD_UNIT_ID_24",
            "YOUR_ADMOB_AD_UNIT_ID_25"
    };

    /**
     * Each native list is built inside its method, so every call returns a new array, and a caller
     * that edits its copy does not affect later calls.
     */
    public static String[] arrNativeAdsHomeBottom() {
        String[] nativeAds = new String[]{"YOUR_ADMOB_AD_UNIT_ID_26",
                 "YOUR_ADMOB_AD_UNIT_ID_27",
                 "YOUR_ADMOB_AD_UNIT_ID_28",
                 "YOUR_ADMOB_AD_UNIT_ID_29",
                 "YOUR_ADMOB_AD_UNIT_ID_30"};
        return nativeAds;
    }

    public static String[] arrNativeAdsHomeTop() {
        String[] nativeAds = new String[]{  "YOUR_ADMOB_AD_UNIT_ID_31",
                "YOUR_ADMOB_AD_UNIT_ID_32",
                "YOUR_ADMOB_AD_UNIT_ID_33",
                "YOUR_ADMOB_AD_UNIT_ID_34",
                "YOUR_ADMOB_AD_UNIT_ID_35"};
        return nativeAds;
    }
    public static String[] arrNativeAdsSettings() {
        String[] nativeAds = new String[]{ "YOUR_ADMOB_AD_UNIT_ID_36",
                "YOUR_ADMOB_AD_UNIT_ID_37",
                "YOUR_ADMOB_AD_UNIT_ID_38",
                "YOUR_ADMOB_AD_UNIT_ID_39",
                "YOUR_ADMOB_AD_UNIT_ID_40"};
        return nativeAds;
    }

    public static String[] arrNativeAdsLock() {
        String[] nativeAds = new String[]{"YOUR_ADMOB_AD_UNIT_ID_41",
                 "YOUR_ADMOB_AD_UNIT_ID_42",
                 "YOUR_ADMOB_AD_UNIT_ID_43",
                 "YOUR_ADMOB_AD_UNIT_ID_44",
                 "YOUR_ADMOB_AD_UNIT_ID_45"};
        return nativeAds;
    }

    public static String[] arrNativeAdsNews() {
        String[] nativeAds = new String[]{"YOUR_ADMOB_AD_UNIT_ID_41",
                 "YOUR_ADMOB_AD_UNIT_ID_42",
                 "YOUR_ADMOB_AD_UNIT_ID_43",
                 "YOUR_ADMOB_AD_UNIT_ID_44",
                 "YOUR_ADMOB_AD_UNIT_ID_45"};
        return nativeAds;
    }

    /**
     * Three entries, so a loop over this list makes at most three load attempts, indices 0 to 2.
     */
    public static String[] arrNativeAdsFacebook() {
        String[] nativeAds = new String[]{
                "YOUR_FACEBOOK_PLACEMENT_ID_1",
                "YOUR_FACEBOOK_PLACEMENT_ID_2",
                "YOUR_FACEBOOK_PLACEMENT_ID_3"
        };
        return nativeAds;
    }

}
