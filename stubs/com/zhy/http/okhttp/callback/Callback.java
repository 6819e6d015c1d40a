/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: a GET through OkHttp
 * (served), its body saved to a file by FileCallBack; the answer comes on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** What a request answers with: T parsed from the response (on a background thread). */
public abstract class Callback<T> {
    /**
     * The library also calls onBefore, onAfter and inProgress.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
