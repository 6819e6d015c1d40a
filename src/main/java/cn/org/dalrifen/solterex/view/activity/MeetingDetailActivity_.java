/*
 * Subclass that carries out at runtime what MeetingDetailActivity's annotations declare: it reads
 * the two extras into mVdoID and mFromType, sets the layout, binds the view fields and click
 * handlers, then calls initViews. onCreate installs this activity's notifier while init_ runs, and
 * every setContentView overload fires it, which runs onViewChanged. IntentBuilder_ builds launch
 * intents that carry both extras from a context or from either fragment type.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeetingDetailActivity_
    extends MeetingDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys equal the field names; both initFromIntent_ and IntentBuilder_ use them.
     */
    public final static String M_VDO_ID_EXTRA = "mVdoID";
    public final static String M_FROM_TYPE_EXTRA = "mFromType";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ so that registerOnViewChangedListener attaches
        // to this activity, then restored after super.onCreate. The layout is set last, so extras
        // are read before binding and initViews run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.act_meeting_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller expects; a wrong layout type fails at the
        // caller's assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initFromIntent_();
    }

    /**
     * Each overload notifies after the content is set, so replacing the content rebinds every
     * field and reruns initViews.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static MeetingDetailActivity_.IntentBuilder_ intent(Context context) {
        return new MeetingDetailActivity_.IntentBuilder_(context);
    }

    public static MeetingDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MeetingDetailActivity_.IntentBuilder_(fragment);
    }

    public static MeetingDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MeetingDetailActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Each field is looked up by layout id, and a view missing from the layout leaves its field
     * null. Listeners are attached only to views that exist. The play button goes to playUrl; the
     * comment, approve, share and more layouts go to onViewClicked.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBarView = ((TitleBarView) hasViews.internalFindViewById(R.id.title_meeting_name));
        coverView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_cover));
        timeInfoView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_time_info));
        watchNumView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_watch_num));
        llMain = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_main));
        tabStrip = ((PagerSlidingTabStrip) hasViews.internalFindViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.vp));
        playButton = ((ImageView) hasViews.internalFindViewById(R.id.iv_play_button));
        commentCountView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_video_comment));
        moreLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_video_more));
        moreTextView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_video_more));
        approveView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_video_approve));
        shareCountView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_video_sharednum));
        View _commentLayout = hasViews.internalFindViewById(R.id.rl_video_comment);
        View _approveLayout = hasViews.internalFindViewById(R.id.rl_video_approve);
        View _shareLayout = hasViews.internalFindViewById(R.id.rl_video_sharednum);
        if (playButton!= null) {
            playButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MeetingDetailActivity_.this.playUrl();
                }

            });
        }
        if (_commentLayout!= null) {
            _commentLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MeetingDetailActivity_.this.onViewClicked(view);
                }

            });
        }
        if (_approveLayout!= null) {
            _approveLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MeetingDetailActivity_.this.onViewClicked(view);
                }

            });
        }
        if (_shareLayout!= null) {
            _shareLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MeetingDetailActivity_.this.onViewClicked(view);
                }

            });
        }
        if (moreLayout!= null) {
            moreLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MeetingDetailActivity_.this.onViewClicked(view);
                }

            });
        }
        // Runs last so that initViews sees every bound field and listener.
        initViews();
    }

    /**
     * Only keys that are present overwrite the fields; a missing key, or no extras at all, keeps
     * the earlier value.
     */
    private void initFromIntent_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_VDO_ID_EXTRA)) {
                mVdoID = extras_.getLong(M_VDO_ID_EXTRA);
            }
            if (extras_.containsKey(M_FROM_TYPE_EXTRA)) {
                mFromType = extras_.getInt(M_FROM_TYPE_EXTRA);
            }
        }
    }

    /**
     * Re-reading the extras here is what lets onNewIntent's setIntent change mVdoID before the
     * reload.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        initFromIntent_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MeetingDetailActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, MeetingDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MeetingDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MeetingDetailActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Starts from the support fragment first, then the platform fragment, then an activity
         * context; any other context starts the activity without waiting for a result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the id under M_VDO_ID_EXTRA, where initFromIntent_ reads it back.
         */
        public MeetingDetailActivity_.IntentBuilder_ mVdoID(long mVdoID) {
            return super.extra(M_VDO_ID_EXTRA, mVdoID);
        }

        /**
         * Stores the source under M_FROM_TYPE_EXTRA for initFromIntent_.
         */
        public MeetingDetailActivity_.IntentBuilder_ mFromType(int mFromType) {
            return super.extra(M_FROM_TYPE_EXTRA, mFromType);
        }

    }

}
