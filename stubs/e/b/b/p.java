// Stand-in for Volley's RequestQueue (obfuscated e.b.b.p): a com.android.volley.RequestQueue whose network
// runs each request through the given HttpStack; listeners are called on the main thread.
package e.b.b;

import android.content.Context;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.NoCache;

import e.b.b.a.e_2;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class p {
    private final RequestQueue queue;

    public p(Context context, e_2 stack) {
        queue = new RequestQueue(new NoCache(), request -> {
            try {
                com.android.volley.NetworkResponse response = stack.a(request);
                if (response.statusCode / 100 != 2) throw new ServerError(response);
                return response;
            } catch (SocketTimeoutException e) {
                throw new TimeoutError();
            } catch (IOException e) {
                throw new NoConnectionError(e);
            }
        });
        queue.start();
    }

    public void b(o<?> request) {
        queue.add(request);
    }
}
