// Stand-in for Gson (obfuscated e.a.a.o, the Bmob copy): hands on to com.google.gson.Gson, reading w fields as trees.
package e.a.a;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;

public class o {
    private final Gson gson = new GsonBuilder().registerTypeHierarchyAdapter(w.class, (JsonDeserializer<w>) (json, type, ctx) -> w.of(json)).create();

    public <T> T a(w json, Class<T> cls) {
        return gson.fromJson(json.e, cls);
    }

    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String a(Object src) {
        return gson.toJson(src);
    }
}
