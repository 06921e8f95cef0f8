// Stand-in for OkHttp's Request and Request.Builder (obfuscated f.J, f.J.a_2) over okhttp3.
package f;

import okhttp3.Request;

public final class J {
    final Request a;

    J(Request request) {
        this.a = request;
    }

    public static class a_2 {
        private final Request.Builder builder = new Request.Builder();

        public a_2 a(String url) {
            builder.url(url);
            return this;
        }

        public a_2 b() {
            builder.get();
            return this;
        }

        public J a() {
            return new J(builder.build());
        }
    }
}
