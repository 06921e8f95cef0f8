// Stand-in for Volley's Response (obfuscated e.b.b.q): its listener interfaces.
package e.b.b;

public class q {
    public interface b_2<T> {
        void onResponse(T response);
    }

    public interface a_2 {
        void onErrorResponse(v error);
    }
}
