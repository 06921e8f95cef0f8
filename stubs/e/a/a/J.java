// Stand-in for Gson's JsonObject (the Bmob copy, unnamed there): members in field a, each wrapped as a w.
package e.a.a;

import com.google.gson.JsonElement;

import java.util.Map;

public class J extends w {
    public final e.a.a.b.l<String, w> a = new e.a.a.b.l<>();

    J(JsonElement e) {
        super(e);
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) a.put(m.getKey(), of(m.getValue()));
    }

    public w b(String name) {
        return a.get(name);
    }

    public boolean a(String name) {
        return a.containsKey(name);
    }
}
