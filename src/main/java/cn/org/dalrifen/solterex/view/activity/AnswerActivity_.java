/*
 * Subclass of AnswerActivity that reads the two Parcelable extras, binds the view fields and the
 * click and text listeners, and then calls initViews. onCreate injects the extras first,
 * super.onCreate runs next, and setContentView then triggers onViewChanged, so initViews always
 * sees injected extras and bound views. It also routes startRecording through the RECORD_AUDIO
 * check and builds launch intents through IntentBuilder_.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelRelativeLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnswerActivity_ extends AnswerActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds this activity's view-changed listener; each setContentView override fires it.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in restoreState attach this activity to
        // viewNotifier. The previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the views, adds the listeners and
        // runs initViews.
        setContentView(R.layout.act_answer);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails only where the result is
        // assigned.
        return (T) findViewById(id);
    }

    private void restoreState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup may return null; listeners are attached only to views that were found, but
        // initViews runs regardless.
        voiceImage = (ImageView) hasViews.internalFindViewById(R.id.img_start_voice);
        waveImage = (ImageView) hasViews.internalFindViewById(R.id.img_animation);
        recordTimeText = (TextView) hasViews.internalFindViewById(R.id.tv_record_time);
        cancelVoiceText = (TextView) hasViews.internalFindViewById(R.id.img_voice_cancel);
        voicePanel = hasViews.internalFindViewById(R.id.panel_voice);
        panelRoot = (KPSwitchPanelRelativeLayout) hasViews.internalFindViewById(R.id.panel_root);
        inputEditText = (EditText) hasViews.internalFindViewById(R.id.et_normal_send);
        sendButton = (DSTextView) hasViews.internalFindViewById(R.id.tv_send_normal);
        voiceSwitchButton = (ImageView) hasViews.internalFindViewById(R.id.img_voice_switch);
        rootLayout = (KPSwitchRootLinearLayout) hasViews.internalFindViewById(R.id.ll_root);
        maskView = hasViews.internalFindViewById(R.id.view_mask);
        View emptySpace = hasViews.internalFindViewById(R.id.space_empty);
        if (sendButton != null) {
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnswerActivity_.this.onSendClicked();
                }
            });
        }
        if (emptySpace != null) {
            emptySpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnswerActivity_.this.onCloseClicked();
                }
            });
        }
        if (cancelVoiceText != null) {
            cancelVoiceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnswerActivity_.this.onCancelClicked();
                }
            });
        }
        if (voiceImage != null) {
            voiceImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnswerActivity_.this.onVoiceImageClicked();
                }
            });
        }
        // Same view as inputEditText, looked up again as a TextView; every edit calls
        // onEditContentChange once the text has changed.
        TextView sendEditText = (TextView) hasViews.internalFindViewById(R.id.et_normal_send);
        if (sendEditText != null) {
            sendEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    AnswerActivity_.this.onEditContentChange();
                }
            });
        }
        // Runs last, after every field and listener is in place.
        initViews();
    }

    public static final String M_MSG_BEAN_EXTRA = "mMsgBean";

    public static final String M_SUBJECT_INFO_BEAN_EXTRA = "mSubjectInfoBean";

    private void injectExtras() {
        // With no extras or a missing key, the field keeps its previous value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(M_MSG_BEAN_EXTRA)) {
                mMsgBean = ((cn.org.dalrifen.solterex.engine.bean.MessageInfoBean.MsgListBean) extras_.getParcelable(M_MSG_BEAN_EXTRA));
            }
            if (extras_.containsKey(M_SUBJECT_INFO_BEAN_EXTRA)) {
                mSubjectInfoBean = ((cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean) extras_.getParcelable(M_SUBJECT_INFO_BEAN_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injects so the fields follow the new intent; views and initViews are not run again.
        super.setIntent(newIntent);
        injectExtras();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The flag is cleared after the dispatcher has run, so the next tap starts with a fresh
        // check.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AnswerActivityPermissionsDispatcher
                .onRecordPermissionResult(this, requestCode, grantResults);
        permissionRequested = false;
    }

    /**
     * Breaks the loop between the startRecording override and the dispatcher, which calls
     * startRecording again.
     */
    private boolean permissionRequested;

    /**
     * Trace for a granted permission: the first call sets the flag and goes to the dispatcher. The
     * dispatcher calls back here, the flag is cleared, and the real recording starts. When the
     * permission is asked for instead, the result callback reaches the dispatcher, which either
     * calls back here in the same way or calls onRecordPermissionDenied.
     */
    @Override
    void startRecording() {
        if (!permissionRequested) {
            permissionRequested = true;
            AnswerActivityPermissionsDispatcher.startRecordWithPermissionCheck(this);
        } else {
            permissionRequested = false;
            super.startRecording();
        }
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private androidx.fragment.app.Fragment supportFragment;

        private android.app.Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, AnswerActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment supportFragment) {
            // The fragment's activity serves as context, while startForResult goes through the
            // fragment, so the result is delivered to that fragment.
            super(supportFragment.getActivity(), AnswerActivity_.class);
            this.supportFragment = supportFragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), AnswerActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_ withMsgBean(MessageInfoBean.MsgListBean msgBean) {
            // Uses the same key that injectExtras reads.
            return super.extra(M_MSG_BEAN_EXTRA, msgBean);
        }

        public IntentBuilder_ withSubjectInfo(SubjectInfoBean subjectInfo) {
            return super.extra(M_SUBJECT_INFO_BEAN_EXTRA, subjectInfo);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: support fragment, then framework fragment, then an Activity
            // context; a context that is not an Activity uses plain startActivity, and no result
            // comes back.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
