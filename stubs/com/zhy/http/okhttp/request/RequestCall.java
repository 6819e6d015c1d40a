/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: a GET through OkHttp
 * (served), its body saved to a file by FileCallBack; the answer comes on the main thread.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;
import com.zhy.http.okhttp.callback.Callback;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A built request, run by execute(callback). */
public class RequestCall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    private final Request request;
    private final int id;

    public RequestCall(OkHttpClient client, Request request, int id) {
        this.client = client;
        this.request = request;
        this.id = id;
    }

    /**
     * Unlike the library, onBefore and onAfter are never called, and there is no per-call timeout
     * setting.
     */
    public <T> void execute(final Callback<T> callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        IOException e = new IOException("request failed, response code is: " + r.code());
                        MAIN.post(() -> callback.onError(call, e, id));
                        return;
                    }
                    T result = callback.parseNetworkResponse(r, id);
                    MAIN.post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    MAIN.post(() -> callback.onError(call, e, id));
                }
            }
        });
    }
}
