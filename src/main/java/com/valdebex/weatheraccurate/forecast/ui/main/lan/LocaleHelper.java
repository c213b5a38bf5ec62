package com.valdebex.weatheraccurate.forecast.ui.main.lan;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.valdebex.weatheraccurate.forecast.BaseApplication;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferenceKeys;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The app's chosen language. The code is saved in the preferences; an empty code means the
 * device language. Row 0 of the picker list is the device language, the others follow LANGUAGES.
 */
public class LocaleHelper {

    /** The languages the app has strings for: values/ (English), values-es/, values-fr/. */
    private static final String[] LANGUAGES = {"en", "es", "fr"};

    /**
     * Returns a context whose configuration carries the saved language.
     */
    public static Context setLocale(Context context) {
        return updateResources(context, PreferencesHelper.getLanguageApp(context, ""));
    }

    /**
     * Saves the code and returns a context configured with it.
     */
    public static Context setNewLocale(Context context, String code) {
        PreferencesHelper.saveLanguageApp(code, context);
        return updateResources(context, code);
    }

    public static void applyLanguageForApplicationContext(String code) {
        Context appContext = BaseApplication.getAppContext();
        Locale locale = toLocale(code);
        Locale.setDefault(locale);
        Resources resources = appContext.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static int getSelectedLanguagePosition(Context context) {
        return PreferencesHelper.getInstances().getInt(PreferenceKeys.KEY_SELECTED_LANGUAGE_POSITION, context, 0);
    }

    public static void setSelectedLanguagePosition(int position, Context context) {
        PreferencesHelper.getInstances().setIntSPR(PreferenceKeys.KEY_SELECTED_LANGUAGE_POSITION, position, context);
    }

    /**
     * Display names, each in its own language, after the device-default entry.
     */
    public static ArrayList<String> getListCountries() {
        ArrayList<String> list = new ArrayList<>();
        list.add(BaseApplication.getAppContext().getString(R.string.lbl_default));
        for (String code : LANGUAGES) {
            list.add(getDisplayName(code));
        }
        return list;
    }

    /**
     * "" for the device-default entry or an unknown name.
     */
    public static String getLanguageCodeByDisplayName(String name) {
        for (String code : LANGUAGES) {
            if (getDisplayName(code).equals(name)) {
                return code;
            }
        }
        return "";
    }

    private static String getDisplayName(String code) {
        Locale locale = new Locale(code);
        String name = locale.getDisplayLanguage(locale);
        return name.isEmpty() ? code : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    private static Locale toLocale(String code) {
        return TextUtils.isEmpty(code) ? Resources.getSystem().getConfiguration().locale
                                       : new Locale(code);
    }

    private static Context updateResources(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return context;
        }
        Locale locale = toLocale(code);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
