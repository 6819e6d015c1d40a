/*
 * Subclass of DiscussActivity that fills its view fields, click and text listeners and intent
 * extras, and offers a fluent IntentBuilder_ for launching it. onCreate swaps in its own
 * OnViewChangedNotifier around super.onCreate, reads the extras, then sets the act_discuss layout.
 * Each setContentView overload notifies onViewChanged, which looks up views, attaches listeners
 * and finally calls initViews. Extras are read again whenever setIntent replaces the intent, and
 * the builder writes the same keys that injectExtras reads.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelRelativeLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DiscussActivity_ extends DiscussActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder methods and injectExtras; the two sides must use identical
     * strings for values to arrive.
     */
    public final static String M_SUBJECT_INFO_BEAN_EXTRA = "mSubjectInfoBean";
    public final static String M_MSG_ID_EXTRA = "mMsgId";
    public final static String M_IS_QUESTION_MODE_EXTRA = "mIsQuestionMode";
    /**
     * Per-activity notifier; it is made the global one only while super.onCreate runs, so
     * listeners registered then attach to this activity.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous global notifier, which is put back right after
        // super.onCreate so other screens are unaffected.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Extras are injected before super.onCreate, so DiscussActivity's onCreate already sees
        // subjectInfo, targetMsgId and onlyQuestion.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // The layout is set only after super.onCreate, and this triggers onViewChanged, so view
        // fields are still null during super.onCreate.
        setContentView(R.layout.act_discuss);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException where the result
        // is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change runs onViewChanged again, so views are looked up again and initViews
        // runs again.
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    /**
     * Typical use chains subjectInfo, msgId and questionMode on the returned builder and then
     * starts it.
     */
    public static DiscussActivity_.IntentBuilder_ intent(Context context) {
        return new DiscussActivity_.IntentBuilder_(context);
    }

    public static DiscussActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new DiscussActivity_.IntentBuilder_(fragment);
    }

    public static DiscussActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new DiscussActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null; listeners below are attached only
        // to non-null views.
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_layout));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_discuss));
        inputEdit = ((EditText) hasViews.internalFindViewById(R.id.et_normal_send));
        onlyQuestionCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.cb_question_flag));
        questionCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.cb_question));
        emojiButton = ((ImageView) hasViews.internalFindViewById(R.id.img_voice_switch));
        sendButton = ((TextView) hasViews.internalFindViewById(R.id.tv_send_normal));
        rootLayout = ((KPSwitchRootLinearLayout) hasViews.internalFindViewById(R.id.ll_root));
        panelLayout = ((KPSwitchPanelRelativeLayout) hasViews.internalFindViewById(R.id.panel_root));
        View view_rl_back_subject = hasViews.internalFindViewById(R.id.rl_back_subject);
        if (sendButton!= null) {
            sendButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DiscussActivity_.this.sendMessage();
                }

            }
            );
        }
        if (view_rl_back_subject!= null) {
            view_rl_back_subject.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DiscussActivity_.this.onBackClicked();
                }

            }
            );
        }
        if (onlyQuestionCheckBox!= null) {
            // Fires on any check change but passes neither the button nor its state to
            // onSwitchQuetion.
            onlyQuestionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    DiscussActivity_.this.onSwitchQuetion();
                }

            }
            );
        }
        // Same id as inputEdit, looked up again as a TextView; updateSendButton runs after every
        // edit.
        TextView et_normal_send = ((TextView) hasViews.internalFindViewById(R.id.et_normal_send));
        if (et_normal_send!= null) {
            et_normal_send.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable s) {
                    DiscussActivity_.this.updateSendButton();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            }
            );
        }
        // initViews runs last, so all fields and listeners above are already set when it starts.
        initViews();
    }

    private void injectExtras() {
        // With no extras, the fields keep their DiscussActivity defaults; each key is applied only
        // when present, so an absent msgId does not reset targetMsgId.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_SUBJECT_INFO_BEAN_EXTRA)) {
                subjectInfo = ((SubjectInfoBean) extras_.getParcelable(M_SUBJECT_INFO_BEAN_EXTRA));
            }
            if (extras_.containsKey(M_MSG_ID_EXTRA)) {
                targetMsgId = extras_.getLong(M_MSG_ID_EXTRA);
            }
            if (extras_.containsKey(M_IS_QUESTION_MODE_EXTRA)) {
                onlyQuestion = extras_.getBoolean(M_IS_QUESTION_MODE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras from the new intent; keys absent from it keep their earlier values.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<DiscussActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DiscussActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), DiscussActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DiscussActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context, so the result returns to whichever started it; a plain Context cannot
            // receive results and only starts the activity.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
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

        public DiscussActivity_.IntentBuilder_ subjectInfo(SubjectInfoBean subjectInfo) {
            // The literal matches M_SUBJECT_INFO_BEAN_EXTRA, which injectExtras reads back.
            return ((DiscussActivity_.IntentBuilder_) super.extra("mSubjectInfoBean", subjectInfo));
        }

        public DiscussActivity_.IntentBuilder_ msgId(long msgId) {
            return ((DiscussActivity_.IntentBuilder_) super.extra("mMsgId", msgId));
        }

        public DiscussActivity_.IntentBuilder_ questionMode(boolean isQuestionMode) {
            return ((DiscussActivity_.IntentBuilder_) super.extra("mIsQuestionMode", isQuestionMode));
        }

    }

}
