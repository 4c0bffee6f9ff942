/*
 * Looks up typed values in the app's manifest meta-data bundle, falling back to a caller's
 * default. Every method fetches ApplicationInfo for its own package on each call, so nothing is
 * cached between calls.
 */
package com.cyrovan.game.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads application meta-data from the manifest. Without PackageManager.GET_META_DATA, metaData is
 * not filled in.
 */
public class MetaData {
    /**
     * Bundle.getInt returns defInt when the key is absent or holds a value of another type.
     */
    public static int getInt(Context context, String name, int defInt) {
        int ret = defInt;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing package, or a manifest with no meta-data at all, falls back to the default.
            if (appInfo.metaData != null) {
                ret = appInfo.metaData.getInt(name, defInt);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ret;
    }

    /**
     * Treats any nonzero defInt as true and returns 1 or 0 when meta-data exists. With defInt 5
     * and the key absent, the result is 1. With no meta-data at all, defInt is returned unchanged,
     * here 5.
     */
    public static int getBoolean(Context context, String name, int defInt) {
        int ret = defInt;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                ret = appInfo.metaData.getBoolean(name, defInt != 0) ? 1 : 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ret;
    }

    /**
     * Returns defValue when the key is absent or the package lookup fails.
     */
    public static boolean getBoolean(Context context, String name, boolean defValue) {
        boolean ret = defValue;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                ret = appInfo.metaData.getBoolean(name, defValue);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ret;
    }

    /**
     * Bundle.getString yields null for absent keys and for non-string values. A manifest value
     * parsed as a number, such as 123, therefore returns defValue.
     */
    public static String getString(Context context, String name, String defValue) {
        String ret = defValue;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String value = appInfo.metaData != null ? appInfo.metaData.getString(name) : null;
            if (value != null) {
                ret = value;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ret;
    }

    /**
     * Returns the raw value, whose type depends on how the manifest value was parsed.
     */
    public static Object get(Context context, String name) {
        return readKey(context, name);
    }

    private static Object readKey(Context context, String name) {
        Object ret = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns null if the key or all meta-data is absent, or the package lookup fails.
            if (appInfo.metaData != null) {
                ret = appInfo.metaData.get(name);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ret;
    }
}
