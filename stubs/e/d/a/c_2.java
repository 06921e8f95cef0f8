// Stand-in for Glide's entry point (obfuscated e.d.a.c_2): c_2.a(context).a(url).a(view) loads the
// image through imageload.ImageLoader.
package e.d.a;

import android.content.Context;
import android.widget.ImageView;

import imageload.ImageLoader;

public final class c_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }

    public Request a(String url) {
        return new Request(url);
    }

    public static final class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public void a(ImageView view) {
            ImageLoader.load(url, view);
        }
    }
}
