/*
 * Specializes the paged list for user rows with a follow toggle. initAdapter binds each UserBean
 * into a row; tapping the follow label records clickedPosition and either asks the view for a
 * cancel dialog or calls followUser, while tapping a row opens that user's home page via a tagged
 * BaseListClickEvent. followUser sends the inverted subscription for the clicked row, and
 * onFollowEvent, filtered by its own tag, applies it with updateItem. The view must be an
 * Activity, and a CancelFollowListener for cancelling.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserBean;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.engine.listener.CancelFollowListener;
import cn.org.dalrifen.solterex.engine.listener.MvpListView;
import cn.org.dalrifen.solterex.engine.presenter.FollowPresenter;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.view.activity.HomePageActivity_;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseUserListPresenterImpl extends BaseListPresenterImpl<UserBean> implements FollowPresenter {

    public static final String TAG_FOLLOW_USER = "BaseUserListPresenterImpl_item_follow_user";

    /**
     * Row index shared by a click, the follow request and its reply; -1 until a row is clicked, so
     * followUser and updateItem need a click first.
     */
    protected int clickedPosition = -1;
    /**
     * Subscription state requested by the last followUser call, read back when its reply arrives.
     */
    protected boolean targetSubscribe = false;

    public static final String TAG_ITEM_CLCIK = "BaseUserListPresenterImpl_item_clicked";

    public BaseUserListPresenterImpl(MvpListView view, String service, String method, String tagSuffix, String listKey) {
        super(view, service, method, tagSuffix, listKey);
    }

    @Override
    public BaseListAdapter<UserBean> initAdapter() {
        adapter = new BaseListAdapter<UserBean>(items, R.layout.act_base_list_item_fans_follow, toString() + TAG_ITEM_CLCIK) {
            @Override
            public void bindItem(ItemViewHolder holder, final UserBean t, final int position) {
                // type 0 hides the badge, 1 shows the expert icon, 2 the institution icon; other
                // values show the icon view without setting an image.
                if (t.type == 0) {
                    holder.setVisibility(R.id.iv_icon, View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_icon, View.VISIBLE);
                    if (t.type == 1) {
                        holder.setImageResource(R.id.iv_icon, R.drawable.icon_expert);
                    } else if (t.type == 2) {
                        holder.setImageResource(R.id.iv_icon, R.drawable.icon_institution);
                    }
                }
                holder.setText(R.id.tv_nickname, t.name);
                holder.setText(R.id.tv_desc, t.brief);
                // Both flags give the mutual label, otherwise subscribed or follow; for example
                // isFans true and isSubscribe false shows 加关注.
                if (t.isFans && t.isSubscribe) {
                    holder.setText(R.id.tv_follow, "互相关注");
                } else {
                    holder.setText(R.id.tv_follow, t.isSubscribe ? "已关注" : "加关注");
                }
                // selected mirrors isSubscribe and activated mirrors isFans, for the layout's
                // state styling.
                holder.setSelected(R.id.tv_follow, t.isSubscribe);
                holder.setActivated(R.id.tv_follow, t.isFans);
                FrescoUtils.showImageWithCompress((SimpleDraweeView) holder.getView(R.id.sdv_avatar), t.headUrl, 6);
                // The signed-in user's own row hides the follow label.
                if (t.uid == DSApplication.userInfo.uid) {
                    holder.setVisibility(R.id.tv_follow, View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.tv_follow, View.VISIBLE);
                    holder.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is the one captured when the row was bound.
                            clickedPosition = position;
                            if (t.isSubscribe) {
                                ((CancelFollowListener) view).showCancelFollowDlg();
                            } else {
                                followUser();
                            }
                        }
                    });
                }
            }
        };
        return adapter;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onItemClicked(BaseListClickEvent baseListClickEvent) {
        if (!baseListClickEvent.tag.equals(toString() + TAG_ITEM_CLCIK)) {
            return;
        }
        clickedPosition = baseListClickEvent.position;

        // The view is cast to Activity to build the Intent; the row's uid and this presenter's tag
        // go as extras.
        Intent intent = new Intent((Activity) view, HomePageActivity_.class);
        intent.putExtra("uid", items.get(clickedPosition).uid);
        intent.putExtra("tag", toString());
        view.toOtherActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFollowEvent(BaseNetEvent baseNetEvent) {
        if (!baseNetEvent.tag.equals(toString() + TAG_FOLLOW_USER)) {
            return;
        }
        switch (baseNetEvent.result) {
            case 0:
                // Success writes targetSubscribe into the clicked row, so a follow reply toasts
                // 关注成功 and a cancel 取消关注成功.
                updateItem(targetSubscribe);
                view.showToast(targetSubscribe ? "关注成功" : "取消关注成功");
                break;
            case 1:
            case 3:
                showLoginError();
                break;
            case 10:
                view.showToast("请检查网络");
                break;
            default:
                view.showToast("服务器正在开小差，请稍后再试...");
                break;
        }
    }

    @Override
    public void followUser() {
        EncryptedCommand basicCommand = new EncryptedCommand("user_user", "set_subscribe") {
            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {
                    // The target is the opposite of the row's current flag; isSubscribe false
                    // sends subscribe true.
                    targetSubscribe = !items.get(clickedPosition).isSubscribe;
                    body.put("subUid", items.get(clickedPosition).uid);
                    body.put("subscribe", targetSubscribe);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body;
            }
        };
        HttpHelper httpHelper = new HttpHelper(basicCommand, (Activity) view, toString() + TAG_FOLLOW_USER);
        // Asks HttpHelper to show its dialog during the request.
        httpHelper.setShouldShowDlg(true);
        httpHelper.fetchData();
    }


    @Override
    public void updateItem(boolean subcribe) {
        items.get(clickedPosition).isSubscribe = subcribe;
        // Only the clicked row is redrawn.
        adapter.notifyItemChanged(clickedPosition);
    }

    @Override
    protected JSONObject buildParams(JSONObject body) throws JSONException {
        // limit repeats the base value 20; tmpUid is the uid extra of the hosting Activity's
        // Intent, 0 when absent.
        body.put("limit", 20);
        body.put("tmpUid", ((Activity) view).getIntent().getLongExtra("uid", 0));
        return body;
    }


    @Override
    protected void initDataType() {
        dataType = UserBean[].class;
    }

    public static final int REQUEST_CODE_GO_HOME = 1;
}
