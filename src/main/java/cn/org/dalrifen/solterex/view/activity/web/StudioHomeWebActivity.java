/*
 * Hosts a studio home page in the BridgeWebView provided by BaseWebViewActivity and links it to
 * native screens and sharing. The title bar is hidden, but its right-hand action asks the page for
 * share data through the "getShareInfo" bridge handler. It builds a ShareInfoBean from the JSON
 * reply and passes it to the SharePresenterImpl2 created in initData. Each completed share posts a
 * "share_points" request for the current url. Two handlers the page can call open
 * SubjectIntroduceActivity_ with ids and titles from the page's JSON. onDestroy releases the
 * presenter and cancels requests queued under this activity's toString().
 */
package cn.org.dalrifen.solterex.view.activity.web;

import android.view.View;

import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.engine.presenter.ShareCallback;
import cn.org.dalrifen.solterex.engine.presenter.impl.DefaultShareListener;
import cn.org.dalrifen.solterex.engine.presenter.impl.SharePresenterImpl2;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.view.activity.SubjectIntroduceActivity_;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.sharesdk.framework.Platform;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonParser;

import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作室官网首页
 */

public class StudioHomeWebActivity extends BaseWebViewActivity implements TitleBarView
        .OnRightViewClickListener {
    /**
     * Exists from initData until onDestroy, which releases it and sets it back to null.
     */
    private SharePresenterImpl2 sharePresenter;


    @Override
    public void initView() {
        super.initView();
        titleBar.hide();
        // The listener is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        titleBar.setOnRightClickListener(() -> {
            onRightClick();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initData() {
        super.initData();

        sharePresenter = new SharePresenterImpl2();
        // Only completion is handled. Any finished share, whatever the platform or action, adds
        // share points.
        sharePresenter.setShareCallback(new ShareCallback() {
            @Override
            public void onShareComplete(Platform platform, int action, HashMap<String, Object>
                    hashMap, ShareInfoBean shareInfoBean) {
                addSharePoints();
            }
        });
        sharePresenter.setShareListener(new DefaultShareListener());
    }

    private void addSharePoints() {
        // The body is filled when putBody runs, so it carries the activity's url at that moment,
        // for example {"type":4,"url":"<current url>"}.
        StudioRequest r = new StudioRequest(new StudioRequest.BodyBuilder("ent_hh",
                "share_points") {
            @Override
            public void putBody(JSONObject body) throws JSONException {
                body.put("type", 4);
                body.put("url", StudioHomeWebActivity.this.url);
            }
        });
        // The request is queued under this.toString(), the same key onDestroy passes to
        // cancelRequest. Requests still pending at destroy are therefore dropped.
        StudioHttpHelper.getInstance().addRequest(this.toString(), r);
    }

    @Override
    public void setupExtraWebView(BridgeWebView webView) {
        super.setupExtraWebView(webView);
        // Expects JSON such as {"studioId":1,"subjectTitle":"t","subjectId":2,"subjectImg":"i"}.
        // The ids are read as longs and the rest as strings. The data string is parsed again for
        // each field. With Gson, a missing key makes get() return null, and the following getAs
        // call then throws.
        webView.registerHandler("go2SubjectIntroduceAct", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JsonParser parser = new JsonParser();
                SubjectIntroduceActivity_.intent(StudioHomeWebActivity.this).setStudioId(parser
                        .parse(data).getAsJsonObject().get("studioId").getAsLong())
                        .setSubjectTitle(parser
                                .parse(data).getAsJsonObject().get("subjectTitle").getAsString
                                        ())
                        .setSubjectId(parser
                                .parse(data).getAsJsonObject().get("subjectId").getAsLong())
                        .setSubjectImg(parser
                                .parse(data).getAsJsonObject().get("subjectImg").getAsString())
                        .start();
            }
        });
        // Reads the same payload without subjectImg and starts the same SubjectIntroduceActivity_
        // with no image set.
        webView.registerHandler("go2SubjectChatAct", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JsonParser parser = new JsonParser();
                SubjectIntroduceActivity_.intent(StudioHomeWebActivity.this).setStudioId(parser
                        .parse(data).getAsJsonObject().get("studioId").getAsLong())
                        .setSubjectTitle(parser
                                .parse(data).getAsJsonObject().get("subjectTitle").getAsString
                                        ())
                        .setSubjectId(parser
                                .parse(data).getAsJsonObject().get("subjectId").getAsLong())
                        .start();
            }
        });
    }

    @Override
    public void onRightClick() {
        // The page's reply must be a JSON object containing title, brief, shareUrl and shareImg.
        // getString throws JSONException for any missing key. That exception is caught and
        // printed, and nothing is shared.
        webView.callHandler("getShareInfo", "data from Java", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    String title = object.getString("title");
                    String brief = object.getString("brief");
                    String shareUrl = object.getString("shareUrl");
                    String shareImg = object.getString("shareImg");
                    // An empty brief becomes a single space, so a reply with "brief":"" shares "
                    // ". The id is always 0L and fromType is always 3.
                    ShareInfoBean shareInfoBean = new ShareInfoBean().setId(0L).setShareTitle
                            (title).setShareBrief(StringUtil.isEmpty(brief) ? " " : brief)
                            .setShareUrl(shareUrl).setShareImg(shareImg).setFromType(3);
                    sharePresenter.share(StudioHomeWebActivity.this, shareInfoBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The presenter is released before pending requests are cancelled and before the base
        // class tears down the web view.
        if (sharePresenter != null) {
            sharePresenter.release();
            sharePresenter = null;
        }
        StudioHttpHelper.getInstance().cancelRequest(this.toString());
        super.onDestroy();
    }
}
