/*
 * A general web container reachable by route and extended by the survey page. setupWebView
 * registers bridge handlers that let the page open native screens, store the user's points, start
 * a WeChat payment, read a uid, share, and jump to a course series. Payment outcomes arrive
 * through the PayManager listener registered in initToolbar and are forwarded to the page's
 * payFailed, payCancel and paySuccess handlers; onDestroy unregisters it. The EventBus
 * registration made in initShareAndTitle delivers auth events that switch the page to underReview,
 * and it is undone in onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg;
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.AppTextUtils;
import cn.org.dalrifen.solterex.view.activity.MySurveyActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.j256.ormlite.dao.Dao;

import event.AuthStatusEvent;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import org.greenrobot.eventbus.EventBus;
import app.database2.DatabaseHelper;
import app.device.DeviceIdHelper;
import cn.org.dalrifen.solterex.engine.manager.PayManager;
import cn.org.dalrifen.solterex.utils.ToastHelper;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/webViewOld")
public class NormalWebActivity extends BaseWebViewActivity implements PayManager.OnPayListener {
    public static final String EXTRA_FROM_TOPIC = "web_from_topic";
    public static final String ACTION_GET_UID = "GET_UID";
    public static final String EXTRA_UID = "uid";
    public static final String ACTION_SHARE = "share";
    public static final String ACTION_JUMP_SERIES_DETAIL = "jumpSeriesDetail";

    /**
     * Every start helper goes through this, so base_web_url and base_web_title are always put on
     * the intent, though either may be null.
     */
    public static Intent buildIntent(Context context, String url, String title) {
        return new Intent(context, NormalWebActivity.class).putExtra("base_web_url", url).putExtra("base_web_title", title);
    }

    /**
     * The share extras are used by initShareAndTitle only when the page supplied no share params
     * and sharing is not turned off.
     */
    public static void startShareWebActivity(Context context, String url, String title, String shareTitle, String shareUrl, String shareContent, String sharePic, boolean fromTopic) {
        context.startActivity(buildIntent(context, url, title).putExtra("base_web_share_title", shareTitle).putExtra("base_web_share_url", shareUrl).putExtra("base_web_share_content", shareContent).putExtra("base_web_share_pic", sharePic).putExtra(EXTRA_FROM_TOPIC, fromTopic));
    }

    /**
     * base_web_is_no_share makes initShareAndTitle hide the right button instead of setting share
     * info.
     */
    public static void startWebActivityNoShare(Context context, String url, String title) {
        context.startActivity(buildIntent(context, url, title)
                .putExtra("base_web_is_no_share", true));
    }

    public static void startWebActivityNoShareForResult(Activity activity, String url, String title, int requestCode){
        activity.startActivityForResult(buildIntent(activity, url, title)
                .putExtra("base_web_is_no_share", true), requestCode);
    }

    @Override
    public void setupWebView(BridgeWebView webView) {
        super.setupWebView(webView);
        webView.registerHandler("go2AuthAct", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction jsCallback) {
                // The map stays empty, so the target gets no extras; the class is looked up by
                // name under the view.activity package.
                Map<String, Object> args = new HashMap<>();
                launchActivityByName("AuthStep1Activity", args);
            }
        });
        webView.registerHandler("go2MySurveryAct", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction jsCallback) {
                MySurveyActivity.start(NormalWebActivity.this);
            }
        });
        webView.registerHandler("setPoint", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // Expects {"point": n}. The value replaces the in-memory points and the cached
                // user row is written to the database. A JSON error leaves the points unchanged,
                // and a database error leaves only the in-memory value changed. Both errors are
                // just logged.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject dataJsonObject = new JSONObject(data);
                        DSApplication.userInfo.points = dataJsonObject.getInt("point");
                        Dao dao = DatabaseHelper.getInstance().getCachedDao(UserInfo.class);
                        dao.update(DSApplication.userInfo);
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
            public void handler(String data, CallBackFunction jsCallback) {
                // Marks the result OK for a caller that used startActivityForResult; the page
                // stays open.
                setResult(Activity.RESULT_OK);
            }
        });

        webView.registerHandler("invokeWechatPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // All six fields must be present, or getString throws and the error toast shows;
                // empty data gets the same toast.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject dataJsonObject = new JSONObject(data);
                        PayManager.getInstance().wechatPay(dataJsonObject.getString("partnerid"),
                                dataJsonObject.getString("prepayid"), dataJsonObject.getString("package"),
                                dataJsonObject.getString("noncestr"), dataJsonObject.getString("timestamp"), dataJsonObject.getString("sign"));

                    } catch (JSONException e) {
                        showToast("数据错误");
                        e.printStackTrace();
                    }

                } else {
                    showToast("数据错误");
                }
            }
        });

        webView.registerHandler(ACTION_GET_UID, new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callback) {
                // Answers at once through the callback with {"uid": ...}, with the value taken
                // from DeviceIdHelper.
                JsonObject object = new JsonObject();
                object.addProperty(EXTRA_UID, DeviceIdHelper.getUid());
                callback.onCallBack(object.toString());
            }
        });

        webView.registerHandler(ACTION_SHARE, new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction jsCallback) {
                showShareDialog();
            }
        });

        webView.registerHandler(ACTION_JUMP_SERIES_DETAIL, new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction jsCallback) {
                // Needs seriesId and from4; exchangeCode is optional, and an empty one is not
                // passed on. After the course detail opens, this page sets RESULT_OK and finishes,
                // so a caller sees success only when the jump happened. Bad JSON shows the series
                // error toast, and empty data shows the data error toast.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject dataJsonObject = new JSONObject(s);
                        long seriesId = dataJsonObject.getLong("seriesId");
                        CourseDetailArg courseDetailArg = new CourseDetailArg(13, seriesId, dataJsonObject.getInt("from4"), 0);
                        Intent intent = CourseDetailActivity.createIntent(NormalWebActivity.this, courseDetailArg, null);
                        String exchangeCode = dataJsonObject.optString("exchangeCode");
                        if (!TextUtils.isEmpty(exchangeCode)) {
                            intent.putExtra("exchangeCode", exchangeCode);
                        }
                        NormalWebActivity.this.startActivity(intent);
                        NormalWebActivity.this.setResult(Activity.RESULT_OK);
                        NormalWebActivity.this.finish();
                    } catch (JSONException e) {
                        ToastHelper.show(R.string.error_wechat_series);
                    }
                } else {
                    ToastHelper.show(R.string.error_wechat_data);
                }
            }
        });
    }


    @Override
    public String getPageTitle() {
        // The title from the intent wins; an empty or absent one falls back to the base title.
        String pageTitle = getIntent().getStringExtra("base_web_title");
        return TextUtils.isEmpty(pageTitle) ? super.getPageTitle() : pageTitle;
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void initShareAndTitle() {
        super.initShareAndTitle();
        // showRight defaults to true and only the URL can turn it off; for example,
        // ...?showRight=false or showRight=0 hides the right button.
        boolean showRight = true;
        if (!AppTextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            showRight = uri.getBooleanQueryParameter("showRight", true);
        }
        final Intent intent = getIntent();
        // Share info taken from the page's own params has priority; the intent's share extras
        // apply only when shareFromParams is false.
        if (!shareFromParams) {
            if (intent.getBooleanExtra("base_web_is_no_share", false) || !showRight) {
                titleBar.hideRight();
            } else {
                setShareInfo(intent.getStringExtra("base_web_share_title"),
                        intent.getStringExtra("base_web_share_content"),
                        intent.getStringExtra("base_web_share_url"),
                        intent.getStringExtra("base_web_share_pic"));
            }
        }

        // With no title, the fallback depends on EXTRA_FROM_TOPIC: topic pages get the
        // content-details label and all others get the event-details label.
        titleBar.setTitle(title == null ? (intent.getBooleanExtra(EXTRA_FROM_TOPIC, false) ? "内容详情" : "活动详情") : title);
        // This registration pairs with the isRegistered check and unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitAuthenticating(AuthStatusEvent event) {
        // Only SUBMIT_AUTHENTICATING events act. The current in-memory userInfo is saved first,
        // then the page's underReview handler is called and its reply is only logged.
        if (event.type.equals("SUBMIT_AUTHENTICATING")) {
            final Dao dao = DatabaseHelper.getInstance().getCachedDao(UserInfo.class);
            try {
                dao.update(DSApplication.userInfo);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            webView.callHandler("underReview", null, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.debug("data: " + data);
                }
            });
        }
    }

    @Override
    public boolean useJsonParams() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Registering here is what routes PayManager outcomes to the onPay callbacks below, until
        // onDestroy unregisters.
        PayManager.getInstance().register(this);
        titleBar.show();
        titleBar.setOnRightClickListener(() -> {

            showShareDialog();
            return null;
        });
    }


    /**
     * Only String, Integer, Long and Boolean values are copied to the intent, and other types are
     * skipped. An unknown class name is only logged and nothing starts.
     */
    private void launchActivityByName(String activityName, Map<String, Object> args) {
        try {
            Class c = Class.forName("cn.org.dalrifen.solterex.view.activity." + activityName);
            Intent i = new Intent(this, c);
            if (args != null && args.size() > 0) {
                for (Map.Entry<String, Object> entry : args.entrySet()) {
                    if (entry.getValue() instanceof String) {
                        i.putExtra(entry.getKey(), (String) entry.getValue());
                    } else if (entry.getValue() instanceof Integer) {
                        i.putExtra(entry.getKey(), (Integer) entry.getValue());
                    } else if (entry.getValue() instanceof Long) {
                        i.putExtra(entry.getKey(), (Long) entry.getValue());
                    } else if (entry.getValue() instanceof Boolean) {
                        i.putExtra(entry.getKey(), (Boolean) entry.getValue());
                    }
                }
            }
            startActivity(i);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPayFailed() {
        // Payment outcomes reach the page as handler calls with no data and no reply handler.
        webView.callHandler("payFailed", null, null);
    }

    @Override
    public void onPayCancel() {
        webView.callHandler("payCancel", null, null);

    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // PayManager is released before the base teardown runs.
        PayManager.getInstance().unregister();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPaySuccess() {
        webView.callHandler("paySuccess", null, null);
    }

    @Override
    public void onPaying() {
        // Only Alipay reports a pending payment; this page pays through WeChat.
    }

}
