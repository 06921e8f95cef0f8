// Stand-in for the Bmob SDK's PreferenceStore: the same store as PrefsStore under the name the api code uses.
package cn.bmob.v3.util;

import android.content.Context;

public class PreferenceStore extends PrefsStore {
    public PreferenceStore(Context context) {
        super(context);
    }

    public void putString(String key, String value) {
        put(key, value);
    }
}
