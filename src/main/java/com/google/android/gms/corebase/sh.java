package com.google.android.gms.corebase;

import android.content.Context;
import android.preference.PreferenceManager;

import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferenceKeys;

/**
 * Holder of the flags the app keeps (purchase, ad consent) and of the remote app settings. The
 * remote settings come from the maker's server, which is not reachable here, so they keep their
 * defaults.
 */
public class sh {
    private static final String KEY_USER_CONSENT = "KEY_USER_CONSENT";

    private static sh instance;

    private final Uapps uapps = new Uapps();
    private Context context;

    /**
     * One holder; it keeps the latest non-null context it was given.
     */
    public static synchronized sh getInstance(Context context) {
        if (instance == null) {
            instance = new sh();
        }
        if (context != null) {
            instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return instance;
    }

    private boolean getFlag(String key) {
        return context != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    /**
     * The purchase flag that the app's own purchase code writes (BillingUtils.donePurchase,
     * Utils.verifyPurchase).
     */
    public boolean getInAppPurchase() {
        return getFlag(PreferenceKeys.IS_GOT_PURCHASE);
    }

    /**
     * False until consent is given, so ad requests stay non-personalised.
     */
    public boolean getUserConsent() {
        return getFlag(KEY_USER_CONSENT);
    }

    public Uapps getUapps() {
        return uapps;
    }

    /**
     * Hidden-string decoder: not provided, so callers take their own fallback.
     */
    public static String getApp3(String blob, String key) {
        return "";
    }

    /**
     * Remote app settings. Without a sync the ints are the callers' defaults and the strings are
     * empty.
     */
    public static class Uapps {
        private String androidkey = "";
        private String linkdata = "";
        private String urlNote = "";
        private String mesageNote = "";
        private String titleNote = "";
        // Null lets ut fall back to its "T" rating.
        private String admob_fil = null;
        private int ismyads = 3;
        private int isservices = 3;
        private int ismediation = 0;

        public String getAndroidkey() {
            return androidkey;
        }

        public String getLinkdata() {
            return linkdata;
        }

        public String getUrlNote() {
            return urlNote;
        }

        public String getMesageNote() {
            return mesageNote;
        }

        public String getTitleNote() {
            return titleNote;
        }

        public String getAdmob_fil() {
            return admob_fil;
        }

        public int getIsmyads() {
            return ismyads;
        }

        public int getIsservices() {
            return isservices;
        }

        public int getIsmediation() {
            return ismediation;
        }
    }
}
