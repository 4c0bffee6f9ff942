package com.cyrovan.game.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads application meta-data from the manifest. Without PackageManager.GET_META_DATA, metaData is
 * not filled in.
 */
public class MetaData {
    public static int getInt(Context context, String name, int defInt) {
        int ret = defInt;
        try {
            ApplicationInfo appInfi = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing package, or a manifest with no meta-data at all, falls back to the default.
            if (appInfi.metaData != null) {
                ret = appInfi.metaData.getInt(name, defInt);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ret;
    }

    /**
     * The int form of a boolean: a nonzero default counts as true, and the result is 1 or 0.
     */
    public static int getBoolean(Context context, String name, int defInt) {
        int ret = defInt;
        try {
            ApplicationInfo appInfi = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfi.metaData != null) {
                ret = appInfi.metaData.getBoolean(name, defInt != 0) ? 1 : 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ret;
    }

    public static boolean getBoolean(Context context, String name, boolean defInt) {
        boolean ret = defInt;
        try {
            ApplicationInfo appInfi = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfi.metaData != null) {
                ret = appInfi.metaData.getBoolean(name, defInt);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ret;
    }

    public static String getString(Context context, String name, String defInt) {
        String ret = defInt;
        try {
            ApplicationInfo appInfi = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Non-string values such as numbers give null here, so the default is kept.
            String temp = appInfi.metaData != null ? appInfi.metaData.getString(name) : null;
            if (temp != null) {
                ret = temp;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ret;
    }

    public static Object get(Context context, String name) {
        return readKey(context, name);
    }

    private static Object readKey(Context context, String name) {
        Object ret = null;
        try {
            ApplicationInfo appInfi = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns null if the key or all meta-data is absent, or the package lookup fails.
            if (appInfi.metaData != null) {
                ret = appInfi.metaData.get(name);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ret;
    }
}
