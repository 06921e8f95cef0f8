// Stand-in for Volley's TimeoutError (obfuscated e.b.b.u).
package e.b.b;

public class u extends v {
    public u(Throwable cause) {
        super(cause.toString(), null);
    }
}
