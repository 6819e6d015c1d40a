/*
 * Lets the invite web page trigger social sharing. initData registers a JS bridge handler, and the
 * page sends it a JSON string naming a target plus the invite's title, brief and link.
 * handleShareMessage routes that to one of four share methods. Each share method builds a fresh
 * Platform.ShareParams, looks up its ShareSDK platform, attaches the shared shareListener and
 * starts the share, so every platform's outcome ends in the same kind of toast.
 */
package cn.org.dalrifen.solterex.view.activity;

import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteActivity extends BaseWebActivity {

  /**
   * One listener instance is attached to all four platforms, so success, error and cancel show the
   * same toast whichever platform was used; the platform and action arguments are not inspected.
   */
  PlatformActionListener shareListener = new PlatformActionListener() {
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
      ToastUtil.show(InviteActivity.this, "分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
      ToastUtil.show(InviteActivity.this, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
      ToastUtil.show(InviteActivity.this, "取消分享");
    }
  };

  @Override
  protected void initData() {
    // Messages the page sends without a handler name go to the DefaultHandler; only the named
    // handler below leads to sharing.
    webView.setDefaultHandler(new DefaultHandler());
    webView.registerHandler("shareMyRank2Circle", new BridgeHandler() {

      @Override
      public void handler(String s, CallBackFunction function) {
        // The raw string from the page is passed on unchanged, and the callback function is not
        // called here.
        handleShareMessage(s);
      }
    });
  }

  // "type" selects the target: 1 WeChat, 2 WeChat Moments, 3 QQ, 4 QZone
  private void handleShareMessage(String data) {
    try {
      // Expects a JSON object such as {"type":3,"title":"T","brief":"B","InvUrl":"U"}, where the
      // key InvUrl is case-sensitive. If the string is not JSON or any of the four keys is
      // missing, a JSONException jumps to the catch and nothing is shared.
      JSONObject jsonObject = new JSONObject(data);
      int which = jsonObject.getInt("type");
      String title = jsonObject.getString("title");
      String brief = jsonObject.getString("brief");
      String invUrl = jsonObject.getString("InvUrl");
      // A type outside 1 to 4 matches no case and is silently ignored; for example, type 5 does
      // nothing.
      switch (which) {
        case 1:
          shareToWechat(title, brief, invUrl);
          break;
        case 2:
          shareToWechatMoments(title, brief, invUrl);
          break;
        case 3:
          shareToQq(title, brief, invUrl);
          break;
        case 4:
          shareToQZone(title, brief, invUrl);
          break;
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void shareToWechat(String title, String brief, String invUrl) {
    Platform.ShareParams shareParams = new Platform.ShareParams();
    shareParams.setShareType(1);
    shareParams.setShareType(4);
    shareParams.setTitle(title);
    shareParams.setText(brief);
    // For WeChat the link travels in the url field, whereas QQ and QZone below carry it in
    // titleUrl and siteUrl.
    shareParams.setUrl(invUrl);
    shareParams.setImageUrl("http://img.medshare.example/www/logo.png");

    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
    wechat.setPlatformActionListener(shareListener);
    // share only starts the action; its result arrives later through shareListener.
    wechat.share(shareParams);
  }

  private void shareToWechatMoments(String title, String brief, String invUrl) {
    Platform.ShareParams shareParams = new Platform.ShareParams();
    shareParams.setShareType(1);
    shareParams.setShareType(4);
    shareParams.setTitle(title);
    shareParams.setText(brief);
    shareParams.setUrl(invUrl);
    shareParams.setImageUrl("http://img.medshare.example/www/logo.png");

    Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
    wechat.setPlatformActionListener(shareListener);
    wechat.share(shareParams);
  }

  private void shareToQq(String title, String brief, String invUrl) {
    Platform.ShareParams shareParams = new Platform.ShareParams();
    shareParams.setTitle(title);
    shareParams.setTitleUrl(invUrl);
    shareParams.setText(brief);
    shareParams.setImageUrl("http://img.medshare.example/www/logo.png");
    // The site name shown with the share reuses the invite title, and the site link reuses the
    // invite link.
    shareParams.setSite(title);
    shareParams.setSiteUrl(invUrl);

    Platform qq = ShareSDK.getPlatform(QQ.NAME);
    qq.setPlatformActionListener(shareListener);
    qq.share(shareParams);
  }

  private void shareToQZone(String title, String brief, String invUrl) {
    Platform.ShareParams shareParams = new Platform.ShareParams();
    shareParams.setTitle(title);
    shareParams.setTitleUrl(invUrl);
    shareParams.setText(brief);
    shareParams.setImageUrl("http://img.medshare.example/www/logo.png");
    shareParams.setSite(title);
    shareParams.setSiteUrl(invUrl);

    Platform qZone = ShareSDK.getPlatform(QZone.NAME);
    qZone.setPlatformActionListener(shareListener);
    qZone.share(shareParams);
  }
}
