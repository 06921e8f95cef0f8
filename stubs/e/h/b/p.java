// Stand-in for Gson (obfuscated e.h.b.p, the app-side copy): hands on to com.google.gson.Gson.
package e.h.b;

import com.google.gson.Gson;

public class p {
    private final Gson gson = new Gson();

    public <T> T a(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
