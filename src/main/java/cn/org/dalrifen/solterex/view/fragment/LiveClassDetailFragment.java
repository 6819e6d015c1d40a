package cn.org.dalrifen.solterex.view.fragment;

import android.content.Intent;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.LiveVideoBean;
import cn.org.dalrifen.solterex.engine.callback.FocusCallback;
import cn.org.dalrifen.solterex.engine.presenter.LiveClassDetailPresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.LiveClassDetailPresenterImpl;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.view.activity.HomePageActivity_;
import cn.org.dalrifen.solterex.view.activity.web.BaseWebViewActivity;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_live_detail)
public class LiveClassDetailFragment extends FragForPager implements FocusCallback {

    @ViewById(R.id.tv_live_detail_title)
    DSTextView titleText;
    @ViewById(R.id.tv_live_detail_focus)
    DSTextView focusText;//关注
    /**
     * Filled from the arguments under the key mLiveVideoBean before views are bound. bindData
     * needs it set, so the fragment must be built with this argument.
     */
    @FragmentArg("mLiveVideoBean")
    LiveVideoBean liveVideoBean;

    @ViewById(R.id.sdv_live_detail_icon)
    SimpleDraweeView iconView;//icon
    @ViewById(R.id.tv_live_detail_name)
    DSTextView nameText;//名字
    @ViewById(R.id.tv_live_detail_position)
    DSTextView positionText;//职称
    @ViewById(R.id.sdv_live_detail_hospital_icon)
    SimpleDraweeView hospitalIconView;//机构icon
    @ViewById(R.id.tv_live_detail_hospital)
    DSTextView hospitalText;//机构
    @ViewById(R.id.tv_live_detail_class_brief)
    DSTextView briefText;//课程简介
    @ViewById(R.id.tv_live_detail_teacher)
    DSTextView teacherText;//老师简介

    private LiveClassDetailPresenter presenter;

    @AfterViews
    public void initViews() {
        // Created here, after the argument has been injected, so the presenter receives the bean.
        // onDestroy relies on this having run.
        presenter = new LiveClassDetailPresenterImpl(this, liveVideoBean);
        bindData();
    }

    private void bindData() {
        // Images load only when a URL is present. The organisation image also skips an empty
        // string, while the head image skips only null.
        if (liveVideoBean.proHeadurl != null) {
            FrescoUtils.showImageWithCompress(iconView, liveVideoBean.proHeadurl, 3);
        }
        if (liveVideoBean.orgUrl != null && !"".equals(liveVideoBean.orgUrl)) {
            FrescoUtils.showImageWithCompress(hospitalIconView, liveVideoBean.orgUrl, 6);
        }
        nameText.setText(liveVideoBean.proName);
        hospitalText.setText(liveVideoBean.org + " >>");
        // Title and department are joined with two spaces; for example, Professor and Cardiology
        // become "Professor  Cardiology".
        positionText.setText(liveVideoBean.proTitle + "  " + liveVideoBean.proDepartment);
        teacherText.setText(liveVideoBean.proDetail);
        titleText.setText(liveVideoBean.title);
        briefText.setText(liveVideoBean.content);
        // The first follow label comes from isSubscribe; later labels arrive from the presenter
        // through setFocus.
        if (liveVideoBean.isSubscribe) {
            setFocus("已关注");
        } else {
            setFocus("+ 关注");
        }
        // A zero proUid marks a lecturer with no account to follow. The button then gets the other
        // background, and itemClick ignores taps on it.
        if (0 != liveVideoBean.proUid) {
            focusText.setBackground(getResources().getDrawable(R.drawable.shape_detail_focus_bg));
        } else {
            focusText.setBackground(getResources().getDrawable(R.drawable.shape_detail_focus_not_bg));
        }
    }

    @Click({R.id.tv_live_detail_focus, R.id.sdv_live_detail_icon, R.id.tv_live_detail_name, R.id.tv_live_detail_position, R.id.sdv_live_detail_hospital_icon, R.id.tv_live_detail_hospital, R.id.tv_copyright})
    public void itemClick(View view) {
        // Built for every tap but started only in the lecturer and organisation cases, each of
        // which puts its own uid under the key uid.
        Intent intent = new Intent(mActivity, HomePageActivity_.class);
        switch (view.getId()) {
            case R.id.tv_live_detail_focus://关注
                // Same zero-uid rule as in bindData: with proUid 0 the tap does nothing.
                if (0 != liveVideoBean.proUid) {
                    presenter.addFocus(liveVideoBean.proUid);
                }
                break;
            case R.id.sdv_live_detail_icon://icon
            case R.id.tv_live_detail_name://名字
            case R.id.tv_live_detail_position://职称
                // With a uid of 0 the user sees a toast instead of navigating.
                if (liveVideoBean != null) {
                    if (0 != liveVideoBean.proUid) {
                        intent.putExtra("uid", liveVideoBean.proUid);
                        startActivity(intent);
                    } else {
                        showToast("暂无主页");
                    }
                }
                break;
            case R.id.sdv_live_detail_hospital_icon://机构icon
            case R.id.tv_live_detail_hospital://机构
                if (liveVideoBean != null) {
                    if (0 != liveVideoBean.orgUid) {
                        intent.putExtra("uid", liveVideoBean.orgUid);
                        startActivity(intent);
                    } else {
                        showToast("暂无主页");
                    }
                }
                break;
            case R.id.tv_copyright:
                Intent copyrightIntent = new Intent(getActivity(), BaseWebViewActivity.class);
                copyrightIntent.putExtra("base_web_title", getString(R.string.copyright));
                copyrightIntent.putExtra("base_web_url", "http://test-web.example/copyright/index.html");
                startActivity(copyrightIntent);
                break;
        }
    }

    @Override
    public void setFocus(String descriptionStr) {
        // Guards against calls that arrive while no view is bound, since focusText is null before
        // binding and after onDestroyView.
        if (focusText == null) {
            return;
        }
        focusText.setText(descriptionStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter together with the fragment; by this point the view has already been
        // torn down.
        presenter.onDestroy();
    }
}
