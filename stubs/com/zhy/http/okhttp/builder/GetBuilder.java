/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: a GET through OkHttp
 * (served), its body saved to a file by FileCallBack; the answer comes on the main thread.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The library's builder also takes headers, params, tag and id.
 */
public class GetBuilder {
    private final OkHttpClient client;
    private String url;

    public GetBuilder(OkHttpClient client) {
        this.client = client;
    }

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        return new RequestCall(client, new Request.Builder().url(url).get().build(), 0);
    }
}
