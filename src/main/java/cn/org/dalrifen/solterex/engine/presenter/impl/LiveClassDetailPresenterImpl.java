/*
 * Toggles whether the current user follows another user, keeping the follow state in the shared
 * LiveVideoBean. addFocus sends the toggle at once when not following, but asks for confirmation
 * in a dialog before unfollowing. The request asks for the opposite of isSubscribe, and the flag
 * is flipped only when a matching response with result 0 arrives over EventBus. The presenter
 * registers with EventBus when it is built and needs onDestroy to unregister and drop its view.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.view.LayoutInflater;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.LiveVideoBean;
import cn.org.dalrifen.solterex.engine.presenter.LiveClassDetailPresenter;
import cn.org.dalrifen.solterex.engine.view.FocusCallback;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import cn.org.dalrifen.solterex.view.fragment.LiveClassDetailFragment_;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveClassDetailPresenterImpl implements LiveClassDetailPresenter {

    private LiveVideoBean liveVideoBean;
    FocusCallback view;
    private MaterialDialog dialog;

    /**
     * Suffix of the request tag; it is joined to this.toString() so that responses can be matched
     * to this presenter instance.
     */
    public static final String NET_LIVE_DETAIL_FOCUS_TAG = "net_live_detail_focus_tag";


    public LiveClassDetailPresenterImpl(FocusCallback view, LiveVideoBean liveVideoBean) {
        EventBus.getDefault().register(this);
        this.view = view;
        this.liveVideoBean = liveVideoBean;
    }

    @Override
    public void addFocus(long subUid) {
        if (!liveVideoBean.isSubscribe) {
            setFocusToNet(subUid);
        } else {
            showFocusDilog(subUid);
        }
    }


    public void showFocusDilog(final long subUid) {
        // The view must be a LiveClassDetailFragment_, because its activity hosts the dialog; any
        // other FocusCallback fails the cast.
        dialog = new MaterialDialog(((LiveClassDetailFragment_) view).getActivity());
        dialog.setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(AppEngine.getInstance().getApplicationContext()).inflate(R.layout.dialog_delete_friend, null);
        ((DSTextView) inflate.findViewById(R.id.tv_tips)).setText(AppEngine.getInstance().getApplicationContext().getString(R.string.delete_focus_tips));
        inflate.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ((DSButton) inflate.findViewById(R.id.bt_confirm)).setText("确定取消");
        inflate.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed and then the request is sent, so the request goes out
                // only on confirm; cancel just closes the dialog.
                dialog.dismiss();
                setFocusToNet(subUid);
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }


    public void setFocusToNet(final long subUid) {
        EncryptedCommand cmd = new EncryptedCommand("user_user", "set_subscribe") {
            @Override
            public Object buildBody() {
                JSONObject bodyJson = new JSONObject();
                try {
                    bodyJson.put("subUid", subUid);
                    // This value is read when the body is built and is not flipped here: with
                    // isSubscribe true it sends false, and the flag changes only on a successful
                    // response.
                    bodyJson.put("subscribe", !liveVideoBean.isSubscribe);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return bodyJson;
            }
        };

        HttpHelper httpHelper = new HttpHelper(cmd, this.toString() + NET_LIVE_DETAIL_FOCUS_TAG);
        httpHelper.fetchData();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void responseSetFocus(BaseNetEvent response) {
        // Every BaseNetEvent reaches this subscriber, so events with other tags are ignored.
        if (response.tag.equals(this.toString() + NET_LIVE_DETAIL_FOCUS_TAG)) {
            switch (response.result) {
                case 0:
                    // Example: on result 0, true becomes false and the button text turns to "+
                    // 关注".
                    liveVideoBean.isSubscribe = !liveVideoBean.isSubscribe;
                    if (liveVideoBean.isSubscribe) {
                        view.setFocus("已关注");
                    } else {
                        view.setFocus("+ 关注");
                    }
                    break;
                // Any nonzero result leaves the flag unchanged and shows the server's failure
                // message.
                default:
                    view.showToast(response.failedMsg);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        view = null;
        EventBus.getDefault().unregister(this);
    }
}
