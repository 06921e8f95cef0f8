// Stand-in for Gson's JsonElement (obfuscated e.a.a.w, the Bmob copy): wraps a com.google.gson.JsonElement.
package e.a.a;

import com.google.gson.JsonElement;

public class w {
    final JsonElement e;

    w(JsonElement e) {
        this.e = e;
    }

    static w of(JsonElement e) {
        return e.isJsonNull() ? new H(e) : e.isJsonObject() ? new J(e) : new w(e);
    }

    public J d() {
        return (J) this;
    }

    public String g() {
        return e.getAsString();
    }

    public int b() {
        return e.getAsInt();
    }

    @Override
    public String toString() {
        return e.toString();
    }
}
