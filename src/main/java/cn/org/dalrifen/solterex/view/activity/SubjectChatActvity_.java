/*
 * Prepares SubjectChatActvity's extras and views before its own code uses them. onCreate installs
 * its own notifier, reads the extras, runs super.onCreate, restores the previous notifier and then
 * sets the layout. The setContentView that follows triggers onViewChanged, which fills the view
 * fields and calls initViews. IntentBuilder_ is the caller's side and writes the same three extra
 * keys that injectExtras_ reads.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DragTXCloudVideoView;
import cn.org.dalrifen.solterex.view.customview.RatioFrameLayout;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The AndroidAnnotations subclass of SubjectChatActvity: reads the studioId, subjectId and
 * subjectTitle extras, sets act_subject_chat, binds the @ViewById fields and then runs initViews.
 */
public final class SubjectChatActvity_ extends SubjectChatActvity implements HasViews, OnViewChangedListener {
    public static final String STUDIO_ID_EXTRA = "studioId";
    public static final String SUBJECT_ID_EXTRA = "subjectId";
    public static final String SUBJECT_TITLE_EXTRA = "subjectTitle";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ attach this screen to its own
        // notifier; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read before super.onCreate, so the superclass already sees studioId,
        // subjectId and subjectTitle.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so initViews runs only once the superclass's
        // onCreate has finished.
        setContentView(R.layout.act_subject_chat);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: each field's type must match the view in the layout, or assigning it
        // throws ClassCastException.
        return (T) findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so any later content change rebinds all fields
        // and runs initViews again.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is absent from the layout leaves its field null, since findViewById returns
        // null.
        titleBar = hasViews.internalFindViewById(R.id.titleBar);
        videoContainer = hasViews.internalFindViewById(R.id.videoContainer);
        topLayout = hasViews.internalFindViewById(R.id.topLayout);
        bottomLayout = hasViews.internalFindViewById(R.id.bottomLayout);
        maskView = hasViews.internalFindViewById(R.id.maskView);
        videoView = hasViews.internalFindViewById(R.id.videoView);
        overlayLayout = hasViews.internalFindViewById(R.id.overlayLayout);
        rootLayout = hasViews.internalFindViewById(R.id.rootLayout);
        chatLayout = hasViews.internalFindViewById(R.id.chatLayout);
        // Runs last, once every field is bound.
        initViews();
    }

    /** Extras that are absent leave their field as it was. */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Bundle.getLong returns 0 when the value stored under the key is not a long, such as
            // an int.
            if (extras_.containsKey(STUDIO_ID_EXTRA)) {
                studioId = extras_.getLong(STUDIO_ID_EXTRA);
            }
            if (extras_.containsKey(SUBJECT_ID_EXTRA)) {
                subjectId = extras_.getLong(SUBJECT_ID_EXTRA);
            }
            if (extras_.containsKey(SUBJECT_TITLE_EXTRA)) {
                subjectTitle = extras_.getString(SUBJECT_TITLE_EXTRA);
            }
        }
    }

    /** onNewIntent calls setIntent, so a reused screen reads the new subject's extras. */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        /**
         * Set only by the fragment constructor; startForResult uses it to send the result to the
         * fragment.
         */
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SubjectChatActvity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context is the fragment's activity, read once when the builder is made.
            super(fragment.getActivity(), SubjectChatActvity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment is tried first, then an Activity context. A plain Context cannot
            // receive a result, so in that case the screen is simply started.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ studioId(long studioId) {
            // Written under the same key that injectExtras_ reads, as a long to match its getLong.
            return super.extra(STUDIO_ID_EXTRA, studioId);
        }

        public IntentBuilder_ subjectId(long subjectId) {
            return super.extra(SUBJECT_ID_EXTRA, subjectId);
        }

        public IntentBuilder_ subjectTitle(String subjectTitle) {
            return super.extra(SUBJECT_TITLE_EXTRA, subjectTitle);
        }
    }
}
