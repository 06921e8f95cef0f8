// Stand-in for OkHttp's OkHttpClient (obfuscated f.G): hands calls on to okhttp3.
package f;

import okhttp3.OkHttpClient;

public class G {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public m a(J request) {
        return new I(CLIENT.newCall(request.a));
    }
}
