/*
 * Web page screen built on BaseWebActivity that adds one bridge handler, which the page calls to
 * share its rank to WeChat Moments through ShareSDK. Messages without a registered name go to the
 * bridge's default handler. The share data comes from the page as JSON, and every outcome is
 * reported with a toast.
 */
package cn.org.dalrifen.solterex.view.activity;

import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RankActivity extends BaseWebActivity {

	@Override
	protected void initViews() {
		super.initViews();
	}
	
	
	@Override
	protected void initData() {
		// The parent's initData runs first so webView is already set up when the handlers are
		// registered.
		super.initData();
		webView.setDefaultHandler(new DefaultHandler());
		webView.registerHandler("shareMyRank2Circle", new BridgeHandler() {
			
			@Override
			public void handler(String data, CallBackFunction function) {
				shareToWechatMoments(data);
			}
		});
		
	}

	private void shareToWechatMoments(String data) {
		try {
			// Requires the keys "title", "url" and "breif"; any missing key throws JSONException,
			// which is logged, and nothing is shared.
			JSONObject jso = new JSONObject(data);
			String title = jso.getString("title");
			String link = jso.getString("url");
			String brief = jso.getString("breif");


			Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
			Platform.ShareParams sp = new Platform.ShareParams();
			sp.setShareType(1);
			sp.setShareType(4);
			sp.setTitle(title);
			sp.setText(brief);
			sp.setUrl(link);
			sp.setImageUrl("http://img.share.example/www/doctor.png");
			// The listener is set before share so that every outcome (error, success or cancel)
			// shows a toast.
			plat.setPlatformActionListener(new PlatformActionListener() {
				
				@Override
				public void onError(Platform platform, int action, Throwable t) {
					ToastUtil.show(RankActivity.this, "分享失败");
				}
				
				@Override
				public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
					ToastUtil.show(RankActivity.this, "分享成功");
				}
				
				@Override
				public void onCancel(Platform platform, int action) {
					ToastUtil.show(RankActivity.this, "取消分享");
				}
			});
			plat.share(sp);


		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
