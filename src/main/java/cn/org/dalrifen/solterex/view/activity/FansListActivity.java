/*
 * Lists the user's fans through the shared BaseMVPListActivity. initPresenter sets the title and
 * builds a FansListPresenterImpl from the request names, the public fetch tag and the "list" key.
 * As a CancelFollowListener it shows a confirmation dialog whose confirm button passes the action
 * to the presenter. It also supplies the empty-state view for when the list comes back empty.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.UserBean;
import cn.org.dalrifen.solterex.engine.listener.CancelFollowListener;
import cn.org.dalrifen.solterex.engine.presenter.impl.BaseUserListPresenterImpl;
import cn.org.dalrifen.solterex.engine.presenter.impl.FansListPresenterImpl;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;

public class FansListActivity extends BaseMVPListActivity<UserBean> implements CancelFollowListener {
    /**
     * Public tag for this screen's fetch request, handed to the presenter in initPresenter.
     */
    public static final String TAG_FETCH_FANS_LIST = "FansListActivity_fetch_fans_list";

    @Override
    protected void initPresenter() {
        titleView.setText("\u7c89\u4e1d");
        presenter = new FansListPresenterImpl(this, "user_user", "get_fans_list", TAG_FETCH_FANS_LIST, "list");
    }

    /**
     * Builds a fresh dialog each time; cancel and taps outside the dialog dismiss it without
     * touching the presenter.
     */
    @Override
    public void showCancelFollowDlg() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        View cancelFollowView = this.getLayoutInflater()
                .inflate(R.layout.dialog_delete_friend, null);
        ((DSTextView) cancelFollowView.findViewById(R.id.tv_tips))
                .setText(AppEngine.getInstance().getApplicationContext().getString(R.string.delete_focus_tips));
        cancelFollowView.findViewById(R.id.bt_cancel)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        ((DSButton) cancelFollowView.findViewById(R.id.bt_confirm)).setText("\u786e\u5b9a");
        cancelFollowView.findViewById(R.id.bt_confirm)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first; the cast below holds because
                        // initPresenter installs a FansListPresenterImpl, which must extend
                        // BaseUserListPresenterImpl.
                        dialog.dismiss();
                        ((BaseUserListPresenterImpl) presenter).followUser();
                    }
                });
        dialog.setContentView(cancelFollowView);
        dialog.show();
    }

    @Override
    protected View createDefaultEmptyView() {
        return createEmptyView(R.drawable.no_fensi, "\u6682\u65e0\u7c89\u4e1d");
    }
}
