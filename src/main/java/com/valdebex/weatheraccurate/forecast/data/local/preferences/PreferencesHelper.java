/*
 * Stores and reads app settings in the default SharedPreferences file of a Context. The static
 * methods and the methods taking a Context look that file up on every call. The screen-size and
 * first-launch methods instead read the copy cached by the Context constructor. Both paths reach
 * the same file, so a key written one way reads back the other way. Objects are saved as Gson JSON
 * strings and rebuilt from a Type the caller supplies.
 */
package com.valdebex.weatheraccurate.forecast.data.local.preferences;

import static com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferenceKeys.FIRST_TIME_USE_APP;
import static com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferenceKeys.KEY_LANGUAGE_SELECT;
import static com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferenceKeys.SCREEN_HEIGHT;
import static com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferenceKeys.SCREEN_WIDTH;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class PreferencesHelper {
    /**
     * Filled lazily by getInstances; being public and static, any code can also assign it
     * directly.
     */
    public static PreferencesHelper mInstances;
    private Context mContext;
    private SharedPreferences sharedPreferences;

    /**
     * Builds the shared instance with the no-argument constructor, so it holds neither a Context
     * nor a cached SharedPreferences; through it, only methods that take a Context argument reach
     * storage.
     */
    public static PreferencesHelper getInstances() {
        if (mInstances == null) {
            mInstances = new PreferencesHelper();
        }
        return mInstances;
    }

    public PreferencesHelper() {
    }

    /**
     * The only place sharedPreferences is assigned, so the screen-size and first-launch methods
     * rely on an instance built here.
     */
    public PreferencesHelper(Context context) {
        this.mContext = context;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void saveLanguageApp(String language, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_LANGUAGE_SELECT, language);
        // commit writes synchronously on the calling thread; the boolean success result is
        // discarded here and in the other commit-based setters.
        editor.commit();
    }

    /**
     * Returns defLanguage until saveLanguageApp has stored a value under the same key.
     */
    public static String getLanguageApp(Context context, String defLanguage) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(KEY_LANGUAGE_SELECT, defLanguage);
    }


    public Context getContext() {
        return mContext;
    }

    public void saveScreenWidth(int i) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SCREEN_WIDTH, i);
        editor.commit();
    }

    public void saveScreenHeight(int i) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SCREEN_HEIGHT, i);
        editor.commit();
    }

    /**
     * Yields 0 when no width has been saved yet; getScreenHeight does the same for height.
     */
    public int getScreenWidth() {
        return sharedPreferences.getInt(SCREEN_WIDTH, 0);
    }


    public int getScreenHeight() {
        return sharedPreferences.getInt(SCREEN_HEIGHT, 0);
    }

    /**
     * Defaults to true, so a fresh install reports a first launch until
     * saveStateFirstTimeUseApp(false) has been written.
     */
    public boolean isFirstTimeUseApp() {
        return sharedPreferences.getBoolean(FIRST_TIME_USE_APP, true);
    }

    public void saveStateFirstTimeUseApp(boolean isFirstTime) throws NullPointerException {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FIRST_TIME_USE_APP, isFirstTime);
        editor.commit();
    }

    public void setCountOpenApp(String key, int value, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * A counter that was never set reads as 1, not 0, so the first read already counts one
     * opening.
     */
    public int getCountOpenApp(String key, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getInt(key, 1);
    }

    public void setIntSPR(String key, int value, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key, Context context, int defVal) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getInt(key, defVal);
    }

    /**
     * Stores into the same file as setIntSPR and setCountOpenApp; only the key keeps these
     * integers apart, so reusing a key overwrites the other value.
     */
    public void setIntTypeOngoingNotification(String key, int value, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getIntTypeOngoingNotification(String key, Context context, int defVal) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getInt(key, defVal);
    }

    public void setBooleanSPR(String key, boolean aBoolean, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, aBoolean);
        editor.commit();
    }

    public boolean getBooleanSPR(String key, boolean aBoolean, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean(key, aBoolean);
    }

    /**
     * Static, unlike the int and boolean setters, so it can be called without any instance.
     */
    public static void setLongSPR(String key, long value, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLongSPR(String key, Context context, long defVal) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getLong(key, defVal);
    }


    public void saveString(String key, String value, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getStringSPR(String key, Context context, String defVal) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(key, defVal);
    }

    /**
     * Returns without writing if any argument is null; any exception from Gson or the editor is
     * printed and swallowed, so the caller gets no sign of failure.
     */
    public void saveObjectSPR(Object object, String key, Context context) {
        if (object == null || key == null || context == null) return;
        try {
            final SharedPreferences.Editor sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
            String json = new Gson().toJson(object);
            if (json == null) return;
            sharedPreferences.putString(key, json);
            // apply, unlike the commit calls elsewhere, updates memory at once and queues the disk
            // write in the background.
            sharedPreferences.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a plain Object, so the caller must cast it to the type that newType describes.
     */
    public Object getObjectSPR(String key, Type newType, Context context) {
        try {
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // An absent key gives an empty string, which Gson turns into null; malformed JSON is
            // caught below and also gives null, so the two cases look the same to the caller.
            String resultJSON = sharedPreferences.getString(key, "");
            return new Gson().fromJson(resultJSON, newType);
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
            return null;
        }
    }


}
