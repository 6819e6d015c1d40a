/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: a GET through OkHttp
 * (served), its body saved to a file by FileCallBack; the answer comes on the main thread.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkHttpUtils() {
    }

    public static GetBuilder get() {
        return new GetBuilder(CLIENT);
    }
}
