// Stand-in for the Bmob SDK's BmobConfig: app key, log and time values.
package cn.bmob.v3.util;

import android.content.Context;
import android.util.Log;

public class BmobConfig {
    public static int timeOffset;
    static String appKey;
    static final long[] values = new long[4];

    public static String getAppKey(Context context) {
        return appKey;
    }

    public static void log(String message) {
        Log.d("Bmob", message);
    }

    public static void saveValue(int slot, long value) {
        values[slot] = value;
    }
}
