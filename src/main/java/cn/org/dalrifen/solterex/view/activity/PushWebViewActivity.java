/*
 * Hosts a web page in a JavaScript-bridge WebView, with a title bar and a share button whose
 * content comes from intent extras. initView binds the views and initData then reads the extras,
 * configures the WebView, registers the bridge handlers the page may call and loads the URL.
 * Because initData writes to views found in initView, initView has to run first. The selectImage
 * handler and onActivityResult share selectImageCallback, so an image picked in another activity
 * can be sent back to the page. On destroy the WebView is released and an event may be posted so
 * another screen refreshes.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.listener.SharePresentable;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.presenter.SharePresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.SharePresenterImpl2;
import cn.org.dalrifen.solterex.engine.presenter.impl.DefaultShareListener;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ImageCompressor;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.view.ImageSelectorActivity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;

import java.sql.SQLException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PushWebViewActivity extends BaseActivity implements SharePresentable{

	/**
	 * When this extra is false, back always finishes instead of walking the WebView history; it
	 * defaults to true.
	 */
	public static final String OPT_BACK_FLAG = "opt_back_flag";
	/**
	 * Its value is appended to TARGET_URL as it stands, with no separator added.
	 */
	public final static String TARGET_PARAMS = "taget_params";
	public final static String TARGET_URL = "taget_url";
	public final static String PAGE_TYPE = "page_type";
	/**
	 * The share extras are optional: a missing share URL falls back to TARGET_URL and a missing
	 * share title to PAGE_TITLE.
	 */
	public static final String SHARE_URL = "push_act_share_url";
	public static final String SHARE_PIC = "share_pic_url";
	public static final String SHARE_TITLE = "share_url";
	public static final String SHARE_CONTENT = "shareContent";
	public static final String PAGE_TITLE = "page_title";
	/**
	 * When true, the topic title set in initData replaces both PAGE_TITLE and the default title.
	 */
	public static final String FROM_TOPIC = "from_topic";


	private BridgeWebView webView;
	private LinearLayout contentErrorLayout;
	private String pageTitle;
	private FrameLayout contentLayout;
	private TextView titleView;
	private DSTextView rightButton;
	private String shareTitle;
	private String targetUrl;
	private String shareLink;
	/**
	 * Holds the page's callback from selectImage until onActivityResult delivers the picked image;
	 * only the most recent request is kept.
	 */
	private CallBackFunction selectImageCallback;
	private SharePresenterImpl2 sharePresenter;
	private Dao<UserInfo, Long> userDao;
	private String sharePicUrl;
	private String shareContent;

	@Override
	protected void initData() {
		userDao = DBhelper.getHelper().getDao(UserInfo.class);
		
		targetUrl = getIntent().getStringExtra(TARGET_URL);
		shareLink = getIntent().getStringExtra(SHARE_URL);
		sharePicUrl = getIntent().getStringExtra(SHARE_PIC);
		// isEmpty covers both null and "", so either falls back to the page URL.
		if(TextUtils.isEmpty(shareLink)){
			shareLink = targetUrl;
		}
		
		pageTitle = getIntent().getStringExtra(PAGE_TITLE);
		shareTitle = getIntent().getStringExtra(SHARE_TITLE);
		if(TextUtils.isEmpty(shareTitle)){
			shareTitle = pageTitle;
		}
		shareContent = getIntent().getStringExtra(SHARE_CONTENT);
		// The title falls back to a fixed text only when PAGE_TITLE is null, and the topic check
		// below can still replace it.
		titleView.setText(pageTitle == null?"活动详情":pageTitle);
		boolean isFromTopic = getIntent().getBooleanExtra(FROM_TOPIC, false);
		if(isFromTopic){
			titleView.setText("内容详情");
		}		

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); 
		settings.setSupportZoom(true);  
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setSupportMultipleWindows(false);
		settings.setLoadWithOverviewMode(true); 

		settings.setAppCacheEnabled(true);
		// These setters exist only from the API levels checked, so the guards keep older devices
		// from calling them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			settings.setMediaPlaybackRequiresUserGesture(false);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);//DOM storage API
		settings.setGeolocationEnabled(true);//启用地理定位
		// LOAD_NO_CACHE makes every load go to the network, even though the app cache and storage
		// are enabled above.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// The error layout is hidden 1.5 s later whatever the load outcome is, and it is also
		// hidden at once below when a URL exists.
		contentErrorLayout.postDelayed(new Runnable() {

			@Override
			public void run() {
				contentErrorLayout.setVisibility(View.GONE);
			}
		},1500);

		// Handler names are the contract with the page's script; handlers that don't parse data
		// ignore it and never answer through function.
		webView.registerHandler("go2AuthAct", new BridgeHandler() {

			@Override
			public void handler(String data, CallBackFunction function) {
				goToCompleteProfile();
			}
		});
		// startActivityByName appends "_", so this resolves to MySurveyActivity_ in this package.
		webView.registerHandler("go2MySurveryAct", new BridgeHandler() {

			@Override
			public void handler(String data, CallBackFunction function) {
				startActivityByName("MySurveyActivity");

			}
		});

		webView.registerHandler("setTitle", new BridgeHandler() {

			@Override
			public void handler(String data, CallBackFunction function) {
				// The page must send {"title": "..."}; bad JSON or a missing key is logged and the
				// current title stays.
				try {
					JSONObject jso = new JSONObject(data );
					String titleText = jso.getString("title");
					titleView.setText(titleText);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		webView.registerHandler("setPoint", new BridgeHandler() {

			@Override
			public void handler(String data, CallBackFunction function) {
				// Example: {"point":120} sets the in-memory points to 120, saves the user row and
				// posts the notify event. Empty data is ignored, and if the save fails the
				// in-memory value stays changed but no event is posted.
				if(!TextUtils.isEmpty(data)){
					try {
						JSONObject jso = new JSONObject(data);
						DSApplication.userInfo.points = jso.getInt("point");
						userDao.update(DSApplication.userInfo);
						EventBus.getDefault().post(new BaseResultEvent(0, "profilefragment_notify_point_view"));
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		});		
		
		webView.registerHandler("joinSuccess", new BridgeHandler() {

			@Override
			public void handler(String data, CallBackFunction function) {
				 // This only records the result; the caller sees RESULT_OK once the activity
				 // finishes.
				 setResult(RESULT_OK);
			}
		});
		webView.registerHandler("selectImage", new BridgeHandler() {

			@Override
			public void handler(String data, CallBackFunction function) {
				// The progress dialog opened here is closed in onActivityResult, whether a picture
				// was picked or the pick was cancelled.
				showProgressDlg();
				ImageSelectorActivity.start(PushWebViewActivity.this, 1, 2, false, false, false);
				selectImageCallback = function;
			}
		});
		
		webView.registerHandler("closeAct", new BridgeHandler() {
			
			@Override
			public void handler(String data, CallBackFunction function) {
				finish();
			}
		});
		
		if(targetUrl != null){
			contentErrorLayout.setVisibility(View.GONE);
			// Example: a URL "page" with params "?id=5" loads "page?id=5"; with no params the URL
			// loads unchanged.
			webView.loadUrl(targetUrl +( TextUtils.isEmpty(getIntent().getStringExtra(TARGET_PARAMS)) ? "" : getIntent().getStringExtra(TARGET_PARAMS)));
		}else{
			// With no URL the content area is replaced by the error view, although the handlers
			// above stay registered.
			contentLayout.removeAllViews();
			contentLayout.addView(createErrorView(SHOW_MSG_ERROR));
		}

		sharePresenter = new SharePresenterImpl2();
		sharePresenter.setShareListener(new DefaultShareListener());

	}

	protected void initLayout() {
		setContentView(R.layout.activity_push_webview);

	}

	@Override
	protected void initView() {
		initLayout();
		webView = (BridgeWebView)findViewById(R.id.wv_news_detail);
		contentErrorLayout = (LinearLayout)findViewById(R.id.ll_error);
		contentLayout = (FrameLayout)findViewById(R.id.fl_content);

		titleView = (TextView)findViewById(R.id.tv_title);
		rightButton = (DSTextView)findViewById(R.id.tv_right_btn);
		rightButton.setText("分享");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty share content is sent as a single space, so the brief is never empty.
				ShareInfoBean shareInfo = new ShareInfoBean().setShareTitle(shareTitle).setShareBrief(StringUtil.isEmpty(shareContent)?" ":shareContent).setShareUrl(shareLink).setShareImg(sharePicUrl).setId(0).setFromType(3);
				sharePresenter.share(PushWebViewActivity.this, shareInfo);
			}
		});
		findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back steps through the page history only when history exists and OPT_BACK_FLAG allows
		// it.
		if(webView.canGoBack() && getIntent().getBooleanExtra(OPT_BACK_FLAG, true)){
			webView.goBack();

		}else{

			finish();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		webView.onPause();	
	}

	@Override
	public void onResume() {
		super.onResume();

		webView.onPause();
		webView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the presence of PAGE_TYPE matters here; its value is never read.
		if(getIntent().getStringExtra(PAGE_TYPE) != null){
			BaseResultEvent event = new BaseResultEvent();
			event.tag = "post_data_to_refresh_SurveyFragment";
			EventBus.getDefault().post(event);
		}
		
		if(webView != null){
			webView.removeAllViews();
			webView.destroy();
		}
		// Cleared after destroy so the instance is no longer held after this point.
		webView = null;
	}

	private void goToCompleteProfile(){
		Intent optIntent = new Intent(this, CompleteProfileActivity_.class);
		optIntent.putExtra("act_type", 2);
		startActivity(optIntent);
	}
	
	@SuppressWarnings("unchecked")
	private void startActivityByName( String name){
		try {
			Class<Activity> mc = (Class<Activity>) Class.forName("cn.org.dalrifen.solterex.view.activity."+ name + "_");
			Intent optIntent = new Intent(this, mc);
			startActivity(optIntent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK only closes the progress dialog, so a pending
		// selectImage callback never receives a reply.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			// result of the image selector
			case 66:
				ArrayList<String> imageList = (ArrayList<String>) data.getSerializableExtra("outputList");
				if(imageList != null && imageList.size()>0){
					// Only the first selected path is used; if compression throws, path keeps the
					// original file.
					String path = imageList.get(0);
					try {
						path = ImageCompressor.create(getResources().getDisplayMetrics()).compress(path);
					} catch (java.io.IOException e) {
						// The uncompressed image is sent when compressing fails.
						LogUtils.e(e);
					}
					LogUtils.log(path);
					// The page receives {"image": path}; if put fails, it receives {} instead.
					if(selectImageCallback != null){
						JSONObject result = new JSONObject();
						try {
							result.put("image", path);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						selectImageCallback.onCallBack(result.toString());
					}
				}
				// The progress dialog closes here even when the list was null or empty.
				closeProgressDlg();
				break;

			default:
				break;
			}
		}else{
			closeProgressDlg();
		}
	}

	@Override
	public SharePresenter initSharePresent() {
		return sharePresenter;
	}
}
