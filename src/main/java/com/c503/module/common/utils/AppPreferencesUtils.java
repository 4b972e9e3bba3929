/*
 * Reads and writes key–value settings in four private SharedPreferences files named by the static
 * fields, each getter and saver choosing its file by the field it passes. All access goes through
 * the single context captured from Utils.getContext() when the class loads, so that one value
 * serves every later call. Every save ends with commit(), which writes before returning, and most
 * String savers drop empty keys or values instead of writing them. A key must be read back with
 * the getter of the type it was stored with, since SharedPreferences throws ClassCastException on
 * a type mismatch.
 */
package com.c503.module.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPreferencesUtils {
    private static final String TAG = "AppUtils";
    /**
     * Set once at class load, so a different value later returned by Utils.getContext() is never
     * picked up here.
     */
    static Context context = Utils.getContext();
    static String appconfig = "appconfig";
    static String userConfig = "userConfig";
    static String domainConfig = "domainConfig";
    static String dataConfig = "dataConfig";

    public static String getConfig(final String key, final String defValue) {
        return context.getSharedPreferences(appconfig, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static String getConfig(final String key) {
        // Missing keys read as the empty string, which is also the value saveConfig refuses to
        // store, so "" here means the key was never set.
        return context.getSharedPreferences(appconfig, Context.MODE_PRIVATE).getString(key, "");
    }

    public static String getUserConfig(final String key) {
        return context.getSharedPreferences(userConfig, Context.MODE_PRIVATE).getString(key, "");
    }

    public static String getUserConfig(final String key, final String defValue) {
        return context.getSharedPreferences(userConfig, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static boolean getUserConfig(final String key, final boolean defValue) {
        return context.getSharedPreferences(userConfig, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static String getDomainConfig(final String key, final String defValue) {
        return context.getSharedPreferences(domainConfig, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void clearAppConfig() {
        context.getSharedPreferences(appconfig, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static void saveConfig(String key, String value) {
        // Empty values are skipped rather than stored, so this cannot blank out an existing entry;
        // saveEquidConfig, which checks only the key, writes to the same appconfig file and can
        // store an empty value.
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) return;
        context.getSharedPreferences(appconfig, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void saveConfig(String key, int value) {
        // Unlike the String overload, no emptiness check is applied to the key.
        context.getSharedPreferences(appconfig, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void saveUserConfig(String key, String value) {
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) return;
        context.getSharedPreferences(userConfig, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void saveUserConfig(String key, boolean value) {
        if (StringUtils.isEmpty(key)) return;
        context.getSharedPreferences(userConfig, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static void saveEquidConfig(String key, String value) {
        // Only the key is checked, so an empty value is written to appconfig and replaces any
        // earlier one under that key.
        if (StringUtils.isEmpty(key)) return;
        context.getSharedPreferences(appconfig, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void saveDomainConfig(String key, String value) {
        // Key and value are written with no emptiness check.
        context.getSharedPreferences(domainConfig, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void clearDomain() {
        context.getSharedPreferences(domainConfig, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static void saveConfig(Map<String, String> map) {
        // Map entries go through the JSONObject overload, so they all land in appconfig with one
        // commit.
        saveConfig(new JSONObject(map));
    }

    /**
     * 将JSON配置存储到文件中
     *
     * @param jsonObject
     */
    public static void saveConfig(JSONObject jsonObject) {
        Iterator<String> ites = jsonObject.keys();
        // The editor is created only once a key exists, so an empty object opens no file and
        // commits nothing.
        SharedPreferences.Editor edit = null;
        while (ites.hasNext()) {
            if (edit == null) {
                edit = context.getSharedPreferences(appconfig, Context.MODE_PRIVATE).edit();
            }
            try {
                String key = ites.next();
                // getString turns non-string JSON values into their text form, so the number 5 is
                // stored as "5"; a key whose lookup throws is logged and skipped while the loop
                // goes on with the rest.
                String value = jsonObject.getString(key);
                edit.putString(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (edit != null) {
            // A single commit writes every collected key at once instead of one disk write per
            // key.
            edit.commit();
        }
    }

    public static String getDataConfig(final String key, final String defValue) {
        return context.getSharedPreferences(dataConfig, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveDataConfig(String key, String value) {
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) return;
        // Same empty-key and empty-value check as saveConfig, applied to the dataConfig file.
        context.getSharedPreferences(dataConfig, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void saveConfig(String key, boolean value) {
        if (StringUtils.isEmpty(key)) return;
        context.getSharedPreferences(appconfig, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static Boolean getConfig(String key, boolean defValue) {
        return context.getSharedPreferences(appconfig,Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static int getConfig(String key,int defValue){
        return context.getSharedPreferences(appconfig,Context.MODE_PRIVATE).getInt(key,defValue);
    }

}
