// Stand-in for OkHttp's Response (obfuscated f.M) and its body (g.o() = string()) over okhttp3.
package f;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class M {
    public final Body g;
    private final boolean successful;

    M(Response response) {
        this.successful = response.isSuccessful();
        this.g = new Body(response.body());
    }

    public boolean m() {
        return successful;
    }

    public void close() {
        g.body.close();
    }

    public static final class Body {
        private final ResponseBody body;

        Body(ResponseBody body) {
            this.body = body;
        }

        public String o() throws IOException {
            return body.string();
        }
    }
}
