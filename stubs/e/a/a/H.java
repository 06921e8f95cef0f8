// Stand-in for Gson's JsonNull (obfuscated e.a.a.H, the Bmob copy).
package e.a.a;

import com.google.gson.JsonElement;

public class H extends w {
    H(JsonElement e) {
        super(e);
    }
}
