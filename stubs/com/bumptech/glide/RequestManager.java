// Stand-in for Glide's RequestManager: starts a request for an image URL.
package com.bumptech.glide;

public final class RequestManager {
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
