/*
 * Hosts a web page inside BaseWebActivity and connects it to native features through jsbridge
 * handlers. The page pushes data in through registered handlers: title, share-button visibility,
 * balance and point, payment parameters, and close or navigate requests. Native code calls into
 * the page with getShareInfo when the right button is tapped, and with onPayResultListener when a
 * payment outcome arrives. The balance and point cached by setBalance go back to the caller as the
 * activity result when the page closes. onCreate registers with EventBus and the PayManager
 * singleton, and onDestroy undoes both and releases the share presenter.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.engine.listener.SharePresentable;
import cn.org.dalrifen.solterex.engine.manager.PayManager;
import cn.org.dalrifen.solterex.engine.presenter.SharePresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.DefaultShareListener;
import cn.org.dalrifen.solterex.engine.presenter.impl.SharePresenterImpl2;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分流水
 */
public class CreditJournalActivity extends BaseWebActivity implements SharePresentable,PayManager.OnPayListener {
    /**
     * Codes sent to the page through onPayResultListener as a decimal string: 1 for success, 2 for
     * failure or cancel, 3 for missing or malformed payment data.
     */
    private static final int PAY_RESULT_SUCCESS = 1;
    private static final int PAY_RESULT_FAILED = 2;
    private static final int PAY_RESULT_ERROR = 3;
    private SharePresenterImpl2 sharePresenter;
    /**
     * -1 means not yet received from the page; onCloseClick returns a result only after setBalance
     * has overwritten both fields.
     */
    private double ybBalance = -1;//用于回传的yb余额
    private int ybPoint = -1;//用于回传的yb积分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onCloseEvent receive BaseResultEvent posts; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Makes this activity the PayManager listener so the onPay* callbacks reach it; onDestroy
        // calls unregister.
        PayManager.getInstance().register(this);
        sharePresenter = new SharePresenterImpl2();
        sharePresenter.setShareListener(new DefaultShareListener());
    }

    @Override
    protected void onRightClick() {
        // Asks the page for share data; the reply arrives in onCallBack as a JSON string with
        // title, brief and shareUrl.
        webView.callHandler("getShareInfo","data from Java",new CallBackFunction(){
            @Override
            public void onCallBack(String data) {
                try {
                    // getString throws JSONException when any of the three keys is missing, so a
                    // partial reply shares nothing and only prints the stack trace.
                    JSONObject object = new JSONObject(data);
                    String title = object.getString("title");
                    String brief = object.getString("brief");
                    String shareUrl = object.getString("shareUrl");

                    // An empty brief becomes a single space, e.g.
                    // {"title":"T","brief":"","shareUrl":"u"} is shared with brief " "; the id is
                    // fixed at 0 and the from-type at 3.
                    ShareInfoBean shareInfo = new ShareInfoBean()
                            .setId(0L)
                            .setShareTitle(title)
                            .setShareBrief(StringUtil.isEmpty(brief)?" ":brief)
                            .setShareUrl(shareUrl)
                            .setFromType(3);
                    sharePresenter.share(CreditJournalActivity.this,shareInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCloseClick() {
        // Both values must have come from setBalance; otherwise the activity finishes without
        // setResult, and the caller gets the default result.
        if (ybBalance != -1 && ybPoint != -1) {
            Intent intent = new Intent();
            intent.putExtra("yb_balance", ybBalance);
            intent.putExtra("yb_point", ybPoint);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first, and closes (with any cached result) only when no
        // earlier page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            onCloseClick();
        }
    }

    @Override
    protected void initWebSettings() {
        // Keeps the base settings, then turns off the cache so pages are fetched from the network
        // each time.
        super.initWebSettings();
        //设置无缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    protected void initData() {
        super.initData();
        // A close requested by the page goes through onCloseClick, so it also returns the cached
        // balance and point.
        webView.registerHandler("closeAct", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                onCloseClick();
            }
        });
        webView.registerHandler("hideShareBtn",new BridgeHandler(){
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject object = new JSONObject(data);
                    // Acts only when isHide is present; true makes the share button INVISIBLE,
                    // which keeps its layout space, and false shows it.
                    if(object.has("isHide")){
                        rightButton.setVisibility(object.getBoolean("isHide")? View.INVISIBLE:View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("go2MissionAct", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                startActivity(new Intent(CreditJournalActivity.this, MissionActivity_.class));
            }
        });

        webView.registerHandler("setTitle", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing title key throws and leaves the current title unchanged.
                    String title = jsonObject.getString("title");
                    titleView.setText(title);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("setBalance", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored. For {"balance":12.5,"point":300} both fields are set; if
                // point is missing, getInt throws after balance is already stored, so ybPoint
                // stays -1 and no result is returned.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        ybBalance = jsonObject.getDouble("balance");
                        ybPoint = jsonObject.getInt("point");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        webView.registerHandler("invokeWechatPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // All six keys are required, and any missing one throws before wechatPay
                        // runs; the outcome later arrives through the OnPayListener methods.
                        PayManager.getInstance().wechatPay(jsonObject.getString("partnerid"),
                                jsonObject.getString("prepayid"),
                                jsonObject.getString("package"),
                                jsonObject.getString("noncestr"),
                                jsonObject.getString("timestamp"),
                                jsonObject.getString("sign"));
                    } catch (JSONException e) {
                        // A malformed payload reports code 3 to the page at once, since no pay
                        // call was made.
                        showToast("数据错误");
                        notifyPayResult(PAY_RESULT_ERROR);
                        e.printStackTrace();
                    }
                } else {
                    notifyPayResult(PAY_RESULT_ERROR);
                    showToast("数据错误");
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCloseEvent(BaseResultEvent event) {
        // Only this tag finishes the page, and it calls finish directly rather than onCloseClick,
        // so no balance result is set on this path.
        if (event.tag.equals("MissionActivity_tag_close_page")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and nulled so initSharePresent returns null after destruction.
        if(sharePresenter != null){
            sharePresenter.release();
            sharePresenter = null;
        }
        PayManager.getInstance().unregister();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化分享组件
     */
    @Override
    public SharePresenter initSharePresent() {
        // Returns the presenter built in onCreate, which is null before onCreate and after
        // onDestroy.
        return sharePresenter;
    }

    //支付结果回调
    @Override
    public void onPaySuccess() {
        notifyPayResult(PAY_RESULT_SUCCESS);
    }

    @Override
    public void onPaying() {
        //無回調
    }

    @Override
    public void onPayFailed() {
        notifyPayResult(PAY_RESULT_FAILED);
    }

    @Override
    public void onPayCancel() {
        // Cancel sends the same code as failure, so the page cannot tell the two apart.
        notifyPayResult(PAY_RESULT_FAILED);
    }

    private void notifyPayResult(int result){
        // Sends the code as a string, e.g. success sends "1"; the page's reply is only logged.
        webView.callHandler("onPayResultListener", String.valueOf(result), new CallBackFunction(){

            @Override
            public void onCallBack(String data) {
                LogUtils.log("data: " + data);
            }
        });
    }
}
