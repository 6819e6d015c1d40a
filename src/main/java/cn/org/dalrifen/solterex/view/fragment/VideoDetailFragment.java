/*
 * Shows the details of a video's presenter and course: avatar, name, organisation, title,
 * expandable introduction, rating and follow state, plus a list whose adapter comes from
 * VideoDetailPresenterImpl. initView creates the presenter from the argument bean and the host
 * activity, fills the views, and then attaches the presenter's adapter. The presenter calls back
 * to change the follow label, the current position, the list and the whole bean. Playback requests
 * from outside go straight to the presenter, and clicks open a web page, open a home page for a
 * uid, or ask the presenter to follow.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cc.wecando.expanabletextview.ExpandableTextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoBean;
import cn.org.dalrifen.solterex.engine.listener.VideoDetailView;
import cn.org.dalrifen.solterex.engine.presenter.VideoDetailPresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.VideoDetailPresenterImpl;
import cn.org.dalrifen.solterex.view.activity.HomePageActivity_;
import cn.org.dalrifen.solterex.view.activity.SaveClassDetailActivity;
import cn.org.dalrifen.solterex.view.activity.web.BaseWebViewActivity;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.layoutmanager.GlobalSearchRecycleViewManager;

import com.facebook.drawee.view.SimpleDraweeView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Description:     课程详情
 */
@EFragment(R.layout.fragment_video_detail)
public class VideoDetailFragment extends FragForPager implements VideoDetailView{

    @ViewById
    DSTextView nickNameView;

    @ViewById
    DSTextView titleView;

    @ViewById
    DSTextView orgView;

    @ViewById
    ExpandableTextView introView;

    @ViewById
    ImageView expandCollapseView;

    @ViewById
    SimpleDraweeView avatarView;

    @ViewById
    RecyclerView ccRecyclerView;

    @ViewById
    DSTextView focusView;

    @ViewById
    DSTextView markNumView;

    @ViewById
    MaterialRatingBar ratingBar;

    @FragmentArg
    SaveVideoBean videoBean;

    private RecyclerView.Adapter adapter;
    private VideoDetailPresenter presenter;
    /**
     * Written only through setCurrentPos by the presenter; public so the owner can read the
     * position.
     */
    public int currentPos;

    @AfterViews
    void initView() {
        // The cast requires the host activity to be a SaveClassDetailActivity; any other host
        // throws ClassCastException here.
        presenter = new VideoDetailPresenterImpl(this,videoBean,(SaveClassDetailActivity)mActivity);
        setDataBean();
        adapter = presenter.initAdapter();
        // vertical orientation
        ccRecyclerView.setLayoutManager(new GlobalSearchRecycleViewManager(getActivity(),1,false));
        ccRecyclerView.setAdapter(adapter);
    }

    /**
     * Called on the first bind and again from refreshData. It rewrites every text field from
     * videoBean, and leaves the avatar unchanged when its URL is null.
     */
    public void setDataBean() {
        if(videoBean.proHeadurl!= null) {
            avatarView.setImageURI(Uri.parse(videoBean.proHeadurl));
        }
        nickNameView.setText(videoBean.proName);
        orgView.setText(videoBean.org);
        titleView.setText(videoBean.proTitle);
        introView.setText(videoBean.content);
        // A zero average hides both the rating bar and its number. Otherwise the same value is
        // shown as text and as stars; for example, 4 shows the text "4" and a rating of 4.
        if(videoBean.avg_workpoint == 0){
            ratingBar.setVisibility(View.GONE);
            markNumView.setVisibility(View.GONE);
        }else {
            markNumView.setText(String.valueOf(videoBean.avg_workpoint));
            ratingBar.setRating(videoBean.avg_workpoint);
        }

        // A zero proUid puts the follow view into its selected state and leaves its text as it is;
        // otherwise the label reflects isSubscribe.
        if(videoBean.proUid == 0L){
            focusView.setSelected(true);
        }else {
            if(videoBean.isSubscribe){
                focusView.setText("已关注");
            }else {
                focusView.setText("关注");
            }
        }

    }

    @Click({R.id.tv_copyright,R.id.tv_subject_nick_name,R.id.sdv_avatar,R.id.tv_subject_hospital,R.id.tv_focus})
    public void itemClick(View view) {
        // Built before the switch but used only by the avatar, name and organisation branches.
        Intent intent = new Intent(mActivity, HomePageActivity_.class);
        switch (view.getId()) {
            case R.id.tv_copyright:
                Intent copyrightIntent = new Intent(getActivity(), BaseWebViewActivity.class);
                copyrightIntent.putExtra("base_web_title",getString(R.string.copyright));
                copyrightIntent.putExtra("base_web_url","http://test-web.example/copyright/index.html");
                startActivity(copyrightIntent);
                break;

            case R.id.sdv_avatar:
            case R.id.tv_subject_nick_name:
                // Opens HomePageActivity_ with the person's uid under "uid"; a zero uid shows a
                // toast instead.
                if(videoBean != null){
                    if(0L != videoBean.proUid){
                        intent.putExtra("uid",videoBean.proUid);
                        startActivity(intent);
                    }else {
                        showToast("暂无主页");
                    }
                }
                break;

            case R.id.tv_subject_hospital:
                if(videoBean != null){
                    // Same as the person branch, but uses the organisation's uid.
                    if(0L != videoBean.orgUid){
                        intent.putExtra("uid",videoBean.orgUid);
                        startActivity(intent);
                    }else {
                        showToast("暂无主页");
                    }
                }
                break;

            case R.id.tv_focus:
                // Following is requested only for a nonzero person uid; a click when the uid is
                // zero does nothing.
                if(0L != videoBean.proUid){
                    presenter.addFocus(videoBean.proUid);
                }
        }
    }

    @Override
    public void setFocus(String str) {
        focusView.setText(str);
    }

    public boolean playNext() {
        // Returns whatever the presenter reports for advancing to the next item.
        return presenter.playNext();
    }

    public void playVideoByPosition(int position) {
        // Uses orientation 0 when none is given.
        playVideoByPosition(position,0);
    }

    public void playVideoByPosition(int position,int orientation) {
        presenter.playVideoByPosition(position,orientation);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    @Override
    public void refreshData(SaveVideoBean videoDataBean) {
        // Replaces the bean and redraws every detail view from the new data.
        videoBean = videoDataBean;
        setDataBean();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
