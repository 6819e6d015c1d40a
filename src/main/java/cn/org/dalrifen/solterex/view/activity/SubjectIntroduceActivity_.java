/*
 * Extends SubjectIntroduceActivity with AndroidAnnotations wiring: it reads the launch extras into
 * the parent's fields, binds the layout's views and click handlers, and builds launch intents. In
 * onCreate, the extras are read and this object is registered as a view listener before the
 * parent's onCreate runs. setContentView then fires onViewChanged, which assigns every view field
 * and ends by calling initViews. IntentBuilder_ writes extras under the same keys that
 * requestSubjectInfo reads, so the two must stay in step.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectIntroduceActivity_ extends SubjectIntroduceActivity
        implements HasViews, OnViewChangedListener {
    /**
     * Extra keys read by requestSubjectInfo. The IntentBuilder_ setters repeat the same literal
     * strings, so renaming a key means changing both places, spelling included.
     */
    public static final String M_STUDIO_ID_EXTRA = "mStudioId";
    public static final String M_SUBJECT_ID_EXTRA = "mSubjectId";
    public static final String M_SUBJECT_IMG_EXTRA = "mSubjectImg";
    public static final String M_SUBJECT_TITILE_EXTRA = "mSubjectTitile";
    /**
     * Notifier owned by this instance. Each setContentView override fires it, so onViewChanged
     * runs every time the content view is set.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener attaches to whichever notifier is current. This activity's
        // notifier is swapped in first, and the previous one is restored after the parent's
        // onCreate, so registrations made in between land only on this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Runs before super.onCreate, so the extras are already in the fields when the parent's
        // onCreate executes.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which fills the view fields and calls
        // initViews. Anything that needs the views can only run after this line.
        setContentView(cn.org.dalrifen.solterex.R.layout.act_subject_introduce);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The (T) cast is erased, so a view of the wrong type fails only at the explicit cast in
        // onViewChanged, with a ClassCastException.
        return ((T) (findViewById(id)));
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) (this)));
        // Only copies intent extras into fields; nothing here touches views.
        requestSubjectInfo();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after super has inflated the layout, so the lookups in onViewChanged can find
        // the views.
        viewNotifier.notifyViewChanged(((HasViews) (this)));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(((HasViews) (this)));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((HasViews) (this)));
    }

    /**
     * One factory per kind of caller, so startForResult can route the result back to a fragment
     * when one was given.
     */
    public static SubjectIntroduceActivity_.IntentBuilder_ intent(Context context) {
        return new SubjectIntroduceActivity_.IntentBuilder_(context);
    }

    public static SubjectIntroduceActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SubjectIntroduceActivity_.IntentBuilder_(fragment);
    }

    public static SubjectIntroduceActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SubjectIntroduceActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout lacks that id. All fields are assigned before any
        // listener is set or initViews runs.
        titleBar = ((TitleBarView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.titleBar));
        statusContainer = ((FrameLayout) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.ll_container));
        titleText = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_name));
        startTimeText = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_time));
        masterLayout = ((LinearLayout) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.ll_introduce));
        masterIntroText = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_introduce));
        subjectIntroLayout = ((LinearLayout) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.ll_brief));
        subjectIntroText = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_brief));
        subjectImage = ((SimpleDraweeView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.imageView));
        scrollView = ((NestedScrollView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.sv_container));
        enterButton = ((DSButton) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.enter_subject));
        manageButton = ((DSButton) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.edit_subject));
        feeLayout = ((RelativeLayout) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.rl_fares));
        feeText = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_fares));
        studioImage = ((SimpleDraweeView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.sdv_user_avatar));
        studioTitleText = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_studio_name));
        concernButton = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_concern_studio));
        subjectNumText = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_subject_number));
        fanNumText = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_fans_number));
        {
            // The studio info bar is kept in no field; it only serves as a click target.
            View view = hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.rl_studio_info_bar);
            // These null checks mean a view missing from the layout simply gets no click handler,
            // with no error.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SubjectIntroduceActivity_.this.onStudioClick();
                    }

                });
            }
        }
        if (manageButton!= null) {
            manageButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectIntroduceActivity_.this.onEditSubjectClick();
                }

            });
        }
        if (enterButton!= null) {
            enterButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectIntroduceActivity_.this.onEnterClick();
                }

            });
        }
        if (concernButton!= null) {
            concernButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectIntroduceActivity_.this.onConcernClick();
                }

            });
        }
        // Called last, so initViews sees every view field already assigned.
        initViews();
    }

    private void requestSubjectInfo() {
        // Each field is written only when its key is present; absent keys leave the field as it
        // was. For example, an intent carrying only mSubjectId updates subjectId and nothing else.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_STUDIO_ID_EXTRA)) {
                studioId = extras_.getLong(M_STUDIO_ID_EXTRA);
            }
            if (extras_.containsKey(M_SUBJECT_ID_EXTRA)) {
                subjectId = extras_.getLong(M_SUBJECT_ID_EXTRA);
            }
            if (extras_.containsKey(M_SUBJECT_IMG_EXTRA)) {
                subjectImgUrl = extras_.getString(M_SUBJECT_IMG_EXTRA);
            }
            if (extras_.containsKey(M_SUBJECT_TITILE_EXTRA)) {
                title = extras_.getString(M_SUBJECT_TITILE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent refreshes only the fields. Views are not rebound and initViews does not run
        // again.
        requestSubjectInfo();
    }

    /**
     * Collects extras through the ActivityIntentBuilder base and starts the activity from
     * whichever origin the builder was created with.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, SubjectIntroduceActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SubjectIntroduceActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SubjectIntroduceActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Routing order is support fragment, then platform fragment, then Activity context.
            // The support-fragment path passes no lastOptions. A plain non-Activity Context ends
            // in startActivity, so startForResult(5) from an application context drops request
            // code 5 and no result comes back.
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
         * Each setter stores its value under the same key as the matching constant above.
         */
        public SubjectIntroduceActivity_.IntentBuilder_ setStudioId(long studioId) {
            return super.extra("mStudioId", studioId);
        }

        public SubjectIntroduceActivity_.IntentBuilder_ setSubjectId(long subjectId) {
            return super.extra("mSubjectId", subjectId);
        }

        public SubjectIntroduceActivity_.IntentBuilder_ setSubjectImg(String subjectImg) {
            return super.extra("mSubjectImg", subjectImg);
        }

        public SubjectIntroduceActivity_.IntentBuilder_ setSubjectTitle(String subjectTitle) {
            return super.extra("mSubjectTitile", subjectTitle);
        }

    }

}
