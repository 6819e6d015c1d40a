/*
 * Shows the list of users the current user follows, fetched by a ListPresenterImpl through the
 * get_subscribe_list action of user_user. A confirmation dialog built on demand hands the confirm
 * tap to the presenter's followUser, and a dedicated empty view is supplied for an empty list.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.listener.CancelFollowListener;
import cn.org.dalrifen.solterex.engine.presenter.impl.BaseUserListPresenterImpl;
import cn.org.dalrifen.solterex.engine.presenter.impl.ListPresenterImpl;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;

public class FollowListActivity extends BaseMVPListActivity implements CancelFollowListener {

    /**
     * Passed to the presenter as the tag for this screen's list request.
     */
    public static final String TAG_FTECH_LIST = "FollowListActivity_fetch_follow_list";

    @Override
    protected void initPresenter() {
        titleView.setText("关注");
        // showCancelFollowDlg later casts this presenter to BaseUserListPresenterImpl, so the
        // object built here must be of that type for the confirm button to work.
        presenter = new ListPresenterImpl(this, "user_user", "get_subscribe_list", TAG_FTECH_LIST, "list");
    }

    @Override
    public void showCancelFollowDlg() {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setCanceledOnTouchOutside(true);
        // Inflated with no parent because the dialog takes the view through setContentView below.
        View deleteRootView = getLayoutInflater().inflate(R.layout.dialog_delete_friend, null);
        DSTextView tv_tips = (DSTextView) deleteRootView.findViewById(R.id.tv_tips);
        // The tip text is resolved through the application context held by AppEngine rather than
        // through this activity.
        tv_tips.setText(AppEngine.getInstance().getApplicationContext().getString(R.string.delete_focus_tips));
        deleteRootView.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        DSButton bt_confirm = (DSButton) deleteRootView.findViewById(R.id.bt_confirm);
        bt_confirm.setText("确定");
        deleteRootView.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the presenter call, so it closes whatever
                // followUser then does.
                materialDialog.dismiss();
                ((BaseUserListPresenterImpl) presenter).followUser();
            }
        });
        materialDialog.setContentView(deleteRootView);
        materialDialog.show();
    }

    @Override
    protected View createDefaultEmptyView() {
        // Empty-state view made from the no_guanzhu image and its caption.
        return createEmptyView(R.drawable.no_guanzhu, "暂无关注");
    }
}
