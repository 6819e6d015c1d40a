/*
 * Sends one POST of a prepared JSON body through the shared Volley queue and reports the outcome
 * as a BaseNetEvent on the default EventBus, tagged with the caller's tag so subscribers can tell
 * requests apart. The fetch methods differ in how they read the reply: fetchFullData decrypts and
 * posts the first rsps entry, fetchData optionally decrypts and posts that entry's body, and
 * fetchStudioData reads a plain result/errmsg/body reply. When an Activity is given, requests are
 * tagged by its class name so removeAllRequest can cancel them, and showDialog wraps the request
 * in a loading dialog. Call the setters before a fetch.
 */
package cn.org.dalrifen.solterex.net;

import android.app.Activity;
import android.text.TextUtils;

import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.aes.AES;
import cn.org.dalrifen.solterex.utils.ToastUtil;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {
    // 成功
    public static final int         SUCCESS           = 0;
    // 网络异常
    public static final int         NET_ERROR         = 10;
    
    /**
     * Server codes for an invalid login and a login from another device; postResult folds both
     * into USERINFO_STATE_ERROR, handlerData does not.
     */
    public static final int         LOGIN_STATE_INVALID=1;
    public static final int         OTHER_DEVICE_LOGIN=3;
    
    // 登录状态失效或用户信息错误
    public static final int         USERINFO_STATE_ERROR = 30;

    /**
     * Local code for a reply that cannot be decrypted or parsed, while NET_ERROR covers Volley
     * errors.
     */
    public static final int         OTHER_ERROR       = 20;

    private boolean                 showDialog        = false;
    /**
     * When false, fetchData and fetchStudioData post no event at all, on success or failure;
     * fetchFullData ignores it.
     */
    private boolean                 hasCallback       = true;
    /**
     * Only the constructors taking a url change this.
     */
    private String                  serverUrl = DSUrl.SERVER_URL;
    /**
     * Tags of requests sent by this helper, filled only when an activity is set.
     */
    private ArrayList<String>          requestTags;
    private Activity                activity          = null;

    private JSONObject params;
    private String tag;
    
    public HttpHelper(JSONObject params, String tag){
    	this.params=params;
    	this.tag=tag;
        this.requestTags = new ArrayList<String>();
    }

    public HttpHelper(JSONObject params, String tag,String url){
        this.params=params;
        this.tag=tag;
        this.requestTags = new ArrayList<String>();
        this.serverUrl=url;
    }

    public HttpHelper(JSONObject params, Activity act, String tag){
        this.params=params;
        this.tag=tag;
        this.requestTags = new ArrayList<String>();
        activity = act;
    }
    
    public HttpHelper(JSONObject params, Activity act, String tag, String url){
        this.params=params;
        this.tag=tag;
        this.requestTags = new ArrayList<String>();
        activity = act;
        this.serverUrl=url;
    }

    public void setHasCallback(boolean hasCallback) {
		this.hasCallback = hasCallback;
	}
    
    /**
     * 是否显示对话框
     */
    public void setShouldShowDlg(boolean isShow) {
    	showDialog = isShow;
    }
    
    /**
     * 
     * 请求完整的数据并且进行解密
     */
    public void fetchFullData() {
		// Shown only with both showDialog and an activity, the same test postResult uses to
		// dismiss it.
		if (showDialog && activity != null) {
			ToastUtil.showLoadingDialog(activity);
		}
		
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, serverUrl, params, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject jsonObject) {
				handleFullResponse(jsonObject);
			}

			public void handleFullResponse(JSONObject jsonObject) {
				try {
					// Expects {"data":cipher} decrypting to an object with result, msg and rsps;
					// on success the first rsps entry is posted whole, head and body, otherwise
					// the decrypted object with its msg.
					String data = jsonObject.getString("data");
					data = AES.getInstance().decrypt(data);
					JSONObject decrypted = new JSONObject(data);

					int result = decrypted.getInt("result");
					if (result == SUCCESS) {
						postResult(result,"获取成功",decrypted.getJSONArray("rsps").getJSONObject(0));
					} else {
						postResult(result,decrypted.getString("msg"),decrypted);
					}
				} catch (Exception e) {
					// A missing key or failed decryption posts OTHER_ERROR with the raw reply as
					// payload.
					e.printStackTrace();
					LogUtils.log("decrypt error: " + jsonObject);
					postResult(OTHER_ERROR,"服务器正在开小差，请稍后再试...",jsonObject);
				}
			}

		}, new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// Volley errors, timeouts included, post NET_ERROR with no payload.
				postResult(NET_ERROR,"请检查网络",null);
			}
		});
		
		if (activity != null) {
            // Activity class name plus request hash code gives a per-request tag that still
            // contains the activity name, which cancelRequest matches by substring.
            String TAG_REQUEST=activity.getClass().getSimpleName()+request.hashCode();
            request.setTag(TAG_REQUEST);
            requestTags.add(TAG_REQUEST);
        }
        // addRequest drops the request if the queue was never initialised, and then no event is
        // ever posted.
        HttpRequestQueue.getInstance().addRequest(request);
    }
    
    /**
     * Non-success results get a default message when msg is empty; success passes msg through
     * unchanged.
     */
    private void postResult(int result,String msg,JSONObject jsonObject) {
    	BaseNetEvent event = new BaseNetEvent();
		if (result != SUCCESS) {
			// A server result of 3 is posted as 30, so subscribers handle both login failures with
			// one code.
			if(result==LOGIN_STATE_INVALID||result==OTHER_DEVICE_LOGIN){
				result=USERINFO_STATE_ERROR;
			}
			if (TextUtils.isEmpty(msg)) {
				event.setFailedMsg("服务器正在开小差，请稍后再试...");
			} else {
				event.setFailedMsg(msg);
			}
		}else{
			event.setFailedMsg(msg);
		}
		
		event.setResult(result);
		event.setObj(jsonObject);
		event.setTag(tag);
		if (showDialog && activity != null) {
			ToastUtil.dismissLoadingDialog();
		}
		EventBus.getDefault().post(event);
    }

	public void fetchData(final boolean decrypt) {
        if (showDialog && activity!=null) {
        	ToastUtil.showLoadingDialog(activity);
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,serverUrl, params,new Response.Listener<JSONObject>() {// 成功的回调

                    @Override
                    public void onResponse(JSONObject response) {
                        handleResponse(response);
                    }

                    public void handleResponse(JSONObject response) {

                        try {
                            // With decrypt true, a reply holding "data" is replaced by its
                            // decrypted JSON; without it the original command is logged, which
                            // casts params and so requires an EncryptedCommand. A decryption error
                            // leaves the raw reply in place.
                            if (decrypt) {
                                // 优选做解密
                                if(response.has("data")){
                                    String data = response.getString("data");
                                    data = AES.getInstance().decrypt(data);
                                    response=new JSONObject(data);
                                } else {
                                    // 没有data字段 则打印出该请求 便于判断和调试
                                    LogUtils.log("onResponse Exception request: "+ ((EncryptedCommand) params).printOriginInfo());
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        LogUtils.log("response: decrypt" + response);
                        if (hasCallback) {
                        	String msg = "";
                        	int result = 0;
                            try {
                                // {"result":0,"msg":"","rsps":[{"body":{...}}]} posts that body
                                // with result 0; a non-zero result posts the whole reply with msg.
                                // A missing key sets OTHER_ERROR but keeps whatever response was
                                // reached.
                                result = response.getInt("result");
                                msg = response.getString("msg");
                                if (result == SUCCESS) {
                                	response = response.getJSONArray("rsps").getJSONObject(0).getJSONObject("body");
                                } 

                            } catch (JSONException e) {
                                e.printStackTrace();
                                result = OTHER_ERROR;
                            }finally {
                            	// In finally, so an event is posted even after a JSONException.
                            	handlerData(response,msg,result);
							}                            
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // 联网失败
                        LogUtils.log("onErrorResponse:"+error.getMessage());
                        if (hasCallback) {
                            handlerData(null, "请检查网络", NET_ERROR);
                        }

                    }
                });
        if (activity !=null) {
        	String TAG_REQUEST=activity.getClass().getSimpleName()+request.hashCode();
			request.setTag(TAG_REQUEST);
	        requestTags.add(TAG_REQUEST);
		} 
        // Five-second timeout and zero retries, so a slow server shows up as NET_ERROR after about
        // five seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(5000,0,1.0f)); // 设置超时未重试
        HttpRequestQueue.getInstance().addRequest(request);
    }

    public void fetchData(){
        // Decrypts the reply by default.
        fetchData(true);
    }

    public void fetchStudioData() {
    	if (showDialog && activity != null) {
			ToastUtil.showLoadingDialog(activity);
		}
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, serverUrl, params, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				handleResponse(jsonObject);
			}

			// Expects an unencrypted reply with result, errmsg and, on success, body; no
			// decryption is attempted.
			public void handleResponse(JSONObject jsonObject) {
				LogUtils.log("response: decrypt" + jsonObject);
				if (hasCallback) {
					int result = 0;
					String message = "";
					try {
						result = jsonObject.getInt("result");
						message = jsonObject.getString("errmsg");

						if (result == SUCCESS) {
							jsonObject = jsonObject.getJSONObject("body"); 
						}

					} catch (JSONException e) {
						e.printStackTrace();
						result = OTHER_ERROR;
					} finally {
						handlerData(jsonObject, message, result);
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// 联网失败
				LogUtils.log("onErrorResponse:" + error.getMessage());
				if (hasCallback) {
					handlerData(null, "请检查网络", NET_ERROR);
				}
			}
		});
		if (activity != null) {
			String TAG_REQUEST = activity.getClass().getSimpleName() + request.hashCode();
			request.setTag(TAG_REQUEST);
			requestTags.add(TAG_REQUEST);
		}

		// Ten-second timeout and no retry, twice fetchData's.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
		HttpRequestQueue.getInstance().addRequest(request);
	}

    public void removeAllRequest() {
        // Passes each of this helper's tags to the shared queue, which cancels every recorded tag
        // containing it.
        for (String TAG_REQUEST : requestTags) {
            HttpRequestQueue.getInstance().cancelRequest(TAG_REQUEST);
        }
    }

    /**
     * Fills an empty msg for OTHER_ERROR or NET_ERROR, then copies msg, result, tag and payload
     * into the event. A non-null msg is required here.
     */
    public void handlerData(JSONObject response, String msg, int result) {

        BaseNetEvent event = new BaseNetEvent();
        switch (result) {
            case OTHER_ERROR:
                if (msg.equals("")) {
                    msg = "服务器正在开小差，请稍后再试...";
                } 
                break;
            case NET_ERROR: {
                if (msg.equals("")) {
                    msg = "请检查网络";
                }
            }
                break;
            default:
                break;
        }

        event.setFailedMsg(msg);
        event.setResult(result);
        event.setTag(tag);
        event.setObj(response);
        
        if (response != null && response.has("is_end")) {
        	try {
        		// "is_end":1 fails getBoolean and is read by getInt as true, "is_end":0 gives
        		// false, and a value neither form accepts leaves isEnd at its default.
        		boolean isEnd = response.getBoolean("is_end");
        		event.isEnd = isEnd;
        	} catch (JSONException e) {
        		try {
        			int isEnd = response.getInt("is_end");
        			if (isEnd == 1) {
        				event.isEnd = true;
        			} else {
        				event.isEnd = false;
        			}
        		} catch (JSONException e1) {
        			e1.printStackTrace();
        		}
        	}
        }
        // Dismissed before posting, under the same condition used to show it.
        if (showDialog && activity != null) {
        	ToastUtil.dismissLoadingDialog();
        }
        EventBus.getDefault().post(event);

    }
    public void sendSubjectMsg(){

    }

}
