// Stand-in for the Bmob SDK's OkHttpStack: runs a request through OkHttp 2.
package cn.bmob.v3.requestmanager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import e.b.b.a.e_2;

import java.io.IOException;
import java.util.Collections;

public class OkHttpStack implements e_2 {
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public NetworkResponse a(Request<?> request) throws IOException, AuthFailureError {
        RequestBody body = RequestBody.create(MediaType.parse(request.getBodyContentType()), request.getBody());
        Response response = client.newCall(new com.squareup.okhttp.Request.Builder().url(request.getUrl())
                .headers(Headers.of(request.getHeaders())).post(body).build()).execute();
        return new NetworkResponse(response.code(), response.body().bytes(), Collections.emptyMap(), false);
    }
}
