// Stand-in for the Bmob SDK's init class (obfuscated cn.bmob.v3.util.I): Z keeps the app key.
package cn.bmob.v3.util;

import android.content.Context;

public class I {
    public static void Z(Context context, String appKey) {
        BmobConfig.appKey = appKey;
    }
}
