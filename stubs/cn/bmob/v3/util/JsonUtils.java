// Stand-in for the Bmob SDK's JsonUtils: JSON text to an object.
package cn.bmob.v3.util;

import com.google.gson.GsonBuilder;

public class JsonUtils {
    public static <T> T fromJson(String json, Class<T> cls) {
        return new GsonBuilder().create().fromJson(json, cls);
    }
}
