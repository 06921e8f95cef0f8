// Stand-in for Glide's entry point: Glide.with(context).load(url).into(view) loads the image through
// imageload.ImageLoader.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    /**
     * The context is ignored here, while Glide ties each request to that context's lifecycle.
     */
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
