/*
 * Lists experts through the shared BaseMVPListActivity. initPresenter sets the title and builds an
 * ExpertListPresenterImpl from the request names, this screen's fetch tag and the "list" key. As a
 * CancelFollowListener it shows a confirmation dialog whose confirm button hands the action to the
 * presenter. It also supplies the empty-state view for when no experts are returned.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.UserBean;
import cn.org.dalrifen.solterex.engine.listener.CancelFollowListener;
import cn.org.dalrifen.solterex.engine.presenter.impl.BaseUserListPresenterImpl;
import cn.org.dalrifen.solterex.engine.presenter.impl.ExpertListPresenterImpl;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;

public class ExpertsListActivity extends BaseMVPListActivity<UserBean> implements CancelFollowListener {
    /**
     * Tag passed to the presenter with the fetch request; it is unique to this screen.
     */
    private static final String FETCH_TAG = "ExpertsListActivity_fetch_expert_list";

    @Override
    protected void initPresenter() {
        titleView.setText("\u4e13\u5bb6");
        presenter = new ExpertListPresenterImpl(this, "video_video", "get_pro_list", FETCH_TAG, "list");
    }

    /**
     * A new dialog is built on each call; cancel and taps outside the dialog only dismiss it.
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
                        // The dialog closes before followUser runs; the cast relies on the
                        // ExpertListPresenterImpl set in initPresenter being a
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
        return createEmptyView(R.drawable.no_zhuanjia, "\u6682\u65e0\u4e13\u5bb6");
    }
}
