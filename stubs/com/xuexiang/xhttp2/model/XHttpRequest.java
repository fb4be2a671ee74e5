package com.xuexiang.xhttp2.model;

/** Stand-in for XHttp2's XHttpRequest: a request described by its URL. */
public class XHttpRequest {
    private final String mUrl;

    public XHttpRequest(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
