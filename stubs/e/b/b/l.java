// Stand-in for Volley's NoConnectionError (obfuscated e.b.b.l).
package e.b.b;

public class l extends v {
    public l(Throwable cause) {
        super(cause.toString(), null);
    }
}
