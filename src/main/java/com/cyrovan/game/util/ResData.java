/*
 * Looks up string, integer and bool resources by name in the app's own package. It returns "", 0
 * or false when no resource of that name and type exists.
 */
package com.cyrovan.game.util;

import android.content.Context;
import android.content.res.Resources;

public class ResData {
    public static String getString(Context context, String resName) {
        Resources res = context.getResources();
        int resid = res.getIdentifier(resName, "string", context.getPackageName());
        return resid != 0 ? res.getString(resid) : "";
    }

    public static int getInteger(Context context, String resName) {
        Resources res = context.getResources();
        int resid = res.getIdentifier(resName, "integer", context.getPackageName());
        return resid != 0 ? res.getInteger(resid) : 0;
    }

    public static Boolean getBoolean(Context context, String resName) {
        Resources res = context.getResources();
        int resid = res.getIdentifier(resName, "bool", context.getPackageName());
        // The primitive result is autoboxed, so this never returns null.
        return resid != 0 ? res.getBoolean(resid) : false;
    }
}
