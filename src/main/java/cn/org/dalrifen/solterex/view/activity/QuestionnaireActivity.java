/*
 * Shows a questionnaire page from the url extra in a JavaScript-bridge WebView. The page can close
 * the activity or push a new points total, which is saved for the current user and announced on
 * the EventBus. On back, once the page has finished loading, the activity asks the page through
 * the isAnswer handler whether it was answered and shows a confirmation dialog when it was not.
 * The WebView is destroyed together with the activity.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.view.customview.RedAndGrayDialog;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;

import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_quesionnaire)
public class QuestionnaireActivity extends BaseActivity  implements RedAndGrayDialog.OnNegativeClickListener, RedAndGrayDialog.OnPositiveClickListener, 
TitleBarView.OnLeftViewClickListener{

	/**
	 * Filled from the "url" extra before afterViews runs; loadUrl gets it as it stands, even when
	 * the extra was absent.
	 */
	@Extra
	String url;
	@ViewById
	BridgeWebView webView;
	@ViewById
	TitleBarView titleBar;

	private Dao<UserInfo, Long> userDao;
	
	/**
	 * Runs after the views are bound, which is why webView and titleBar can be used directly here.
	 */
	@AfterViews
	public void afterViews(){

		userDao = DBhelper.getHelper().getDao(UserInfo.class);

		titleBar.setOnleftClickListener(this);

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
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);//DOM storage API
		settings.setGeolocationEnabled(true);//启用地理定位
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		webView.registerHandler("finish", new BridgeHandler() {
			
			@Override
			public void handler(String data, CallBackFunction function) {
				finish();
			}
		});
		
		// Calls super first so the bridge client's own page-finished handling still runs before
		// pageLoaded is set.
		webView.setWebViewClient(new BridgeWebViewClient(webView) {
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				pageLoaded = true;
			}
			
		});
		webView.registerHandler("setPoint", new BridgeHandler() {
			
			@Override
			public void handler(String data, CallBackFunction function) {
				// Same contract as in the push page: {"point":n} replaces the points, saves them
				// and posts the notify event, and empty data is ignored.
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
		
		
		
		webView.loadUrl(url);
	}

	@Override
	public void onLeftClick() {
		onBackPressed();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseWebView();
	}

	private void releaseWebView() {
		if(webView != null){
			webView.removeAllViews();
			webView.destroy();
		}
		webView = null;
	}
	
	@Override
	public void onBackPressed() {
		// Until the first onPageFinished, back finishes without asking the page.
		if(pageLoaded){
			webView.callHandler("isAnswer", "", new CallBackFunction() {
				
				@Override
				public void onCallBack(String data) {
					try {
						JSONObject json = new JSONObject(data);
						// Only an explicit "isAnswer": false opens the dialog; true, a missing key
						// or unparsable data all finish.
						if(json.has("isAnswer") && !json.getBoolean("isAnswer")){
							showExitDialog();
						}else{
							finish();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						finish();
					}
				}
			});
		}else{
			finish();
		}
	}
	private RedAndGrayDialog exitDialog;
	
	private void showExitDialog(){
		// Built once and reused on later back presses.
		if(exitDialog == null){
			exitDialog = new RedAndGrayDialog(this)
			.setCancelText(R.string.questionnaire_negativetext)
			.setConfirmText(R.string.questionnaire_positivetext)
			.setTipsText(R.string.questionnaire_tipstext)
			.setOnPositiveClickListener(QuestionnaireActivity.this)
			.setOnNegativeClickListener(QuestionnaireActivity.this);
		}
		exitDialog.show();
	}

	@Override
	public void onPositiveClick() {
		exitDialog.dismiss();
	}
	
	@Override
	public void onNegativeClick() {
		exitDialog.dismiss();
		finish();
	}
	/**
	 * False until the first page finish and never set back to false.
	 */
	private boolean pageLoaded;
}
