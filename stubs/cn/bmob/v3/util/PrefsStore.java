// Stand-in for the Bmob SDK's PrefsStore: the SDK's key/value store (one SharedPreferences file).
package cn.bmob.v3.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    final SharedPreferences sp;

    public PrefsStore(Context context) {
        sp = context.getSharedPreferences("bmob_sdk", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String get(String key) {
        return sp.getString(key, null);
    }

    public void clearKeys(String... keys) {
        SharedPreferences.Editor editor = sp.edit();
        for (String key : keys) editor.remove(key);
        editor.apply();
    }
}
