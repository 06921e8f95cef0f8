// Stand-in for the Bmob SDK's BmobJsonRequest: POSTs the request's params as JSON (with the app key in a header),
// uncached, and reads the reply as a JSONObject; an error reply reaches the error listener with its text as the
// error's message.
package cn.bmob.v3.requestmanager;

import android.content.Context;

import cn.bmob.v3.util.BmobConfig;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BmobJsonRequest extends Request<JSONObject> {
    private final Response.Listener<JSONObject> listener;
    private final String appKey;
    private final byte[] body;

    public BmobJsonRequest(Context context, ApiRequest request, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(request.requestType, request.getUrl(), errorListener);
        this.listener = listener;
        appKey = BmobConfig.getAppKey(context);
        body = String.valueOf(request.params).getBytes(StandardCharsets.UTF_8);
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.singletonMap("X-Bmob-Application-Id", appKey);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(new JSONObject(new String(response.data, StandardCharsets.UTF_8)), null);
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        return error.networkResponse == null ? error : new ErrorReply(error.networkResponse);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }

    /** An error reply from the server: its message is the reply's text. */
    private static class ErrorReply extends VolleyError {
        ErrorReply(NetworkResponse response) {
            super(response);
        }

        @Override
        public String getMessage() {
            return new String(networkResponse.data);
        }
    }
}
