/*
 * Sends StudioRequest bodies as Volley POST requests and turns each reply into a
 * BaseStudioNetEvent posted on the default EventBus. A lazily created singleton shares one
 * HttpRequestQueue and a set of tags, which cancelRequest checks before cancelling. Replies carry
 * an AES-encrypted "data" string that the listener decrypts, reading result, msg and time, and on
 * success reducing "rsps" to a single body or a map keyed by cmd. Only callers that pass a
 * non-empty responseTag get an event, and they match it against event.responseTag.
 */
package cn.org.dalrifen.solterex.engine.studiochat;

import android.text.TextUtils;

import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.net.HttpRequestQueue;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.aes.AES;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import de.greenrobot.event.EventBus;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudioHttpHelper {
    private static StudioHttpHelper instance;
    /**
     * Result codes set on posted events; SUCCESS doubles as the server's own success value, while
     * the others are assigned here.
     */
    public static final int SUCCESS = 0;
    public static final int NET_ERROR = 10;

    public static final int SERVER_ERROR = 20;

    public static final int USERINFO_STATE_ERROR = 30;

    /**
     * Server result values for a pending or processing state, both reported to subscribers as
     * USERINFO_STATE_ERROR.
     */
    private final static int RESULT_PENDING = 1;
    private final static int RESULT_PROCESSING = 3;

    private final HttpRequestQueue requestQueue;

    /**
     * Tags given to addRequestWithTag; an entry leaves the set only through cancelRequest, not
     * when its request finishes.
     */
    private HashSet<String> tags;

    private StudioHttpHelper() {
        tags = new HashSet<>();
        requestQueue = HttpRequestQueue.getInstance();
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each building an instance.
     */
    public static StudioHttpHelper getInstance() {
        if (instance == null) {
            synchronized (StudioHttpHelper.class) {
                if (instance == null) {
                    instance = new StudioHttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Each shorter overload fills the rest with null and finally DSUrl.SERVER_URL, so every call
     * ends in the five-argument form.
     */
    public void addRequest(StudioRequest studioRequest) {
        addRequest(null, studioRequest);
    }

    public void addRequest(String tag, StudioRequest studioRequest) {
        addRequest(tag, null, studioRequest);
    }

    public void addRequest(String tag, String responseTag, StudioRequest studioRequest) {
        addRequest(tag, responseTag, studioRequest, null);
    }

    public <T> void addRequest(String tag, final String responseTag, final StudioRequest studioRequest, final T t) {
        addRequest(tag, responseTag, studioRequest, t, DSUrl.SERVER_URL);
    }

    /**
     * The StudioRequest is the JSON body of the POST; t is handed unchanged to the posted event so
     * the caller can tell its replies apart.
     */
    public <T> void addRequest(String tag, final String responseTag, final StudioRequest studioRequest, final T t, String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, studioRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                int result = SUCCESS;
                long severTime = 0;
                String failedMsg = "";
                // With no responseTag the reply is discarded without decrypting, and network
                // errors go unreported as well.
                if (!TextUtils.isEmpty(responseTag)) {
                    JSONObject baseResponse = response;
                    try {
                        //响应中若没有“data”则为错误请求，返回错误信息
                        if (response.has("data")) {
                            AES aes = AES.getInstance();
                            baseResponse = new JSONObject(aes.decrypt(response.getString("data")));
                            result = 0;
                            if (studioRequest.isLogEnabled()) {
                                LogUtils.log("baseResponse: " + baseResponse.toString());
                            }
                            // A missing result or msg throws JSONException here, which the catch
                            // turns into SERVER_ERROR.
                            result = baseResponse.getInt("result");

                            failedMsg = baseResponse.getString("msg");


                            // Without a server time the device clock is used, so serverTime is
                            // nonzero on this path.
                            if (baseResponse.has("time")) {
                                severTime = baseResponse.getLong("time");
                            } else {
                                severTime = System.currentTimeMillis();
                            }
                            if (result == SUCCESS) {
                                // Type 1 expects one sub-response and hands over the body of the
                                // first rsps entry; other types keep every entry keyed by command,
                                // and non-zero codes other than 1 and 3 are posted as they came.
                                if (studioRequest.getType() == 1) {
                                    baseResponse = baseResponse.getJSONArray("rsps").getJSONObject(0).getJSONObject("body");
                                }else {
                                    baseResponse = toResponseMap(baseResponse.getJSONArray("rsps"));
                                }
                            }else if (result == RESULT_PENDING || result == RESULT_PROCESSING) {
                                result = USERINFO_STATE_ERROR;
                            }
                        } else {
                            //没有“data”，返回服务器错误信息
                            baseResponse = response;
                            result = SERVER_ERROR;
                            failedMsg = "服务器正在开小差，请稍后再试...";
                            LogUtils.log("response: " + response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        result = SERVER_ERROR;
                        failedMsg = "服务器正在开小差，请稍后再试...";
                    } catch (Exception e) {
                        e.printStackTrace();
                        result = SERVER_ERROR;
                        failedMsg = "服务器正在开小差，请稍后再试...";
                    } finally {
                        // Runs after every outcome, so each tagged reply posts exactly one event.
                        postResult(result, failedMsg, responseTag, baseResponse, severTime, t);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(error);
                if (!TextUtils.isEmpty(responseTag)) {
                    // A network failure posts with a null response and serverTime 0.
                    postResult(NET_ERROR, "请检查网络", responseTag, 0, t);
                }
            }
        });
        // 5000 ms timeout, no retries and backoff multiplier 1.0, so a timed-out POST fails once
        // rather than being resent.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        addRequestWithTag(tag, request);
    }

    /**
     * Sends value as an exception_report command of log_log; with no responseTag, its reply posts
     * no event.
     */
    public void reportError(final String value, String tag) {
        StudioRequest studioRequest = new StudioRequest(new StudioRequest.BodyBuilder("log_log", "exception_report") {
            @Override
            public void putBody(JSONObject body) throws JSONException {
                body.put("value", value);
            }
        });
        addRequest(tag, studioRequest);
    }

    /**
     * Only a non-empty tag is set and recorded, so untagged requests can't be found by hasRequest
     * or cancelled through cancelRequest.
     */
    public void addRequestWithTag(String tag, JsonObjectRequest request) {
        if (!TextUtils.isEmpty(tag)) {
            request.setTag(tag);
            tags.add(tag);
        }
        requestQueue.addRequestNew(request);
    }

    /**
     * Folds rsps into one object keyed by each head's cmd, e.g. entries with cmd a and b give {a:
     * {msg, result, body}, b: {...}}; an entry missing any field is skipped and a repeated cmd
     * overwrites the earlier one.
     */
    private JSONObject toResponseMap(JSONArray jsonArray) {
        JSONObject jsonRespMap = new JSONObject();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jobj = jsonArray.getJSONObject(i);
                JSONObject jsonBody = jobj.getJSONObject("body");
                JSONObject jsonHead = jobj.getJSONObject("head");
                String cmd = jsonHead.getString("cmd");
                String msg = jsonHead.getString("msg");
                int result = jsonHead.getInt("result");
                JSONObject bodyJsonOjb = new JSONObject();
                bodyJsonOjb.put("msg", msg);
                bodyJsonOjb.put("result", result);
                bodyJsonOjb.put("body", jsonBody);
                jsonRespMap.put(cmd, bodyJsonOjb);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonRespMap;
    }

    private <T> void postResult(int result, String failedMsg, String responseTag, long serverTime, final T t) {
        postResult(result, failedMsg, responseTag, null, serverTime, t);
    }

    private <T> void postResult(int result, String failedMsg, String responseTag, JSONObject response, long serverTime, final T t) {
        BaseStudioNetEvent<T> requestEvent = new BaseStudioNetEvent<T>();
        requestEvent.t = t;
        // has is called on response, so any caller passing a code other than NET_ERROR must supply
        // a non-null object, as onResponse does.
        if (result != NET_ERROR && response.has("is_end")) {
            try {
                // isEnd is set only when is_end is present; otherwise it keeps its initial value.
                requestEvent.isEnd = response.getBoolean("is_end");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        requestEvent.serverTime = serverTime;
        requestEvent.response = response;
        requestEvent.responseTag = responseTag;
        requestEvent.result = result;
        requestEvent.failedMsg = failedMsg;
        EventBus.getDefault().post(requestEvent);
    }

    /**
     * Tags not in the set, including ones already cancelled, are ignored.
     */
    public void cancelRequest(String tag) {
        if (hasRequest(tag)) {
            LogUtils.log("cancelRequest: " + tag);
            tags.remove(tag);
            requestQueue.cancelRequestByTag(tag);
        }
    }

    public boolean hasRequest(String tag) {
        return tags.contains(tag);
    }

    public HttpRequestQueue getHttpRequestQueue() {
        return requestQueue;
    }
}
