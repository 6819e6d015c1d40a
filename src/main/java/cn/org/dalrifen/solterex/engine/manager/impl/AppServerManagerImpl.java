/*
 * Sends the app's requests to the server as encrypted commands, each naming a module and an action
 * and supplying its body through buildBody. Most calls go through HttpHelper, where the tag
 * identifies the reply and setHasCallback(false) marks fire-and-forget calls such as logs and
 * usage statistics. getGuid instead queues a raw Volley request and decrypts the "data" field
 * itself. Some commands also override changeEncypt to add fields, such as the phone number and
 * code, to the JSON object it receives. The update-check and verification-code requests turn on a
 * loading dialog.
 */
package cn.org.dalrifen.solterex.engine.manager.impl;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.Focus;
import cn.org.dalrifen.solterex.engine.manager.AppServerManager;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.HttpRequestQueue;
import cn.org.dalrifen.solterex.net.push.PushManager;
import cn.org.dalrifen.solterex.receiver.NetworkChangeReceiver;
import cn.org.dalrifen.solterex.utils.ApkDownloader;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.PreferenceStore;
import cn.org.dalrifen.solterex.utils.StatusBarUtil;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.aes.AES;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppServerManagerImpl implements AppServerManager {

	/**
	 * app info 上传数据标签
	 */
	public static final String TAG_UPLOAD_APPINFO = "AppServerManager_UploadAPPInfo";

	/**
	 * Last value read from local storage; overwritten on every getGuid call.
	 */
	private String guid;

	@Override
	public String getGuid(final Context context) {

		guid = DSUtils.getGuidFromLocal(); // 首先从本地去获取

		// 获取guid 获取到后，存入userInfo
		if (!StringUtil.isGuidValid(guid)) {
			EncryptedCommand command = new EncryptedCommand("app_context",
					"get_guid") {

				@Override
				public Object buildBody() {
					// The get_guid action sends no parameters.
					return null;
				}
			};

			JsonObjectRequest json = new JsonObjectRequest(Method.POST,
					DSUrl.SERVER_URL, command,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							try {
								// If decryption or parsing fails, response keeps the envelope as
								// received, and handleGuidResponse then catches the missing
								// "result" field as a JSONException.
								String aesrsp = response.getString("data");
								String aes = AES.getInstance().decrypt(aesrsp);
								response = new JSONObject(aes);
							} catch (Exception e) {
								e.printStackTrace();
							}

							// A reply proves the network works, so the receiver registered by an
							// earlier failure is removed from the application context.
							if (AppEngine.isRegist
									&& AppEngine.receiver != null) {
								context.getApplicationContext()
										.unregisterReceiver(AppEngine.receiver);
							}

							LogUtils.i("AppServerManagerImpl.class-->getGuid()-->response:   "
									+ response.toString());
							handleGuidResponse(response);
						}

						
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// The isRegist flag and the null receiver check limit registration to
							// one NetworkChangeReceiver. It is registered on the application
							// context, so it is not tied to the calling activity's lifetime.
							if (!AppEngine.isRegist&&AppEngine.receiver==null) {
								AppEngine.isRegist = true;
								LogUtils.logc("无网络 开启广播");
								IntentFilter filter = new IntentFilter(
										ConnectivityManager.CONNECTIVITY_ACTION);
								AppEngine.receiver = new NetworkChangeReceiver();
								context.getApplicationContext()
										.registerReceiver(AppEngine.receiver,
												filter);
							}
							
							LogUtils.i("AppServerManagerImpl.class-->getGuid()-->response:   "
									+ error.toString());
						}

						
					});
			HttpRequestQueue.getInstance().addRequest(json);
		}
		// 本地存在有 则存入userInfo
		else {
			// A valid local guid is stored both in userInfo and at the application level, without
			// any network call.
			DSApplication.userInfo.setGuid(guid);

			DSApplication.setGUID(guid);
		}
		return DSApplication.userInfo.getGuid();
	}

	/***
	 * 处理获取guid的返回结果
	 * 
	 * @param response
	 */
	protected void handleGuidResponse(JSONObject response) {
		try {
			// Only result 0 is handled; the guid is read from the body of the first element of
			// "rsps". Any other result leaves the guid unchanged.
			int result = response.getInt("result");
			if (result == 0) {
				JSONArray rsps = response.getJSONArray("rsps");
				JSONObject rsp = rsps.getJSONObject(0);
				JSONObject body = rsp.getJSONObject("body");
				String newGuid = body.getString("guid");
				if (newGuid != null) {
					AppEngine.setGuid(newGuid);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传app信息
	 */
	@Override
	public void appInfo() {

		EncryptedCommand command = new EncryptedCommand("app_context",
				"app_info") {

			@Override
			public Object buildBody() {
				// The body carries the MAC address, IMEI, device model, push device token and
				// platform version.
				JSONObject data = new JSONObject();
				try {
					data.put("mac", StatusBarUtil.getMacAddress(1));
					data.put("imei", StatusBarUtil.getImei());
					data.put("model", PushManager.getInstance().getModel());
					data.put("deviceToken", PushManager.getInstance().getDeviceToken());
					LogUtils.log("appInfo "+PushManager.getInstance().getModel());
					data.put("plat_ver", StatusBarUtil.getPlatformVersion());

				} catch (JSONException e) {
					e.printStackTrace();
				}
				return data;
			}
		};

		HttpHelper helper = new HttpHelper(command, TAG_UPLOAD_APPINFO);
		helper.fetchData();
	}

	/**
	 * 上传日志
	 */
	@Override
	public void sendLog(final String content,final long logTime) {

		EncryptedCommand command = new EncryptedCommand("app_context",
				"log") {

			@Override
			public Object buildBody() {
				JSONObject data = new JSONObject();
				try {
					data.put("logTime", logTime);
					data.put("context", content);
					data.put("uid", DSApplication.userInfo.uid);
				} catch (JSONException e) {
				
					e.printStackTrace();
				}
				return data;
			}
		};

		// An empty tag with the callback turned off means the reply to the log upload is not
		// handled.
		HttpHelper helper = new HttpHelper(command, "");
		helper.setHasCallback(false);
		helper.fetchData();
	}

	/**
	 * 下载最新版本
	 * 
	 * @param ctx
	 * @param url
	 */
	public static void downNewApk(final Context ctx, final String url) {

		// The download is left entirely to ApkDownloader with the given url.
		new ApkDownloader(url).download();

	}

	/**
	 * 检查版本更新
	 * 
	 * @param activity
	 */
	@Override
	public void checkUpdate(Activity activity) {
		EncryptedCommand command = new EncryptedCommand("update_update",
				"check") {

			@Override
			public Object buildBody() {
				return null;
			}
		};

		// 设置显示加载对话框
		HttpHelper helper = new HttpHelper(command, activity, "AboutActivity_check_update");
		helper.setShouldShowDlg(true);
		helper.fetchData();
	}

	@Override
	public void launch(Activity activity) {
		EncryptedCommand command = new EncryptedCommand("launch_launch",
				"launch") {

			@Override
			public Object buildBody() {
				JSONObject data = new JSONObject();
				JSONArray cats = new JSONArray();
				// Reads the stored Focus list saved under "login_info"/"new_cats". When nothing is
				// stored, an empty "cats" array is still sent.
				List<Focus> newCats = (List<Focus>) PreferenceStore.readObject(
						"login_info", "new_cats");
				try {
					if (newCats != null) {
						for (Focus newCat : newCats) {
							JSONObject cat = new JSONObject();
							cat.put("catid", newCat.getCatid());
							cat.put("flag", newCat.getFlag());
							cats.put(cat);
						}
					}
					data.put("cats", cats);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return data;
			}
		};
		HttpHelper helper = new HttpHelper(command, activity, "launch");
		helper.fetchData();

	}
	
	/**
	 * 统计用户浏览时长
	 */
	@Override
	public void statisticUsedTime(final long from,final long to,final int type,final long catId,final long contentId) {
		
		EncryptedCommand command = new EncryptedCommand("user_op_stat",
				"report_duration") {

			@Override
			public Object buildBody() {
				JSONObject body = new JSONObject();
				try {
					//转化为秒
					body.put("from", from/1000);
					body.put("to", to/1000);
					body.put("type", type);
					body.put("catid", catId);
					body.put("content_id", contentId);
				} catch (JSONException e) {
				
					e.printStackTrace();
				}
				return body;
			}
		};
		// Sent to SERVER_URL_OTHER instead of the default server URL, with no reply handling.
		HttpHelper helper = new HttpHelper(command, "statisticUsedTime",DSUrl.SERVER_URL_OTHER);
		helper.setHasCallback(false);
		helper.fetchData();
	}
    
	/**
	 * 上传应用异常错误到服务器
	 */
	@Override
	public void sendExceptionMsg(final String context,final long crashTime) {
		
			EncryptedCommand command = new EncryptedCommand("user_op_stat",
					"report_duration") {

				@Override
				public Object buildBody() {
					JSONObject body = new JSONObject();
					try {						
						// The body carries only the crash text and crash time, and the reply is
						// not handled.
						body.put("context", context);
						body.put("crashTime", crashTime);
			
					} catch (JSONException e) {
					
						e.printStackTrace();
					}
					return body;
				}
			};
			HttpHelper helper = new HttpHelper(command, "sendExceptionMsg");
			helper.setHasCallback(false);
			helper.fetchData();
		}
	
	/**
	 * 获取短信验证码
	 */
	@Override
	public void getVCode(final String phone,final String topic,String tag,Activity activity,final int type) {

		EncryptedCommand command = new EncryptedCommand("user_user",
				"get_vcode") {

			@Override
			public Object buildBody() {
				JSONObject body = new JSONObject();
				try {
					body.put("phone", phone);
					body.put("topic", topic);
					body.put("type", type);
				} catch (JSONException e) {
				
					e.printStackTrace();
				}
				return body;
			}

			@Override
			public void changeEncypt(JSONObject json) throws JSONException {
				json.put("phone", phone);
			}
			
		};

		// 设置显示加载对话框
		HttpHelper helper = new HttpHelper(command, activity, tag);
		helper.setShouldShowDlg(true);
		helper.fetchData();

	}

	/**
	 * 验证短信验证码是否正确
	 */
	@Override
	 public void verifyVCode(final String phone,final String vcode,final String topic,String tag) {

		EncryptedCommand command = new EncryptedCommand("user_user",
				"verify_vcode") {

			@Override
			public Object buildBody() {
				JSONObject body = new JSONObject();
				try {
					body.put("topic", topic);
				} catch (JSONException e) {
				
					e.printStackTrace();
				}
				return body;
			}

			@Override
			public void changeEncypt(JSONObject json) throws JSONException {
				// The phone number and code go only into the changeEncypt object, while the body
				// carries just the topic.
				json.put("phone", phone);
				json.put("vcode", vcode);
			}
			
			
		};

		// No loading dialog is shown; the reply is matched by the caller's tag.
		HttpHelper helper = new HttpHelper(command, tag);
		helper.fetchData();

	}

	
}
