// Stand-in for Gson's JsonSyntaxException (obfuscated e.a.a.C, the Bmob copy).
package e.a.a;

public class C extends RuntimeException {
    public C(String message) {
        super(message);
    }

    public C(Throwable cause) {
        super(cause);
    }
}
