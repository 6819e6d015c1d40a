/*
 * Fetches a saved video and its parts from the server and decrypts the reply. Each request posts
 * exactly one SaveVideoDataEvent on the default EventBus. That event is SUCCESS with the assembled
 * SaveVideoBean, or EMPTY with the server message when result is nonzero. When parsing or the
 * network fails, the event has no fields set. A video without parts gets a single ClassifyBean
 * built from its own fields, so a successful event always lists at least one part.
 */
package cn.org.dalrifen.solterex.engine.manager.impl;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.ClassifyBean;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoBean;
import cn.org.dalrifen.solterex.engine.manager.VideoServerManager;
import cn.org.dalrifen.solterex.net.HttpRequestQueue;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.SaveVideoDataEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.aes.AES;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoServerManagerImpl implements VideoServerManager {

	/**
	 * 获取保存的视频数据
	 */
	@Override
	public void getSaveVideo(final Long vdoid, final int src) {
		// The request body carries the video id and source given by the caller.
		StudioRequest command = new StudioRequest(new StudioRequest.BodyBuilder(
				"video_video", "get_save_video") {
					@Override
					public void putBody(JSONObject body) throws JSONException {
						body.put("vdoid", vdoid);
						body.put("src", src);				
					}
		});
		
		//放入网络请求队列中
		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				DSUrl.SERVER_URL, command, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							// The real reply is the decrypted "data" field, parsed again as JSON.
							String conent = response.getString("data");
							conent = AES.getInstance().decrypt(conent);
							response = new JSONObject(conent);
							int result = response.getInt("result");
							if (result == 0) {
								JSONArray rsps = null;
								JSONObject body = null;
								rsps = response.getJSONArray("rsps");
								body = rsps.getJSONObject(0)
										.getJSONObject("body");

								// 封装数据
								JSONObject videoJson = body.getJSONObject("video");
								JSONArray classffyArray = body.getJSONArray("classify");

								Gson gson = new Gson();
								SaveVideoBean videoBean = gson.fromJson(
										videoJson.toString(), SaveVideoBean.class);
								// The user id comes from the current user, and the loop below
								// copies it to every part.
								videoBean.uid = DSApplication.userInfo.uid;
								
								
								List<ClassifyBean> classifyList = gson.fromJson(
										classffyArray.toString(),
										new TypeToken<List<ClassifyBean>>() {
										}.getType());
								// Guards against Gson producing null for the parts list, so the
								// size check below is safe.
								if (classifyList == null) classifyList = new ArrayList<ClassifyBean>();
								//如果分类数据为空
								//兼容不存在分集信息的视频 ，如果这个视频不存在分集信息
								//需要把此视频的信息保存到分集信息
								if (classifyList.size()==0) {
									videoBean.isMultiPart = false;
									// duration is in minutes and is formatted as HH:mm in GMT,
									// then turned back into minutes. For example, 90 becomes
									// 5,400,000 ms, then "01:30", then 1*60+30, giving "90分钟".
									long durationTime = videoBean.duration*60*1000;
									SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
									dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
									String[] time = dateFormat.format(durationTime).split(":");
									// A blank file size becomes "未知". A null fileSize throws on
									// trim, and the outer catch then posts a bare event.
									classifyList.add(new ClassifyBean(videoBean.uid,videoBean.vdoid,videoBean.title,
									StringUtil.isEmpty(videoBean.fileSize.trim())?"未知":videoBean.fileSize, videoBean.coverpicUrl, 
									Integer.parseInt(time[0])*60+Integer.parseInt(time[1])+"分钟", videoBean.newUrl, videoBean.qvid, 
									videoBean.downUrl, videoBean.classifyId));
								}
								//传递vdoid以及uid
								for (ClassifyBean classifyBean : classifyList) {
									// Every part takes the video's cover, video id and user id; an
									// empty file size becomes "未知".
									classifyBean.coverpicUrl = videoBean.coverpicUrl;
									classifyBean.vdoid = videoBean.vdoid;
									classifyBean.uid = videoBean.uid;
									classifyBean.fileSize = StringUtil.isEmpty(classifyBean.fileSize)?"未知":classifyBean.fileSize;
								}
								videoBean.classify = classifyList;

								SaveVideoDataEvent event = new SaveVideoDataEvent();
								event.resultType = AppEngine.ServerResultType.SUCCESS;
								event.saveVideoBean = videoBean;
								EventBus.getDefault().post(event);

							} 
							// result != 0 证明没有数据  发送EMPTY
						    else {
								// A nonzero result posts EMPTY with the server's "msg" text.
								SaveVideoDataEvent event = new SaveVideoDataEvent();
								event.resultType = AppEngine.ServerResultType.EMPTY;
								event.failMsg = response.getString("msg");
								EventBus.getDefault().post(event);
							}

						} catch (Exception e) {
							e.printStackTrace();
							// Any exception while decrypting, parsing or building the beans posts
							// an event with resultType unset.
							SaveVideoDataEvent event = new SaveVideoDataEvent();
							EventBus.getDefault().post(event);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtils.i("VideoServerManagerImpl.class-->getSaveVideoDataFromNet:"+error.toString());
						// A network error posts the same bare event as a parse failure, so
						// listeners cannot tell the two apart.
						EventBus.getDefault().post(
								new SaveVideoDataEvent());
					}
				});
		HttpRequestQueue.getInstance().addRequest(request);
	}
	
}
