/*
 * Sends user-account requests (profile edits, password change, login check, verification code,
 * area and hospital lists, sign-in and profile refresh) to one server URL and turns the replies
 * into UI updates, callbacks or EventBus events. Each request wraps an EncryptedCommand naming the
 * "user_user" module and an action in a Volley POST queued on the shared HttpRequestQueue. Replies
 * carry an AES-encrypted "data" string that decrypts to JSON with an outer "result"/"msg" and an
 * "rsps" array whose first entry holds "head" and "body". Sign-in stores the parsed user in the
 * database, preferences and the static DSApplication.userInfo, which later profile refreshes
 * update in place, and the context saved by signIn is reused by the no-database login path.
 */
package cn.org.dalrifen.solterex.engine.manager.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.ExceptionCode;
import cn.org.dalrifen.solterex.engine.ServiceLocator;
import cn.org.dalrifen.solterex.engine.bean.MessageBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.bean.UserMsgEditListBean;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.data.AreaListCallback;
import cn.org.dalrifen.solterex.engine.data.AuthCallback;
import cn.org.dalrifen.solterex.engine.data.HostProvider;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.manager.AppServerManager;
import cn.org.dalrifen.solterex.engine.manager.UserServerManager;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.HttpRequestQueue;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.LoginEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.PreferenceStore;
import cn.org.dalrifen.solterex.utils.aes.AES;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;
import cn.org.dalrifen.solterex.view.activity.ChangePswAct;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import de.greenrobot.event.EventBus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public method returns right after queuing its request; all results arrive later in Volley
 * listeners, so callers must watch the host callback, Activity result or EventBus event rather
 * than a return value.
 */
public class UserServerManagerImpl implements UserServerManager {

	/**
	 * Assigned only in signIn, so handleLoginWithoutDb and the error listener of the
	 * hospital-aware setUserInfo see whatever context the last sign-in passed, or null if none has
	 * run.
	 */
	private Context context;

	/**
	 * Fetched lazily from DBhelper the first time a login or profile refresh needs to write a
	 * UserInfo row, then reused for later writes.
	 */
	private Dao<UserInfo, Long> userInfoDao;

	/**
	 * Sends one property change and, on full success, closes the calling Activity with the new
	 * value as its result; failures keep the Activity open and show a toast.
	 */
	@Override
	public void setUserInfo(final String prop, final String value, final String encryptedValue,
							final Activity act) {
		// buildBody supplies the plain prop/value pair, while changeEncypt replaces "value" in the
		// JSONObject it is given with the caller-supplied encryptedValue, so the two parts of the
		// command can carry different forms of the same value.
		EncryptedCommand command = new EncryptedCommand("user_user", "set_user_info") {
			@Override
			public Object buildBody() {
				JSONObject body = new JSONObject();
				try {
					body.put("prop", prop);
					body.put("value", value);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return body;
			}

			@Override
			public void changeEncypt(JSONObject jsonObject) {
				try {
					jsonObject.put("value",
							encryptedValue);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		JsonObjectRequest request = new JsonObjectRequest(
				Request.Method.POST,
				DSUrl.SERVER_URL,
				command,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						JSONObject re;
						try {
							// The reply's "data" field is decrypted before any result check; a
							// missing field or a decrypt failure jumps to the catch block and
							// shows the generic failure toast.
							re = new JSONObject(AES.getInstance()
									.decrypt(jsonObject.getString("data")));
							LogUtils.i("UserServerManagerImpl.class-->setUserInfo response:"+re.toString());
							// Success needs two checks: the outer result covers the whole call and
							// the first rsps head's result covers this action, so outer 0 with
							// head 3 still shows the head's message instead of closing.
							if (re.getInt("result") == 0) {
								JSONObject jo = re.getJSONArray("rsps").getJSONObject(0).getJSONObject("head");
								// The caller reads "newValue" and "isChangeAuth" from the result
								// Intent; isChangeAuth is true only when the cached user's
								// authFlag equals 1 at the moment of the reply.
								if (jo.getInt("result") == 0) {
									Intent data = new Intent();
									data.putExtra("newValue", value);
									data.putExtra("isChangeAuth", DSApplication.userInfo.authFlag == 1);
									// Resetting profileRefreshTimeStamp to 0 in the "config" store
									// marks the cached profile as stale for any code that compares
									// against that stamp; the hospital-aware overload below does
									// not reset it.
									SharedPreferencesCache.putLongConfigKey(
											"config",
											"profileRefreshTimeStamp", 0L);
									act.setResult(Activity.RESULT_OK, data);
									act.finish();
								}else{
									String msg = jo.getString("msg");
									ToastUtil.showToast(act, msg);
								}
							}else{
								String msg = re.getString("msg");
								ToastUtil.showToast(act, StringUtil.isEmpty(msg)?"修改失败！":msg);
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.showToast(act, "修改失败！");
						}
					}
				},
				new Response.ErrorListener() {

					// Transport failures use the application context for the toast because the
					// Activity may already be gone when Volley reports the error.
					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtils.i("UserServerManagerImpl.class-->setUserInfo error:"+error.toString());
						ToastUtil.showToast(AppEngine.getInstance().getApplicationContext(), "修改失败！");
					}
				});
		HttpRequestQueue.getInstance().addRequest(request);
	}

	/**
	 * Variant for hospital-related edits: it adds hspid and, when info is given, the province,
	 * city and district names to the body, and it does not override changeEncypt.
	 */
	@Override
	public void setUserInfo(final String prop, final String value, final String encryptedValue,
							final Activity act, final int hspid, final String[] info) {
		EncryptedCommand command = new EncryptedCommand("user_user", "set_user_info") {
			@Override
			public Object buildBody() {
				JSONObject body = new JSONObject();
				try {
					// info is read by index 0 to 2 without a length check, so a non-null array
					// must hold at least three entries or the ArrayIndexOutOfBoundsException
					// escapes buildBody, which catches only JSONException.
					if(info!=null){
						body.put("pvcName", info[0]);
						body.put("ctyName", info[1]);
						body.put("dstName", info[2]);
					}
					body.put("prop", prop);
					body.put("value", value);
					body.put("hspid", hspid);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return body;
			}
		};
		JsonObjectRequest request = new JsonObjectRequest(
				Request.Method.POST,
				DSUrl.SERVER_URL,
				command,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						JSONObject re;
						try {
							re = new JSONObject(AES.getInstance()
									.decrypt(jsonObject.getString("data")));
							LogUtils.i("UserServerManagerImpl.class-->setUserInfo response:"+re.toString());
							// Same two-level result check as the first overload; the only
							// difference on success is that the profile refresh stamp is left
							// untouched.
							if (re.getInt("result") == 0) {
								JSONObject jo = re.getJSONArray("rsps").getJSONObject(0).getJSONObject("head");
								if (jo.getInt("result") == 0) {
									Intent data = new Intent();
									data.putExtra("newValue", value);
									data.putExtra("isChangeAuth", DSApplication.userInfo.authFlag == 1);
									act.setResult(Activity.RESULT_OK, data);
									act.finish();
								}else{
									String msg = jo.getString("msg");
									ToastUtil.showToast(act, msg);
								}
							}else{
								String msg = re.getString("msg");
								ToastUtil.showToast(act, StringUtil.isEmpty(msg)?"修改失败！":msg);
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.showToast(AppEngine.getInstance().getApplicationContext(), "修改失败！");
						}
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtils.i("UserServerManagerImpl.class-->setUserInfo error:"+error.toString());
						ToastUtil.showToast(context, "修改失败！");
					}
				});
		HttpRequestQueue.getInstance().addRequest(request);
	}

	/**
	 * Asks the server whether the current session is still valid and maps the outer result to a
	 * ServerResultType on the callback; the body is empty, so the session is identified only by
	 * whatever EncryptedCommand adds itself.
	 */
	@Override
	public void auth(final long uid, final AuthCallback callback) {
		EncryptedCommand command = new EncryptedCommand("user_user", "auth") {
			@Override
			public Object buildBody() {
				return null;
			}
		};
		JsonObjectRequest request = new JsonObjectRequest(
				Request.Method.POST,
				DSUrl.SERVER_URL,
				command,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						JSONObject re;
						try {
							re = new JSONObject(AES.getInstance()
									.decrypt(jsonObject.getString("data")));
							LogUtils.i("UserServerManagerImpl.class-->auth response:"+re.toString());
							// Mapping: 0 gives SUCCESS, 1, 2 or 3 give LOGIN_STATUS_ERROR, any
							// other code, a decrypt or parse error, or a transport failure gives
							// NETERROR; for example result 2 reports LOGIN_STATUS_ERROR.
							if (re.getInt("result") == 0) {
								callback.onResult(null, AppEngine.ServerResultType.SUCCESS);
							} else if (re.getInt("result") == 1
									|| re.getInt("result") == 2 || re.getInt("result") == 3 ) {
								callback.onResult(null, AppEngine.ServerResultType.LOGIN_STATUS_ERROR);
							} else {
								callback.onResult(null, AppEngine.ServerResultType.NETERROR);
							}
						} catch (Exception e) {
							e.printStackTrace();
							callback.onResult(null, AppEngine.ServerResultType.NETERROR);
						}
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtils.i("UserServerManagerImpl.class-->auth onErrorResponse:"+error.getMessage());
						callback.onResult(null, AppEngine.ServerResultType.NETERROR);
					}
				});
		HttpRequestQueue.getInstance().addRequest(request);
	}

	/**
	 * Convenience form that always shows the progress dialog unless the tag forces it off in the
	 * three-argument form.
	 */
	@Override
	public void auth(Activity act,String tag) {
		auth(act,tag, true);
	}

	/**
	 * Delegates sending and result delivery to HttpHelper, which is handed the Activity and tag so
	 * the reply can be routed back under that tag.
	 */
	@Override
	public void auth(Activity act, String tag,boolean isShowDlg) {
		EncryptedCommand command = new EncryptedCommand("user_user", "auth") {
			@Override
			public Object buildBody() {
				return null;
			}
		};
		HttpHelper help = new HttpHelper(command, act, tag);
		help.setShouldShowDlg(isShowDlg);
		// The main screen's background login check is forced to run without a dialog, overriding a
		// true isShowDlg; any other tag keeps the caller's choice.
		if(tag.equals("MainActivity_check_login_status")){
			help.setShouldShowDlg(false);
		}
		help.fetchData();
	}

	/**
	 * Reuses the set_user_info action with prop "password"; the reply is handled by HttpHelper
	 * under the tag "ChangePswAct_change_psw".
	 */
	@Override
	public void changePsw(ChangePswAct act, final String oldPswStr, final String pswStr) {
		EncryptedCommand command = new EncryptedCommand("user_user", "set_user_info") {
			@Override
			public Object buildBody() {
				JSONObject body = new JSONObject();
				try {
					body.put("prop", "password");
					body.put("value", pswStr);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return body;
			}

			// In the JSONObject passed to changeEncypt, "value" is blanked and the credentials are
			// sent as authType 0, the cached user's phone as authKey, and the old and new
			// passwords; a JSONException here propagates, since this override declares it.
			@Override
			public void changeEncypt(JSONObject jsonObject) throws JSONException {
					jsonObject.put("value", "");
					jsonObject.put("authType",0);
					jsonObject.put("authKey", DSApplication.userInfo.getPhone());
					jsonObject.put("oldPass", oldPswStr);
					jsonObject.put("newPass", pswStr);
			}
		};
		HttpHelper help = new HttpHelper(command, act, "ChangePswAct_change_psw");
		help.setShouldShowDlg(true);
		help.fetchData();
	}

	/**
	 * Loads the districts of one city for a picker: a loading indicator is shown first and
	 * dismissed at the top of both listeners, so it closes on every reply path.
	 */
	@Override
	public void getDistrictList(HostProvider host, String tag, int ctyid,
			int pvcid) {
		ToastUtil.showLoading(host.getHost());
		EncryptedCommand command = new EncryptedCommand("user_user",
				"get_district_list") {
			@Override
			public Object buildBody() {
				JSONObject body = new JSONObject();
				try {
					body.put("ctyid", ctyid);
					body.put("pvcid", pvcid);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return body;
			}
		};
		JsonObjectRequest request = new JsonObjectRequest(
				Request.Method.POST,
				DSUrl.SERVER_URL,
				command,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						// Dismissing before parsing means a parse error still clears the
						// indicator, but then nothing reaches the host and no toast is shown.
						ToastUtil.dismissLoading();
						JSONObject re;
						try {
							re = new JSONObject(AES
									.getInstance().decrypt(
											response.getString("data")));
							// Only the outer result is checked; each district entry must have
							// "dstid" and "name", and a single missing key abandons the whole
							// list.
							if (re.getInt("result") == 0) {
								JSONArray list = re.getJSONArray("rsps")
										.getJSONObject(0).getJSONObject("body")
										.getJSONArray("districts");
								// Each element becomes a UserMsgEditListBean with the server id as
								// itemId and the display name as item; an empty "districts" array
								// still calls onGetDistricts with an empty list.
								ArrayList<UserMsgEditListBean> departments = new ArrayList<UserMsgEditListBean>();
								for (int i = 0; i < list.length(); i++) {
									UserMsgEditListBean department = new UserMsgEditListBean();
									department.setItemId(list.getJSONObject(i)
											.getInt("dstid"));
									department
											.setItem(list.getJSONObject(i)
													.getString("name"));
									departments.add(department);
								}
								host.onGetDistricts(departments);
							} else {
								String error = re.getString("msg");
								ToastUtil.showToast(host.getHost(), error);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					// Transport errors only close the indicator, so the host gets no callback and
					// no message on network failure.
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.dismissLoading();
					}
				});

		HttpRequestQueue.getInstance().addRequest(request);
	}

	/**
	 * Same flow as getDistrictList, keyed by district id, reading the "hospitals" array into beans
	 * with "hspid" as item id and passing them to onGetHospitals.
	 */
	@Override
	public void getHospitalList(final AreaListCallback host, String tag, final int dstid) {
		ToastUtil.showLoading(host.getHost());
		EncryptedCommand command = new EncryptedCommand("user_user", "get_hospital_list") {
			@Override
			public Object buildBody() {
				JSONObject body = new JSONObject();
				try {
					body.put("dstid", dstid);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return body;
			}
		};
		JsonObjectRequest request = new JsonObjectRequest(
				Request.Method.POST,
				DSUrl.SERVER_URL,
				command,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						ToastUtil.dismissLoading();
						JSONObject re;
						try {
							re = new JSONObject(AES
									.getInstance().decrypt(
											response.getString("data")));
							LogUtils.i("ProfileUserMsgEditListActivity.class -->getHospitalList response:"+ re.toString());
							if (re.getInt("result") == 0) {
								JSONArray list = re.getJSONArray("rsps")
										.getJSONObject(0).getJSONObject("body")
										.getJSONArray("hospitals");
								ArrayList<UserMsgEditListBean> hospitals = new ArrayList<UserMsgEditListBean>();
								for (int i = 0; i < list.length(); i++) {
									UserMsgEditListBean hospital = new UserMsgEditListBean();
									hospital.setItemId(list.getJSONObject(i).getInt("hspid"));
									hospital.setItem(list.getJSONObject(i).getString("name"));
									hospitals.add(hospital);
								}
								host.onGetHospitals(hospitals);
							} else {
								String error = re.getString("msg");
								ToastUtil.showToast(host.getHost(), error);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.dismissLoading();
					}
				});

		HttpRequestQueue.getInstance().addRequest(request);
	}

	/**
	 * Same flow keyed by province id; the "citys" array is mapped with "ctyid" as item id and
	 * handed to onGetCitys.
	 */
	@Override
	public void getCityList(HostProvider host, String tag, int pvcid) {
		ToastUtil.showLoading(host.getHost());
		EncryptedCommand command = new EncryptedCommand("user_user", "get_city_list") {
			@Override
			public Object buildBody() {
				JSONObject body = new JSONObject();
				try {
					body.put("pvcid", pvcid);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return body;
			}
		};
		JsonObjectRequest request = new JsonObjectRequest(
				Request.Method.POST,
				DSUrl.SERVER_URL,
				command,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						ToastUtil.dismissLoading();
						JSONObject re;
						try {
							re = new JSONObject(AES
									.getInstance().decrypt(
											response.getString("data")));
							LogUtils.i("ProfileUserMsgEditListActivity.class -->getCityList response:"+ re.toString());
							if (re.getInt("result") == 0) {
								JSONArray list = re.getJSONArray("rsps")
										.getJSONObject(0).getJSONObject("body")
										.getJSONArray("citys");
								ArrayList<UserMsgEditListBean> citys = new ArrayList<UserMsgEditListBean>();
								for (int i = 0; i < list.length(); i++) {
									UserMsgEditListBean city = new UserMsgEditListBean();
									city.setItemId(list.getJSONObject(i).getInt("ctyid"));
									city.setItem(list.getJSONObject(i).getString("name"));
									citys.add(city);
								}
								host.onGetCitys(citys);
							} else {
								String error = re.getString("msg");
								ToastUtil.showToast(host.getHost(), error);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.dismissLoading();
					}
				});

		HttpRequestQueue.getInstance().addRequest(request);
	}

	/**
	 * Requests an SMS verification code for the phone and topic, then locks the given TextView
	 * behind a countdown so it cannot be tapped again at once; context must be a BaseActivity for
	 * the failure dialogs.
	 */
	@Override
	public void getVcode(final String phone, final Context context, final String topic,
						 final TextView view) {
		EncryptedCommand command = new EncryptedCommand("user_user", "get_vcode") {
			@Override
			public Object buildBody() {
				JSONObject body = new JSONObject();
				try {
					body.put("phone", phone);
					body.put("topic", topic);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return body;
			}

			// The phone number is also written into the JSONObject given to changeEncypt, in
			// addition to the plain body.
			@Override
			public void changeEncypt(JSONObject jsonObject) throws JSONException {
				jsonObject.put("phone", phone);
			}
		};
		JsonObjectRequest request = new JsonObjectRequest(
				Request.Method.POST,
				DSUrl.SERVER_URL,
				command,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						JSONObject re;
						try {
							re = new JSONObject(AES.getInstance()
									.decrypt(jsonObject.getString("data")));
							LogUtils.i("UserServerManagerImpl.class-->getVcode response:"+re.toString());
							// Read before the result check so the outer-failure branch can show
							// it; a reply without "msg" throws here and skips every branch,
							// leaving the button enabled with no dialog.
							String failedMsg = re.getString("msg");
							if (re.getInt("result") == 0) {
								JSONArray list = re.getJSONArray("rsps");
								JSONObject jo = list.getJSONObject(0);
								JSONObject head = jo.getJSONObject("head");
								JSONObject body = jo.getJSONObject("body");
								int result = head.getInt("result");
								String resultMsg = head.getString("msg");
								// An empty head message is replaced by the fixed "failed to get
								// code" text before it can reach a dialog.
								resultMsg = resultMsg.equals("") ? "获取验证码失败"
										: resultMsg;
								// Three outcomes: head 0 with success true starts a 60-second
								// lock, head 0 with success false only shows a dialog and leaves
								// the button enabled, and any non-zero head or outer result starts
								// a 30-second lock plus a dialog.
								if (result == 0) {
									if (body.getBoolean("success")) {
										ToastUtil.showToast(context, "验证码已发送至指定手机，请注意查收");
										// Ticks every 1000 ms for 60000 ms; the label shows whole
										// seconds left, e.g. 45999 ms remaining gives 45999 / 1000
										// = 45 by integer division, and onFinish re-enables the
										// button with its original label.
										new CountDownTimer(60000, 1000) {

											public void onTick(long millisUntilFinished) {
												view.setEnabled(false);
												view.setText(millisUntilFinished / 1000 + "s后获取");
											}

											public void onFinish() {
												view.setEnabled(true);
												view.setText("获取验证码");
											}

										}.start();
									} else {
										((BaseActivity) context).showFailDialog(resultMsg);
									}
								} else {
									// Shorter 30-second lock on a head-level failure, started
									// before the dialog so the button is already disabled while
									// the dialog is shown.
									new CountDownTimer(30000, 1000) {

										public void onTick(long millisUntilFinished) {
											view.setEnabled(false);
											view.setText(millisUntilFinished / 1000 + "s后获取");
										}

										public void onFinish() {
											view.setEnabled(true);
											view.setText("获取验证码");
										}

									}.start();
									((BaseActivity) context).showFailDialog(resultMsg);
								}
							} else {
								// Outer failure also locks for 30 seconds but reports the outer
								// msg, since head and body were never read.
								new CountDownTimer(30000, 1000) {

									public void onTick(long millisUntilFinished) {
										view.setEnabled(false);
										view.setText(millisUntilFinished / 1000 + "s后获取");
									}

									public void onFinish() {
										view.setEnabled(true);
										view.setText("获取验证码");
									}

								}.start();
								((BaseActivity) context).showFailDialog(failedMsg);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				},
				new Response.ErrorListener() {

					// A transport error shows the dialog without starting any countdown, so the
					// button stays enabled for a retry.
					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtils.i("UserServerManagerImpl.class-->getVcode eroor:"+error.getMessage());
						((BaseActivity) context).showFailDialog("获取验证码失败");
					}
				});
		HttpRequestQueue.getInstance().addRequest(request);
	}

	/**
	 * Loads all provinces with no parameters and follows the same loading and parsing flow as the
	 * city and district lists.
	 */
	@Override
	public void getProvinceList(final HostProvider host) {
		ToastUtil.showLoading(host.getHost());
		EncryptedCommand command = new EncryptedCommand("user_user",
				"get_province_list") {
			@Override
			public Object buildBody() {
				return null;
			}
		};
		JsonObjectRequest request = new JsonObjectRequest(
				Request.Method.POST,
				DSUrl.SERVER_URL,
				command,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						ToastUtil.dismissLoading();
						JSONObject re;
						try {
							re = new JSONObject(AES
									.getInstance().decrypt(
											response.getString("data")));
							LogUtils.i("UserServerManagerImpl.class-->getDepartmentList response:"
									+ re.toString());
							if (re.getInt("result") == 0) {
								JSONArray list = re.getJSONArray("rsps")
										.getJSONObject(0).getJSONObject("body")
										.getJSONArray("provinces");
								ArrayList<UserMsgEditListBean> departments = new ArrayList<UserMsgEditListBean>();
								for (int i = 0; i < list.length(); i++) {
									UserMsgEditListBean department = new UserMsgEditListBean();
									department.setItemId(list.getJSONObject(i)
											.getInt("pvcid"));
									department
											.setItem(list.getJSONObject(i)
													.getString("name"));
									// The "directly" integer is stored in the bean's id, separate
									// from itemId, so the picker can tell provinces apart by that
									// flag; a missing "directly" key fails the whole list.
									department.setId(list.getJSONObject(i).getInt("directly"));
									departments.add(department);
								}
								host.onGetProvinces(departments);
							} else {
								String error = re.getString("msg");
								ToastUtil.showToast(host.getHost(), error);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtils.i("UserServerManagerImpl.class-->getDepartmentList error:"
								+ error.toString());
						ToastUtil.dismissLoading();
					}
				});

		HttpRequestQueue.getInstance().addRequest(request);
	}

	/**
	 * Parses a decrypted sign-in reply, persists the user on success, and always ends by posting
	 * one LoginEvent whose result is 0 on success, the server's code on rejection, or -100 on a
	 * parse or storage error.
	 */
	private void handleLoginResponse(final JSONObject jo, final String phone,
			final String password, boolean shouldSkipFocusListActivity) {
		int loginResult = 0;
		String errorMsg = "";
		final UserInfo userInfo = new UserInfo();
		AppServerManager appServer = ServiceLocator
				.getService(AppServerManager.class);
		try {
			// The outer result is checked first; when it is non-zero the rsps array is never read
			// and its msg becomes the error text.
			loginResult = jo.getInt("result");
			if (loginResult == 0) {
				JSONObject rsps = jo.getJSONArray("rsps").getJSONObject(0);
				JSONObject head = rsps.getJSONObject("head");
				JSONObject body = rsps.getJSONObject("body");
				// loginResult is overwritten with the head result, so a head rejection such as 5
				// becomes the event's result with the head's msg.
				loginResult = head.getInt("result");
				if (head.has("msg")) {
					errorMsg = head.getString("msg");
				}
				if (loginResult == 0) {
					// Identity fields (phone, name, email, sessionKey, uid) come from a second
					// AES-encrypted JSON string inside the head, not from the body.
					String encrypted = head.getString("encrypt");
					String unencrpyted = AES.getInstance().decrypt(encrypted);
					JSONObject encryptedJo = new JSONObject(unencrpyted);
					userInfo.setPhone(encryptedJo.getString("phone"));
					userInfo.setName(encryptedJo.getString("name"));
					userInfo.setEmail(encryptedJo.getString("email"));
					userInfo.setSessionKey(encryptedJo
							.getString("sessionKey"));
					userInfo.setUid(encryptedJo.getLong("uid"));

					// Fields read with plain get are required and throw JSONException when
					// missing, ending the login with -100; the has()-guarded fields are optional
					// and keep the new UserInfo's defaults when absent.
					JSONObject user = body.getJSONObject("user");
					LogUtils.logc("userInfo: "+user.toString());
					userInfo.setNickName(user.getString("nickName"));
					userInfo.setHeadUrl(user.getString("headUrl"));
					userInfo.setSex(user.getInt("sex"));
					if (user.has("authFlag")) {
						userInfo.setAuthFlag(user.getInt("authFlag"));
					}
					if (user.has("reason")) {
						userInfo.setReason(user.getString("reason"));
					}
					if (user.has("type")) {
						userInfo.setType(user.getInt("type"));
					}
					if (user.has("major")) {
						userInfo.setMajor(user.getString("major"));
					}
					userInfo.setHospital(user.getString("hospital"));
					if (user.has("points")) {
						userInfo.setPoints(user.getInt("points"));
					}
					if (user.has("education")) {
						userInfo.setEducation(user.getString("education"));
					}
					if (user.has("birth")) {
						userInfo.setBirth(user.getString("birth"));
					}
					if (user.has("invCode")) {
						userInfo.setInvCode(user.getString("invCode"));
					}
					if (user.has("invUrl")) {
						userInfo.setInvUrl(user.getString("invUrl"));
					}
					if (user.has("enounce")) {
						userInfo.setEnounce(user.getString("enounce"));
					}
					if (user.has("cvsid")) {
						userInfo.setCvsid(user.getString("cvsid"));
					}
					if (user.has("rank")) {
						userInfo.rank = user.getString("rank");
					}
					if (user.has("rankUrl")) {
						userInfo.rankUrl = user.getString("rankUrl");
					}
					if (user.has("rankFlag")) {
						userInfo.rankFlag = user.getBoolean("rankFlag");
					}
					if (user.has("expert")) {
						userInfo.expert = user.getString("expert");
					}
					if (user.has("organization")) {
						userInfo.organization = user.getString("organization");
					}
					if (user.has("summary")) {
						userInfo.summary = user.getString("summary");
					}
					if (user.has("subCount")) {
						userInfo.subCount = user.getInt("subCount");
					}
					if (user.has("fansCount")) {
						userInfo.fansCount = user.getInt("fansCount");
					}
					if (user.has("vdoCount")) {
						userInfo.vdoCount = user.getInt("vdoCount");
					}
					if (user.has("proCount")) {
						userInfo.proCount = user.getInt("proCount");
					}
					if (user.has("vFlag")) {
						userInfo.vFlag = user.getInt("vFlag");
					}
					if(user.has("medalPic")){
						userInfo.setMedalSmallPicUrl(user.optString("medalPic"));
					}
					if(user.has("unreadNum")){
						userInfo.setUnreadNum(user.getInt("unreadNum"));
					}
					if(user.has("ymMoneyAdr")){
						userInfo.setYmMoneyAdr(user.getDouble("ymMoneyAdr"));
					}
					if(user.has("ymMoneyIph")){
						userInfo.setYmMoneyIph(user.getDouble("ymMoneyIph"));
					}
					if(user.has("mallUrl")){
						userInfo.setMallUrl(user.getString("mallUrl"));
					}
					if(user.has("openid")){
						userInfo.opened=user.getString("openid");
					}
					if(user.has("wechatName")){
						userInfo.wechatName=user.getString("wechatName");
					}
					if(user.has("studioId")){
						userInfo.studioId=user.getLong("studioId");
					}
					// getString throws for a missing key rather than returning null, so the null
					// tests never pick the empty string; department and title are effectively
					// required.
					userInfo.setDepartment(user.getString("department") == null ? "" : user.getString("department"));
					userInfo.setTitle(user.getString("title") == null ? ""	: user.getString("title"));
					// focusCats must be a JSON array of integers: its text is stored on the user
					// and Gson converts the same text into the List<Integer> later published as
					// DSApplication.FOCUS_CATS.
					JSONArray focusCats = body.getJSONArray("focusCats");
					String json = focusCats.toString();
					userInfo.setFocusCats(json.equals("") ? new JSONArray().toString() : json);
					List<Integer> focusTopics = new Gson().fromJson(
							focusCats.toString(),
							new TypeToken<List<Integer>>() {
							}.getType());
					userInfo.setLogin(true);
					// Getting the DAO or writing the row can raise SQLException, which is handled
					// by falling back to handleLoginWithoutDb instead of failing the login.
					if (userInfoDao == null) {
						userInfoDao = DBhelper.getHelper().getDao(
								UserInfo.class);
					}
					// createOrUpdate comes before every preference write, so a database failure
					// here means none of the stored session state below is written by this path.
					userInfoDao.createOrUpdate(userInfo);
					PreferenceStore.saveObject(userInfo, "login_info",
							"user_info");
					SharedPreferencesCache.putLongConfigKey(
							"config",
							"uid", userInfo.getUid());
					SharedPreferencesCache.putStringConfigKey(
							"config",
							"sessionkey",
							userInfo.getSessionKey());
					DSApplication.deviceToken = userInfo.getSessionKey();
					// The global user is replaced only when the reply carries a non-zero uid and a
					// phone; otherwise the previous DSApplication.userInfo stays and later
					// receives setLogin in the event step.
					if (0 != userInfo.getUid() && null != userInfo.getPhone()) {
						DSApplication.userInfo = userInfo;
						if (focusCats != null) {
							DSApplication.FOCUS_CATS = focusTopics;
						}
					}
					SharedPreferencesCache.putStringConfigKey(
							"login_info",
							"phone", phone);
					// Recorded last, after the session is saved, so the multi-account list only
					// grows for logins that got this far.
					saveMultiAccountId(userInfo.uid);

				}
			} else {
				errorMsg = jo.getString("msg");
			}
		} catch (final JSONException e) {
			appServer.sendExceptionMsg(e.getMessage(), ExceptionCode.LOGIN_EXCEPTION);
			e.printStackTrace();
			loginResult = -100;
		}catch (SQLException e) {
			appServer.sendExceptionMsg(e.getMessage(), ExceptionCode.LOGIN_EXCEPTION);
			loginResult=handleLoginWithoutDb(jo, phone, password, shouldSkipFocusListActivity);
			e.printStackTrace();
		} catch (final Exception e) {
			appServer.sendExceptionMsg(e.getMessage(), ExceptionCode.LOGIN_EXCEPTION);
			e.printStackTrace();
			loginResult = -100;
		}

		// isFromRegister carries the shouldSkipFocusListActivity flag through to the subscribers
		// of the event.
		final LoginEvent loginEvent = new LoginEvent();
		loginEvent.result = loginResult;
		loginEvent.isFromRegister = shouldSkipFocusListActivity;
		// The login flag is set on DSApplication.userInfo, which on success is the object just
		// built, and on failure is whatever user was cached before; an empty error text becomes
		// the fixed "wrong username or password" message.
		if (0 == loginResult) {
			loginEvent.failedMsg = "";
			DSApplication.userInfo.setLogin(true);
		} else {
			loginEvent.failedMsg = errorMsg.equals("") ? "用户名或密码错误"
					: errorMsg;
			DSApplication.userInfo.setLogin(false);
		}
		EventBus.getDefault().post(loginEvent);
	}

	/**
	 * Keeps the ids of the last three accounts; when a fourth logs in, the
	 * oldest is dropped together with its stored messages.
	 */
	private void saveMultiAccountId(long uid){
		// The list is a comma-separated string of uids in the "mutil_account" store, oldest first.
		String useresid = SharedPreferencesCache.getStringConfigKey("mutil_account",
				"useresid", "");
		String afterChange = "";
		if(!"".equals(useresid)) {
			String[] userArr = useresid.split(",");
			for (String userid:userArr) {
				// A uid already present leaves the list and its order unchanged, so logging in
				// again with a listed account does not move it to the end.
				if (String.valueOf(uid).equals(userid)) {
					return;
				}
			}
			// Example: stored "11,22,33" and uid 44 gives "22,33,44" and deletes every stored
			// message of user 11; the new uid always goes last.
			if(userArr.length >= 3){
				afterChange = userArr[1]+","+userArr[2]+","+String.valueOf(uid);
				deleteMessagesForUser(userArr[0]);
			}else {
				// Fewer than three entries just appends, e.g. "11" with uid 44 becomes "11,44"; an
				// empty store starts the list with the uid alone.
				afterChange = useresid+","+String.valueOf(uid);
			}
		}else {
			afterChange = String.valueOf(uid);
		}
		SharedPreferencesCache.putStringConfigKey(
				"mutil_account",
				"useresid", afterChange);
	}

	/**
	 * Removes every MessageBean row whose userId column equals the given id, parsed as a long.
	 */
	private void deleteMessagesForUser(String userId){
		Dao<MessageBean, Long> messageDao = DBhelper.getHelper().getDao(
				MessageBean.class);
		DeleteBuilder<MessageBean, Long> db = messageDao.deleteBuilder();
		try {
			// Long.valueOf throws NumberFormatException for a non-numeric entry, which this catch
			// does not handle, so the caller's login would end with -100.
			db.where().eq("userId", Long.valueOf(userId));
			db.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Repeats the success parsing of handleLoginResponse without touching the database and returns
	 * the resulting code instead of posting an event; it reads fewer optional fields and does not
	 * update the multi-account list.
	 */
	private int handleLoginWithoutDb(JSONObject jo, final String phone,
							  final String password, boolean shouldSkipFocusListActivity) {
		int loginResult = 0;
		String errorMsg = "";
		final UserInfo userInfo = new UserInfo();
		AppServerManager appServer = ServiceLocator
				.getService(AppServerManager.class);
		try {
			// The outer result is not rechecked here; this method is only reached from inside the
			// outer-success branch of handleLoginResponse, where it was already 0.
			JSONObject rsps = jo.getJSONArray("rsps").getJSONObject(0);
			JSONObject head = rsps.getJSONObject("head");
			JSONObject body = rsps.getJSONObject("body");
			loginResult = head.getInt("result");
			if (head.has("msg")) {
				errorMsg = head.getString("msg");
			}
			// On success the same preferences, device token and global user are written as in the
			// database path, using the same uid and phone checks.
			if (loginResult == 0) {
				String encrypted = head.getString("encrypt");
				String unencrpyted = AES.getInstance().decrypt(encrypted);
				JSONObject encryptedJo = new JSONObject(unencrpyted);
				userInfo.setPhone(encryptedJo.getString("phone"));
				userInfo.setName(encryptedJo.getString("name"));
				userInfo.setEmail(encryptedJo.getString("email"));
				userInfo.setSessionKey(encryptedJo
						.getString("sessionKey"));
				userInfo.setUid(encryptedJo.getLong("uid"));
				JSONObject user = body.getJSONObject("user");
				userInfo.setNickName(user.getString("nickName"));
				userInfo.setHeadUrl(user.getString("headUrl"));
				userInfo.setSex(user.getInt("sex"));
				if (user.has("authFlag")) {
					userInfo.setAuthFlag(user.getInt("authFlag"));
				}
				if (user.has("reason")) {
					userInfo.setReason(user.getString("reason"));
				}
				if (user.has("type")) {
					userInfo.setType(user.getInt("type"));
				}
				if (user.has("major")) {
					userInfo.setMajor(user.getString("major"));
				}
				userInfo.setHospital(user.getString("hospital"));
				userInfo.setDepartment(user.getString("department") == null ? "" : user.getString("department"));
				userInfo.setTitle(user.getString("title") == null ? ""	: user.getString("title"));
				JSONArray focusCats = body.getJSONArray("focusCats");
				String json = focusCats.toString();
				userInfo.setFocusCats(json.equals("") ? new JSONArray().toString() : json);
				List<Integer> focusTopics = new Gson().fromJson(
						focusCats.toString(),
						new TypeToken<List<Integer>>() {}.getType());
				userInfo.setLogin(true);
				PreferenceStore.saveObject(userInfo, "login_info",
						"user_info");
				SharedPreferencesCache.putLongConfigKey(
						"config",
						"uid", userInfo.getUid());
				SharedPreferencesCache.putStringConfigKey(
						"config",
						"sessionkey",
						userInfo.getSessionKey());
				DSApplication.deviceToken = userInfo.getSessionKey();
				if (0 != userInfo.getUid() && null != userInfo.getPhone()) {
					DSApplication.userInfo = userInfo;
					if (focusCats != null) {
						DSApplication.FOCUS_CATS = focusTopics;
					}
				}
				// The phone is stored in the "login_info" preferences through the context kept by
				// signIn, the same file and key the main path writes through
				// SharedPreferencesCache.
				SharedPreferences preferences=context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
				SharedPreferences.Editor et = preferences.edit();
				et.putString("phone", phone);
				et.commit();
			}
		} catch (final JSONException e) {
			appServer.sendExceptionMsg(e.getMessage(), ExceptionCode.LOGIN_EXCEPTION);
			e.printStackTrace();
			loginResult = -100;
		} catch (final Exception e) {
			appServer.sendExceptionMsg(e.getMessage(), ExceptionCode.LOGIN_EXCEPTION);
			e.printStackTrace();
			loginResult = -100;
		}
		return loginResult;
	}

	/**
	 * Starts a sign-in whose result is reported only through the LoginEvent posted by
	 * handleLoginResponse, or a toast on transport failure.
	 */
	@Override
	public void signIn(final String phone, final String password,
					   final Context context, final boolean shouldSkipFocusListActivity) {
		// Saved before the request is queued so the no-database fallback can reach
		// SharedPreferences when the reply arrives.
		this.context=context;
		EncryptedCommand command = new EncryptedCommand("user_user", "signin") {
			@Override
			public Object buildBody() {
				return null;
			}

			// Phone and password are written only into the JSONObject passed to changeEncypt;
			// buildBody returns null, so there is no plain body.
			@Override
			public void changeEncypt(JSONObject jsonObject) {
				try {
					jsonObject.put("phone", phone);
					jsonObject.put("pwd", password);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		JsonObjectRequest request = new JsonObjectRequest(
				Request.Method.POST,
				DSUrl.SERVER_URL,
				command,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						JSONObject re;
						try {
							re = new JSONObject(AES.getInstance()
									.decrypt(jsonObject.getString("data")));
							LogUtils.log(re.toString());
						} catch (Exception e) {
							// If "data" is missing or cannot be decrypted, the raw reply is parsed
							// instead; when it has no "result", handleLoginResponse hits its JSON
							// catch and the event reports -100.
							re = jsonObject;
							e.printStackTrace();
						}
						// Called outside the try so a LoginEvent is posted for every reply that
						// reaches this listener, decrypted or not.
						handleLoginResponse(re, phone, password,
								shouldSkipFocusListActivity);
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						{
							if(error!=null&&error.getMessage()!=null)
								LogUtils.log(error.getMessage());
						}
						// A transport failure shows a toast and closes any loading indicator but
						// posts no LoginEvent, so subscribers waiting on that event hear nothing.
						ToastUtil.showToast(context, "服务器正在开小差，请稍后再试...");
						ToastUtil.dismissLoading();
					}

				});
		HttpRequestQueue.getInstance().addRequest(request);
	}

	/**
	 * Refreshes the cached profile from the server and posts a BaseNetEvent tagged with the
	 * caller's tag: result 0 on success, the server code on rejection, 20 on a parse error and 10
	 * on a network error.
	 */
	@Override
	public void getUserInfo(final String tag) {
		EncryptedCommand command = new EncryptedCommand("user_user", "get_user_info") {
			@Override
			public Object buildBody() {
				return null;
			}
		};

		JsonObjectRequest request = new JsonObjectRequest(
				Request.Method.POST,
				DSUrl.SERVER_URL,
				command,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jo) {
						int result = 0;
						String msg = "";
						try {
							JSONObject re = new JSONObject(AES.getInstance()
									.decrypt(jo.getString("data")));
							LogUtils.log(re.toString());
							result = re.getInt("result");
							msg = re.getString("msg");
							// Only the outer result decides whether the profile is updated; the
							// head of the first rsps entry is not checked.
							if (result == 0) {
								JSONObject body = re.getJSONArray("rsps")
										.getJSONObject(0).getJSONObject("body");
								updateCurrentUserInfo(body);
							}
						} catch (Exception e) {
							// Marks decrypt or parse failures with code 20, replacing any server
							// result already read.
							result = 20;
							e.printStackTrace();
						} finally {
							// Posting in finally means exactly one event follows each reply;
							// updateCurrentUserInfo catches its own errors, so a partly applied
							// update still reports result 0.
							postUserInfoResult(tag, result, msg);
						}
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Code 10 marks a transport failure with the "check your network" text.
						int result = 10;
						String msg = "请检查网络";
						postUserInfoResult(tag, result, msg);
					}

				});
		HttpRequestQueue.getInstance().addRequest(request);
	}

	/**
	 * Overwrites fields of the existing DSApplication.userInfo in place and then saves it to the
	 * database and preferences; nothing happens when the body has no "user" object.
	 */
	private void updateCurrentUserInfo(JSONObject body) {
		if (body.has("user")) {
			JSONObject user;
			try {
				user = body.getJSONObject("user");
				// These fields are read with plain get and are required; the first missing one
				// throws, leaving earlier fields already changed and skipping both saves below.
				DSApplication.userInfo
						.setHeadUrl(user.getString("headUrl"));
				DSApplication.userInfo.setName(user.getString("name"));
				DSApplication.userInfo.setNickName(user
						.getString("nickName"));
				DSApplication.userInfo.setType(user.getInt("type"));
				DSApplication.userInfo.setSex(user.getInt("sex"));
				DSApplication.userInfo.setEducation(user
						.getString("education"));
				DSApplication.userInfo.setBirth(user.getString("birth"));
				DSApplication.userInfo.setInvCode(user
						.getString("invCode"));
				DSApplication.userInfo.setInvUrl(user.getString("invUrl"));
				DSApplication.userInfo.setEnounce(user
						.getString("enounce"));
				DSApplication.userInfo.setCvsid(user.getString("cvsid"));
				DSApplication.userInfo.setMedalSmallPicUrl(user.optString("medalPic",""));
				DSApplication.userInfo.setHospital(user.getString("hospital"));
				DSApplication.userInfo
						.setDepartment(user.getString("department") == null
								|| user.getString("department")
								.equals("") ? ""
								: user.getString("department"));
				DSApplication.userInfo
						.setTitle(user.getString("title") == null
								|| user.getString("title").equals("") ? ""
								: user.getString("title"));
				DSApplication.userInfo
						.setMajor(user.getString("major") == null
								|| user.getString("major").equals("") ? ""
								: user.getString("major"));
				DSApplication.userInfo.setAuthFlag(user
						.getInt("authFlag"));
				DSApplication.userInfo.setReason(user
						.getString("reason"));
				DSApplication.userInfo.setPoints(user.getInt("points"));

				DSApplication.userInfo.rank = user.getString("rank");
				DSApplication.userInfo.rankUrl = user.getString("rankUrl");
				DSApplication.userInfo.rankFlag = user.getBoolean("rankFlag");
				DSApplication.userInfo.expert = user.getString("expert");
				DSApplication.userInfo.organization = user.getString("organization");
				if (user.has("summary")) {
					DSApplication.userInfo.summary = user.getString("summary");
				}
				DSApplication.userInfo.subCount = user.getInt("subCount");
				DSApplication.userInfo.fansCount = user.getInt("fansCount");
				DSApplication.userInfo.vdoCount = user.getInt("vdoCount");
				DSApplication.userInfo.proCount = user.getInt("proCount");
				DSApplication.userInfo.vFlag = user.getInt("vFlag");

				DSApplication.userInfo.setUnreadNum(user.getInt("unreadNum"));
				DSApplication.userInfo.setYmMoneyAdr(user.getDouble("ymMoneyAdr"));
				DSApplication.userInfo.setYmMoneyIph(user.getDouble("ymMoneyIph"));
				DSApplication.userInfo.setMallUrl(user.getString("mallUrl"));
				DSApplication.userInfo.opened=user.getString("openid");
				DSApplication.userInfo.wechatName=user.getString("wechatName");
				if (user.has("studioId")) {
					DSApplication.userInfo.studioId = user.getLong("studioId");
				}

				// Persistence runs only after every field was read, so the database row and stored
				// object always match a complete refresh.
				if (userInfoDao == null) {
					userInfoDao = DBhelper.getHelper().getDao(UserInfo.class);
				}
				userInfoDao.createOrUpdate(DSApplication.userInfo);
				PreferenceStore.saveObject(DSApplication.userInfo, "login_info", "user_info");
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds and posts the BaseNetEvent for getUserInfo, filling a default message for the two
	 * local failure codes.
	 */
	private void postUserInfoResult(String tag, int result, String msg) {
		BaseNetEvent e = new BaseNetEvent();
		// Code 0 keeps whatever msg the server sent; 10 and 20 get their network or server-busy
		// text only when msg is empty; any other server code passes its msg through unchanged.
		switch (result) {
		case 0:

			break;
		case 10:
			msg = msg.equals("") ? "请检查网络" : msg;
			break;
		case 20:
			msg = msg.equals("") ? "服务器正在开小差，请稍后再试..." : msg;
			break;
		}

		// The tag lets each subscriber pick out the refresh it asked for, since every getUserInfo
		// reply goes out on the default EventBus.
		e.setFailedMsg(msg);
		e.setResult(result);
		e.setTag(tag);
		EventBus.getDefault().post(e);
	}
}
