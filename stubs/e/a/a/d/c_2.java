// Stand-in for Gson's MalformedJsonException (obfuscated e.a.a.d.c_2, the Bmob copy).
package e.a.a.d;

import java.io.IOException;

public class c_2 extends IOException {
    public c_2(String message) {
        super(message);
    }
}
