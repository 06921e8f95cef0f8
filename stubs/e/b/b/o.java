// Stand-in for Volley's Request (obfuscated e.b.b.o): a com.android.volley.Request that hands errors on as
// v (with the HTTP response when there is one), u on a time-out and l without a connection.
package e.b.b;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public abstract class o<T> extends Request<T> {
    private final q.a_2 errorListener;

    public o(int method, String url, q.a_2 errorListener) {
        super(method, url, null);
        this.errorListener = errorListener;
        setShouldCache(false);
    }

    @Override
    public void deliverError(VolleyError e) {
        com.android.volley.NetworkResponse r = e.networkResponse;
        errorListener.onErrorResponse(e instanceof TimeoutError ? new u(e) : e instanceof NoConnectionError ? new l(e)
                : new v(r == null ? e.toString() : new String(r.data), r == null ? null : new k(r.statusCode)));
    }
}
