/*
 * Process-wide holder for one Volley RequestQueue. init must run with a Context before addRequest
 * does anything. Tags of added requests go into a static list so cancelRequest can cancel by
 * substring. addRequestNew and cancelRequestByTag bypass that list.
 */
package cn.org.dalrifen.solterex.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

public class HttpRequestQueue {
	private static HttpRequestQueue mInstance;
	private RequestQueue mRequestQueue;
	private Context mContext;
	public static ArrayList<String> tagList;

	public HttpRequestQueue(){
		tagList = new ArrayList<String>();
	}

	public static HttpRequestQueue getInstance() {
		if (mInstance == null) {
			mInstance = new HttpRequestQueue();
		}
		
		return mInstance;
	}

	public void init(Context context) {
		mContext = context;
		mRequestQueue = getRequestQueue();
	}

	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(mContext);
		}

		return mRequestQueue;
	}

	public void addRequest(Request req) {
		if (mRequestQueue != null) {
			mRequestQueue.add(req);
			
			if(req.getTag()!=null){
				tagList.add(req.getTag().toString());
			}

		}
	}

	public void cancelRequest(String tag) {
		for (String post_tag:tagList) {
			// A tag "MainActivity" cancels "MainActivity12345" and any other recorded tag
			// containing it; recorded tags are not removed after cancelling.
			if (post_tag.contains(tag)) {
				mRequestQueue.cancelAll(post_tag);
			}
		}
	}

	public void addRequestNew(Request req) {
		if (mRequestQueue != null) {
			mRequestQueue.add(req);
		}
	}

	public void cancelRequestByTag(String tag) {
		mRequestQueue.cancelAll(tag);
	}

}
