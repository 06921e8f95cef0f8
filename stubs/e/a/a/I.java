// Stand-in for Gson's JsonParser (obfuscated e.a.a.I, the Bmob copy): hands on to com.google.gson.JsonParser.
package e.a.a;

import com.google.gson.JsonParser;

public class I {
    public static w a(e.a.a.d.b_2 reader) {
        return w.of(JsonParser.parseReader(reader.r));
    }
}
