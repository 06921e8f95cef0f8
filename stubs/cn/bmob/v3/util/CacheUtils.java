// Stand-in for the Bmob SDK's CacheUtils: query replies cached by request params in SharedPreferences, with their age.
package cn.bmob.v3.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.bmob.v3.common.text.StringUtils;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class CacheUtils {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("bmob_cache", Context.MODE_PRIVATE);
    }

    public static String getCacheKey(Context context, JSONObject params) {
        return StringUtils.sign(String.valueOf(params));
    }

    public static void saveCache(Context context, String key, String value) {
        sp(context).edit().putString(key, value).putLong(key + "_t", System.currentTimeMillis()).apply();
    }

    public static Object getCache(Context context, String key, long maxAge) {
        String value = sp(context).getString(key, null);
        if (value == null || System.currentTimeMillis() - sp(context).getLong(key + "_t", 0) > maxAge) return null;
        return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
