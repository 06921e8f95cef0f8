// Stand-in for Gson's JsonReader (obfuscated e.a.a.d.b_2, the Bmob copy): hands on to com.google.gson.stream.JsonReader.
package e.a.a.d;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;

public class b_2 {
    public final JsonReader r;

    public b_2(Reader in) {
        r = new JsonReader(in);
    }

    public e_2 l() throws IOException {
        try {
            return e_2.valueOf(r.peek().name());
        } catch (MalformedJsonException e) {
            throw new c_2(e.getMessage());
        }
    }
}
