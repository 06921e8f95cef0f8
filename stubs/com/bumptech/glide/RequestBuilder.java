// Stand-in for Glide's RequestBuilder: loads its URL into an ImageView through imageload.ImageLoader.
package com.bumptech.glide;

import android.widget.ImageView;

import imageload.ImageLoader;

public final class RequestBuilder {
    private final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    public void into(ImageView view) {
        ImageLoader.load(url, view);
    }
}
