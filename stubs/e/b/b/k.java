// Stand-in for Volley's NetworkResponse (obfuscated e.b.b.k): field a is the HTTP status.
package e.b.b;

public class k {
    public final int a;

    public k(int status) {
        a = status;
    }
}
