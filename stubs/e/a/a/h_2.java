// Stand-in for Gson's JsonIOException (obfuscated e.a.a.h_2, the Bmob copy).
package e.a.a;

public class h_2 extends RuntimeException {
    public h_2(Throwable cause) {
        super(cause);
    }
}
