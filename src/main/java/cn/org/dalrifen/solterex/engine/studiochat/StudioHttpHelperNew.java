/*
 * Sends JSON POST requests through the shared HttpRequestQueue and turns each reply into a
 * BaseStudioNetEvent on the default EventBus, tagged with the caller's responseTag. The reply's
 * "data" field is AES-decrypted and its result code read. On success the payload becomes the first
 * response body or a map keyed by command name, depending on the request type. Transport failures,
 * unreadable replies and server results 1 and 3 are mapped onto the public result constants.
 * Queued request tags are recorded in pendingTags so callers can test for them and cancel them by
 * tag.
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

public class StudioHttpHelperNew {
    /**
     * Result codes placed in posted events. 10 is raised here only for transport errors and 20 for
     * replies that could not be read; any server result other than 0, 1 and 3 is passed through
     * unchanged.
     */
    public static final int SUCCESS = 0;
    public static final int NET_ERROR = 10;
    public static final int SERVER_ERROR = 20;
    /**
     * Server result values that are reported to subscribers as USERINFO_STATE_ERROR instead.
     */
    private static final int RESULT_WAIT = 1;
    private static final int RESULT_RETRY = 3;

    public static final int USERINFO_STATE_ERROR = 30;

    private final HttpRequestQueue requestQueue;
    private static StudioHttpHelperNew instance;
    /**
     * Tags enter this set in addRequestWithTag and leave it only through cancelRequest; no reply
     * handler here removes them.
     */
    private HashSet<String> pendingTags;     // 保存TAG的Hash表，用于快速判断是否存在TAG

    private StudioHttpHelperNew() {
        super();
        requestQueue = HttpRequestQueue.getInstance();
        pendingTags = new HashSet<>();
    }

    /**
     * Lazy singleton created on first call with double-checked locking; the constructor takes the
     * shared HttpRequestQueue instance.
     */
    public static StudioHttpHelperNew getInstance() {
        if (instance == null) {
            synchronized (StudioHttpHelperNew.class) {
                if (instance == null) {
                    instance = new StudioHttpHelperNew();
                }
            }
        }

        return instance;
    }

    /**
     * Across the overload chain, leaving out responseTag means no event is ever posted, t defaults
     * to null and the URL defaults to DSUrl.SERVER_URL.
     */
    public void addRequest(String tag, StudioRequest request) {
        addRequest(tag, null, request);
    }

    public void addRequest(String tag, String responseTag, StudioRequest request) {
        addRequest(tag, responseTag, request, null);
    }

    public <T> void addRequest(String tag, String responseTag, StudioRequest request, T t) {
        addRequest(tag, responseTag, request, t, DSUrl.SERVER_URL);
    }

    /**
     * StudioRequest is passed as the JSON body of the POST, so it must be a JSONObject; the Volley
     * listeners below handle the reply or the failure.
     */
    public <T> void addRequest(final String tag, final String responseTag, final StudioRequest request, final T t, String serverUrl) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, serverUrl, request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // An empty or null responseTag makes the request fire-and-forget: the reply is not
                // read and no event is posted.
                if (!TextUtils.isEmpty(responseTag)) {
                    JSONObject obj = response;
                    int requestResult = SUCCESS;
                    String msg = "";
                    long serverTime = 0;
                    try {
                        if (response.has("data")) {
                            String dataResp = response.getString("data");
                            obj = new JSONObject(AES.getInstance().decrypt(dataResp));
                            requestResult = SUCCESS;
                        } else {
                            // a reply without encrypted data is reported as a server error
                            requestResult = SERVER_ERROR;
                            obj = response;
                            msg = "服务器正在开小差，请稍后再试...";
                            LogUtils.log("response: " + obj.toString());
                            // This return still runs the finally block, so the event is posted
                            // with SERVER_ERROR, the raw reply and serverTime 0.
                            return;
                        }
                        if (request.isLogEnabled())
                            LogUtils.log("baseResponse: " + obj.toString());
                        // The decrypted envelope carries result, msg, an optional time and an rsps
                        // array; a missing result or msg key throws and is reported as
                        // SERVER_ERROR.
                        requestResult = obj.getInt("result");
                        msg = obj.getString("msg");
                        // serverTime stays 0 only when processing fails before this point.
                        if (obj.has("time")) {
                            serverTime = obj.getLong("time");
                        } else {
                            serverTime = System.currentTimeMillis();
                        }
                        if (requestResult == SUCCESS) {
                            // A single-type request yields the body of rsps[0], and any other type
                            // yields the mergeResponses map. A failure here, such as an empty
                            // rsps, turns the result into SERVER_ERROR even though the server
                            // reported success.
                            if (request.getType() == StudioRequest.TYPE_SINGLE) {
                                obj = obj.getJSONArray("rsps").getJSONObject(0).getJSONObject("body");
                            } else {
                                obj = mergeResponses(obj.getJSONArray("rsps"));
                            }
                        } else if ((requestResult == RESULT_WAIT) || (requestResult == RESULT_RETRY)) {
                            requestResult = USERINFO_STATE_ERROR;
                        }
                    } catch (JSONException e) {
                        requestResult = SERVER_ERROR;
                        e.printStackTrace();
                        msg = "服务器正在开小差，请稍后再试...";
                    } catch (Exception e) {
                        requestResult = SERVER_ERROR;
                        e.printStackTrace();
                        msg = "服务器正在开小差，请稍后再试...";
                    } finally {
                        // Runs on every path through the try, including the early return, so each
                        // reply with a responseTag posts one event.
                        postEvent(requestResult, msg, responseTag, obj, serverTime, t);
                    }
                }
            }

            // Turns rsps entries into one object keyed by head.cmd; for example, an entry with cmd
            // "a", result 0 and msg "ok" becomes {"a": {"msg":"ok","result":0,"body":{...}}}.
            // Entries missing head, body or any head field are skipped, and a repeated cmd
            // overwrites the earlier entry.
            private JSONObject mergeResponses(final JSONArray jsonArray) {
                JSONObject responses = new JSONObject();
                for (int i = 0, length = jsonArray.length(); i < length; i++) {
                    try {
                        JSONObject response = jsonArray.getJSONObject(i);
                        JSONObject body = response.getJSONObject("body");
                        JSONObject head = response.getJSONObject("head");
                        String cmd = head.getString("cmd");
                        String msg = head.getString("msg");
                        int result = head.getInt("result");
                        JSONObject value = new JSONObject();
                        value.put("msg", msg);
                        value.put("result", result);
                        value.put("body", body);
                        responses.put(cmd, value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return responses;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures post NET_ERROR with a null response and serverTime 0.
                if (!TextUtils.isEmpty(responseTag))
                    postErrorEvent(NET_ERROR, "请检查网络", responseTag, 0, t);
            }
        });
        jsonObjectRequest.setTag(tag);
        // Initial timeout of 2500 ms with one retry; with a backoff multiplier of 1, Volley
        // doubles the timeout to 5000 ms for the retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(2500, 1, 1f));
        addRequestWithTag(tag, jsonObjectRequest);
    }

    /**
     * Sends an exception report to the default URL with no responseTag, so no result event is
     * posted for it.
     */
    public void reportError(final String value, String tag) {
        addRequest(tag, new StudioRequest(new StudioRequest.BodyBuilder("log_log", "exception_report") {
            @Override
            public void putBody(JSONObject object) throws JSONException {
                object.put("value", value);
            }
        }));
    }

    /**
     * The tag is recorded before queueing so hasRequest and cancelRequest can find it; addRequest
     * also sets it on the Volley request, which lets the queue cancel by that tag.
     */
    public void addRequestWithTag(String tag, JsonObjectRequest request) {
        pendingTags.add(tag);
        requestQueue.addRequestNew(request);

    }


    private <T> void postErrorEvent(int requestResult, String msg, String responseTag, long dateline, T t) {
        postEvent(requestResult, msg, responseTag, null, dateline, t);
    }

    /**
     * is_end is read only for results other than NET_ERROR, because network errors carry a null
     * obj; every other result must come with a non-null obj. A missing is_end leaves isEnd at its
     * default.
     */
    private <T> void postEvent(int requestResult, String msg, String responseTag, JSONObject obj, long serverTime, T t) {
        BaseStudioNetEvent<T> baseNetEvent = new BaseStudioNetEvent<>();
        baseNetEvent.t = t;
        if (requestResult != NET_ERROR) {
            if (obj.has("is_end")) {
                try {
                    baseNetEvent.isEnd = obj.getBoolean("is_end");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        baseNetEvent.serverTime = serverTime;
        baseNetEvent.response = obj;
        baseNetEvent.responseTag = responseTag;
        baseNetEvent.result = requestResult;
        baseNetEvent.failedMsg = msg;
        EventBus.getDefault().post(baseNetEvent);
    }


    /**
     * Only tags recorded by addRequestWithTag are cancelled; any other tag is ignored.
     */
    public void cancelRequest(String tag) {
        if (hasRequest(tag)) {
            LogUtils.log("cancelRequest: " + tag);
            pendingTags.remove(tag);
            requestQueue.cancelRequestByTag(tag);
        }
    }

    public boolean hasRequest(String tag) {
        return pendingTags.contains(tag);
    }

    /**
     * Requests added to the returned queue directly are not recorded in pendingTags.
     */
    public HttpRequestQueue getHttpRequestQueue() {
        return requestQueue;
    }
}
