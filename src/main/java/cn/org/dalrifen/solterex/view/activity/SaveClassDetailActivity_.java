/*
 * Wraps SaveClassDetailActivity so that inflating act_classroom_save_detail binds its player,
 * header, tab, comment, score and title-bar views and routes their clicks before afterViews runs.
 * It also offers a builder for launch intents. onCreate installs and registers this instance's
 * notifier around the base onCreate, then sets the layout. Each setContentView overload fires the
 * notifier, which calls onViewChanged. Clicks go to four base-class handlers: the play button
 * handler, a shared viewClick that takes the clicked view, the questionnaire handler and the score
 * handler.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.video.VideoPlayerView;
import cn.org.dalrifen.solterex.view.customview.DSProgressBar;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;
import cn.org.dalrifen.solterex.view.customview.RatioFrameLayout;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import com.facebook.drawee.view.SimpleDraweeView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SaveClassDetailActivity_
    extends SaveClassDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Only listeners registered while this is the installed notifier receive its callbacks.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made during this onCreate go to onViewChangedNotifier_; the earlier
        // notifier is restored right after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after registration triggers onViewChanged, so every view field is null until
        // this line.
        setContentView(R.layout.act_classroom_save_detail);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast. An id absent from the layout yields null, and a view of a mismatched
        // type fails at the caller's cast.
        return ((T) findViewById(id));
    }

    private void registerNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content re-binds all fields and runs
        // afterViews again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SaveClassDetailActivity_.IntentBuilder_ intent(Context context) {
        return new SaveClassDetailActivity_.IntentBuilder_(context);
    }

    public static SaveClassDetailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SaveClassDetailActivity_.IntentBuilder_(fragment);
    }

    public static SaveClassDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SaveClassDetailActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Binds twenty-nine fields by id, then attaches listeners, then calls afterViews last so it
     * sees everything bound.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field names do not always echo the ids; for example, bottomTextView is
        // tv_video_sharednum and studioChatContainer is fl_score_layout. Match views by id here,
        // not by name.
        playerContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_content));
        headerLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_detail));
        fullscreenHideLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_frag_container));
        iv_play_button = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.iv_play_button));
        iv_video_photo = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.iv_video_photo));
        player_view = ((VideoPlayerView) hasViews.internalFindViewById(R.id.player_view));
        titleText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_class_title));
        numberOfParticipantsText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_watch_num));
        tabStrip = ((PagerSlidingTabStrip) hasViews.internalFindViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.vp));
        contentScrollView = ((ScrollView) hasViews.internalFindViewById(R.id.sv_content));
        webContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_content));
        mainContentLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_video_detail));
        progressBar = ((DSProgressBar) hasViews.internalFindViewById(R.id.pb_wv));
        commentCountText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_video_comment));
        supportCountText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_video_approve));
        bottomTextView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_video_sharednum));
        moreButtonText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_video_more));
        // Kept as a plain View with no cast, so any view type under v_divider binds.
        shareAnchorView = hasViews.internalFindViewById(R.id.v_divider);
        popupParentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_video_more));
        questionIcon = ((ImageView) hasViews.internalFindViewById(R.id.img_question));
        tv_play_history = ((DSTextView) hasViews.internalFindViewById(R.id.tv_play_history));
        titleBar = ((TitleBarView) hasViews.internalFindViewById(R.id.titleBarSaveDetail));
        ratioVideoLayout = ((RatioFrameLayout) hasViews.internalFindViewById(R.id.fl_living));
        // The stub itself is bound here; whatever it later inflates is not.
        errorViewStub = ((ViewStub) hasViews.internalFindViewById(R.id.layout_retry_play));
        studioChatContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_score_layout));
        scoreLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_score_layout));
        ratingBar = ((MaterialRatingBar) hasViews.internalFindViewById(R.id.mark_ratingbar));
        scoreButtonText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_score_confirm));
        // These four views are locals only: they get click listeners but no field.
        View _viewById = hasViews.internalFindViewById(R.id.ib_back);
        View _viewById_1 = hasViews.internalFindViewById(R.id.rl_video_sharednum);
        View _viewById_2 = hasViews.internalFindViewById(R.id.rl_video_comment);
        View _viewById_3 = hasViews.internalFindViewById(R.id.rl_video_approve);
        // The null checks let a layout lacking a view skip its listener rather than throw.
        if (iv_play_button!= null) {
            iv_play_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The play button's handler takes no view argument.
                    SaveClassDetailActivity_.this.onPlayClicked();
                }

            }
            );
        }
        if (_viewById!= null) {
            _viewById.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The back, share, comment and approve rows, plus popupParentLayout, all
                    // forward here with the clicked view, so viewClick must tell the five apart by
                    // that view.
                    SaveClassDetailActivity_.this.viewClick(view);
                }

            }
            );
        }
        if (_viewById_1!= null) {
            _viewById_1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SaveClassDetailActivity_.this.viewClick(view);
                }

            }
            );
        }
        if (_viewById_2!= null) {
            _viewById_2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SaveClassDetailActivity_.this.viewClick(view);
                }

            }
            );
        }
        if (_viewById_3!= null) {
            _viewById_3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SaveClassDetailActivity_.this.viewClick(view);
                }

            }
            );
        }
        if (popupParentLayout!= null) {
            popupParentLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SaveClassDetailActivity_.this.viewClick(view);
                }

            }
            );
        }
        if (questionIcon!= null) {
            questionIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The question icon goes to its own handler, which also receives the view.
                    SaveClassDetailActivity_.this.go2Questionnaire(view);
                }

            }
            );
        }
        if (scoreButtonText!= null) {
            scoreButtonText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Score confirmation goes to a handler that takes no view argument.
                    SaveClassDetailActivity_.this.onScoreClicked();
                }

            }
            );
        }
        // Runs only after all binding and listener setup, so it can read every field.
        afterViews();
    }

    /**
     * Builds the intent for SaveClassDetailActivity_ and records the launching fragment, if any,
     * for startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SaveClassDetailActivity_.IntentBuilder_>
    {

        private Fragment appFragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, SaveClassDetailActivity_.class);
        }

        /**
         * The fragment must be attached, since its activity becomes the builder's context.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SaveClassDetailActivity_.class);
            appFragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SaveClassDetailActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Tries the support fragment first, then the framework fragment, then an Activity context.
         * For example, a builder made with intent(context) from a Service reaches the last branch.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (appFragment!= null) {
                    appFragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot get a result back, so this branch starts
                        // the activity without the requestCode.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned from every branch and built on the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
