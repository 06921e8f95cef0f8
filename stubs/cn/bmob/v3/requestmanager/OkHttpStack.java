// Stand-in for the Bmob SDK's OkHttpStack: runs a request through OkHttp 2, as Volley's Network (Volley's HttpStack
// gives Apache HttpClient types, which this Android lacks): a reply other than 2xx is a ServerError, a time-out a
// TimeoutError and any other I/O failure a NoConnectionError.
package cn.bmob.v3.requestmanager;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Collections;

public class OkHttpStack implements Network {
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        try {
            RequestBody body = RequestBody.create(MediaType.parse(request.getBodyContentType()), request.getBody());
            Response response = client.newCall(new com.squareup.okhttp.Request.Builder().url(request.getUrl())
                    .headers(Headers.of(request.getHeaders())).post(body).build()).execute();
            NetworkResponse reply = new NetworkResponse(response.code(), response.body().bytes(), Collections.emptyMap(), false);
            if (reply.statusCode / 100 != 2) throw new ServerError(reply);
            return reply;
        } catch (SocketTimeoutException e) {
            throw new TimeoutError();
        } catch (IOException e) {
            throw new NoConnectionError(e);
        }
    }
}
