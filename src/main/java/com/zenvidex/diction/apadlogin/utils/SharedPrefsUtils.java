/*
 * Static accessors over one private SharedPreferences file, looked up again on each call through
 * the application object. Writes use apply, so they return before the value reaches disk, though
 * later reads in the same process already see it. A missing key reads as "" for strings and false
 * for booleans; ints fall back to the caller's default.
 */
package com.zenvidex.diction.apadlogin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvidex.diction.apadlogin.AppConfig;
import com.zenvidex.diction.apadlogin.AppManager;

/**
 * 本地配置存取，文件名为AppConfig.SP_CACHE_FILE_NAME
 */
public class SharedPrefsUtils {

    private static SharedPreferences getPrefs() {
        return AppManager.getInstance().getSharedPreferences(AppConfig.SP_CACHE_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getPrefs().getString(key, "");
    }

    public static void setInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }
}
