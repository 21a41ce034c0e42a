// Stand-in for Glide's RequestManager: load(String) gives the request builder.
package com.bumptech.glide;

public class RequestManager {
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
