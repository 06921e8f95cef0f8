// Stand-in for Volley's VolleyError (obfuscated e.b.b.v): field a is the HTTP response, null when none came.
package e.b.b;

public class v extends Exception {
    public final k a;

    public v(String message, k response) {
        super(message);
        a = response;
    }
}
