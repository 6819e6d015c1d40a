/*
 * This subclass binds ProfileFragment to the frag_profile layout and moves two of its methods onto
 * specific threads. After onViewCreated fires the private notifier, onViewChanged looks up the
 * header, count texts and row views by id into the parent's fields, then calls onViewsReady so
 * that hook can use them. showDownloadCount is posted to the UI thread and countDownloading runs
 * on a background executor. Because both are overrides, any call to them from the parent also goes
 * through this thread switch. onDestroyView clears every view field that onViewChanged sets.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.RowWithIconView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileFragment_
    extends ProfileFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier while bindAnnotations runs is what makes this
        // object's onViewChanged the listener fired later from onViewCreated.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        bindAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView this returns null, so any lookup made then
        // yields null.
        return ((T)(rootView == null?null:rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Used only when the superclass returned no view.
            rootView = inflater.inflate(R.layout.frag_profile, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are nulled so the fragment does not keep the destroyed view tree;
        // onViewChanged assigns them again for the next view.
        rootView = null;
        headArea = null;
        loggedInLayout = null;
        loginHintText = null;
        headImage = null;
        authBadge = null;
        nickNameText = null;
        medalImage = null;
        subtitleText = null;
        rankText = null;
        expertCountText = null;
        classCountText = null;
        focusCountText = null;
        fansCountText = null;
        myRankText = null;
        historyText = null;
        downloadCountText = null;
        missionText = null;
        favoriteText = null;
        goodRow = null;
        studioRow = null;
        feedbackRow = null;
        settingRow = null;
        surveyRow = null;
        hintImage = null;
        homePageRow = null;
        messageRow = null;
        profitRow = null;
        directBroadcastTipText = null;
    }

    private void bindAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static ProfileFragment_.FragmentBuilder_ builder() {
        return new ProfileFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headArea = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_head_area));
        loggedInLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_profile));
        loginHintText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_not_login));
        headImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_head_photo));
        authBadge = ((ImageView) hasViews.internalFindViewById(R.id.img_isAuth));
        nickNameText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_name));
        medalImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_medal));
        subtitleText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_brief));
        rankText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_my_rank));
        expertCountText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_expert_count));
        classCountText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_class_count));
        focusCountText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_focus_count));
        fansCountText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_fans_count));
        myRankText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_favar));
        historyText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_download));
        downloadCountText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_download_num));
        missionText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_history));
        favoriteText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_mission));
        goodRow = ((RowWithIconView) hasViews.internalFindViewById(R.id.prv_good));
        studioRow = ((RowWithIconView) hasViews.internalFindViewById(R.id.prv_my_studio_home));
        feedbackRow = ((RowWithIconView) hasViews.internalFindViewById(R.id.prv_profit));
        settingRow = ((RowWithIconView) hasViews.internalFindViewById(R.id.prv_invite));
        surveyRow = ((RowWithIconView) hasViews.internalFindViewById(R.id.prv_survey));
        hintImage = ((ImageView) hasViews.internalFindViewById(R.id.prv_homepage));
        homePageRow = ((RowWithIconView) hasViews.internalFindViewById(R.id.prv_feedback));
        messageRow = ((RowWithIconView) hasViews.internalFindViewById(R.id.prv_my_message));
        profitRow = ((RowWithIconView) hasViews.internalFindViewById(R.id.prv_setting));
        directBroadcastTipText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_direct_broadcast_tip));
        // Called last, after every lookup, so onViewsReady sees all fields assigned; an id missing
        // from the layout leaves its field null.
        onViewsReady();
    }

    @Override
    void showDownloadCount() {
        final Runnable runnable = new Runnable() {


            @Override
            public void run() {
                // ProfileFragment_.super reaches the parent's body directly; calling
                // showDownloadCount here would dispatch back to this override and post again
                // without end.
                ProfileFragment_.super.showDownloadCount();
            }

        }
        ;
        // Posted with no delay, so the parent's body runs on the UI thread whichever thread made
        // the call.
        UiThreadExecutor.runTask("", runnable, 0L);
    }

    @Override
    void countDownloading() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    // The parent's body runs off the UI thread, and any Throwable it throws is
                    // handed to the default uncaught-exception handler instead of staying inside
                    // the executor.
                    ProfileFragment_.super.countDownloading();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ProfileFragment_.FragmentBuilder_, ProfileFragment> {


        @Override
        public ProfileFragment build() {
            ProfileFragment_ fragment_ = new ProfileFragment_();
            // The arguments gathered by the builder are attached to the new instance before it is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
