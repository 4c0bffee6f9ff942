/*
 * Static helpers that read device identity, network state, storage and hardware figures from
 * Android system services and sysfs files. Each one takes a Context only to reach a system
 * service, or not at all. GetOSInfo combines memory info, byte counts from getRomMemroy and
 * getSDCardMemory, and CPU frequency text from readText into one JSON string. Several helpers
 * return placeholders such as "error", "", "N/A" or zeros when data is missing.
 */
package com.cyrovan.game.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDevInfo {
    /**
     * A null device id becomes "error". GetDeviceId instead returns the raw value, which may be
     * null.
     */
    public static String GetIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        return imei == null ? "error" : imei;
    }

    public static String GetDeviceId(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    /**
     * A null subscriber id becomes "error".
     */
    public static String GetIMSI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = tm.getSubscriberId();
        return imsi == null ? "error" : imsi;
    }

    /**
     * Returns the raw TelephonyManager network type constant.
     */
    public static int GetNetworkType(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
    }

    /**
     * Returns "" when there is no connection info. Otherwise it returns whatever address the
     * platform reports.
     */
    public static String GetMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        if (info != null) {
            return info.getMacAddress();
        }
        return "";
    }

    /**
     * Returns false when there is no active network.
     */
    public static boolean IsConnected(Context context) {
        NetworkInfo activeNetInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.isConnected();
    }

    public static boolean IsWifiConnected(Context context) {
        NetworkInfo wifiNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // This checks that the active network is wifi, not whether it is connected.
        return wifiNetworkInfo != null && wifiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Returns available space in whole megabytes. For example, 4096-byte blocks with 512,000
     * available give 2,097,152,000 bytes, divided by 1,048,576, which is 2000. Multiplying by the
     * double avail keeps the product out of int range.
     */
    public static int GetSDSpace(Context context, String path) {
        StatFs stat = new StatFs(path);
        double avail = stat.getAvailableBlocks();
        return (int) ((stat.getBlockSize() * avail) / 1048576.0d);
    }

    /**
     * ROM and SDCARD are stored as "available|total" in bytes, and RAM is available memory in
     * bytes. CPU reads cpu0 as "current(min~max)", e.g. "1200000(300000~1800000)", with "N/A" for
     * any file that can't be read.
     */
    public static String GetOSInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        long[] romMemory = getRomMemroy();
        long[] sdCardMemory = getSDCardMemory();
        JSONObject json = new JSONObject();
        try {
            json.put("MODEL", Build.MODEL);
            json.put("OS", "Android");
            json.put("SDK", Build.VERSION.SDK);
            json.put("CPU", readText("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq") + "(" + readText("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq") + "~" + readText("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq") + ")");
            json.put("ROM", romMemory[1] + "|" + romMemory[0]);
            json.put("RAM", mi.availMem);
            json.put("SDCARD", sdCardMemory[1] + "|" + sdCardMemory[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Returns the first line trimmed. It returns "N/A" if the file is missing, can't be read or is
     * empty.
     */
    public static String readText(String path) {
        String text = "N/A";
        try {
            BufferedReader bReader = new BufferedReader(new FileReader(path));
            String line = bReader.readLine();
            if (line != null) {
                text = line.trim();
            }
            bReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return text;
    }

    /**
     * Index 0 holds the total bytes and index 1 the available bytes of the data partition. Both
     * are computed with long multiplication.
     */
    public static long[] getRomMemroy() {
        long[] romInfo = new long[2];
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long totalBlocks = stat.getBlockCount();
        romInfo[0] = blockSize * totalBlocks;
        romInfo[1] = blockSize * availableBlocks;
        return romInfo;
    }

    /**
     * Uses the same layout as getRomMemroy. Both values stay 0 unless external storage is
     * MEDIA_MOUNTED, so read-only storage also gives zeros.
     */
    public static long[] getSDCardMemory() {
        long[] sdCardInfo = new long[2];
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            sdCardInfo[0] = blockCount * blockSize;
            sdCardInfo[1] = blockSize * availCount;
        }
        return sdCardInfo;
    }
}
