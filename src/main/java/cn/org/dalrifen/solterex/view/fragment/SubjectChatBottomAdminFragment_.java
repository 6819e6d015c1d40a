/*
 * Subclass of SubjectChatBottomAdminFragment that copies its views, its fragment argument and a
 * saved camera path into the superclass fields, using the AndroidAnnotations view-notifier
 * mechanism. During onCreate it registers itself with a private OnViewChangedNotifier and reads
 * the subject argument and any saved photo path. After onViewCreated the notifier calls
 * onViewChanged, which looks up each view in the root view, attaches click and text listeners and
 * finally calls initViews. Camera and voice-record requests go through
 * SubjectChatBottomAdminFragmentPermissionsDispatcher, gated by one shared pending flag. Instances
 * come from builder(), which packs the SubjectInfoBean into the arguments bundle.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelRelativeLayout;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.view.customview.CirclePageIndicator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectChatBottomAdminFragment_
    extends SubjectChatBottomAdminFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Arguments key shared by FragmentBuilder_.withSubjectInfoBean, which writes it, and
     * initEmojiPager, which reads it; both must use the same string.
     */
    public final static String M_SUBJECT_INFO_BEAN_ARG = "mSubjectInfoBean";

    /**
     * Per-instance notifier: only listeners registered while it is installed as the static
     * notifier in onCreate receive notifyViewChanged from onViewCreated.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Layout root held between onCreateView and onDestroyView; internalFindViewById returns null
     * whenever it is unset.
     */
    private View rootView;
    /**
     * One flag shared by onAddCameraClicked and startVoiceRecord. While it is false, the next call
     * goes through the permission dispatcher; while it is true, the next call clears it and runs
     * the superclass action. onRequestPermissionsResult resets it to false.
     */
    private boolean cameraPermissionPending;

    public SubjectChatBottomAdminFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Install this fragment's notifier as the static one so the registration inside init_
        // lands on viewNotifier; the previous notifier is put back after super.onCreate, leaving
        // other components unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // init_ runs before super.onCreate, so subjectInfo and photoPath are already set when the
        // superclass onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view tree, so every lookup yields
        // null and the null checks in onViewChanged skip listener wiring.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass is used as is; only when it returns null is the
        // admin layout inflated, with attachToRoot false because the framework adds the returned
        // view to the container itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.act_subject_chat_bottom_admin_new, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing every bound view after the superclass teardown keeps the fragment from
        // referencing a dead view tree while the fragment itself lives on; onViewChanged rebinds
        // them on the next view creation.
        super.onDestroyView();
        rootView = null;
        switchPanel = null;
        bottomBar = null;
        inputEdit = null;
        voiceSwitch = null;
        emojiSwitchIcon = null;
        emojiSwitch = null;
        voiceSwitchIcon = null;
        moreSwitch = null;
        sendIcon = null;
        moreText = null;
        voiceIcon = null;
        waveView = null;
        voiceHintText = null;
        timerText = null;
        recordingTipView = null;
        emojiPager = null;
        pageIndicator = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initEmojiPager();
        // Restore the path written by onSaveInstanceState under the same "cameraPath" key; on a
        // fresh start photoPath keeps its default.
        if (null != savedInstanceState) {
            photoPath = savedInstanceState.getString("cameraPath");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so rootView is already set; this triggers onViewChanged,
        // which binds the views and calls initViews.
        viewNotifier.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is absent from the inflated layout; the listener
        // blocks below check for that before wiring anything.
        switchPanel = (KPSwitchPanelRelativeLayout) hasViews.internalFindViewById(R.id.panel_root);
        bottomBar = (LinearLayout) hasViews.internalFindViewById(R.id.ll_send_container);
        inputEdit = ((EditText) hasViews.internalFindViewById(R.id.send_edt));
        voiceSwitch = ((View) hasViews.internalFindViewById(R.id.panel_voice));
        emojiSwitchIcon = ((ImageView) hasViews.internalFindViewById(R.id.img_emoji_switch));
        emojiSwitch = ((View) hasViews.internalFindViewById(R.id.panel_emoji));
        voiceSwitchIcon = ((ImageView) hasViews.internalFindViewById(R.id.img_voice_switch));
        moreSwitch = ((View) hasViews.internalFindViewById(R.id.panel_more));
        sendIcon = ((ImageView) hasViews.internalFindViewById(R.id.img_more_switch));
        moreText = ((TextView) hasViews.internalFindViewById(R.id.send_text));
        voiceIcon = ((ImageView) hasViews.internalFindViewById(R.id.img_start_voice));
        waveView = ((ImageView) hasViews.internalFindViewById(R.id.img_animation));
        voiceHintText = ((TextView) hasViews.internalFindViewById(R.id.tv_record_hint));
        timerText = ((TextView) hasViews.internalFindViewById(R.id.tv_record_time));
        recordingTipView = ((TextView) hasViews.internalFindViewById(R.id.img_voice_cancel));
        emojiPager = ((ViewPager) hasViews.internalFindViewById(R.id.vp_emoji));
        pageIndicator = ((CirclePageIndicator) hasViews.internalFindViewById(R.id.cpi_indicator));
        View view_tv_add_picture = hasViews.internalFindViewById(R.id.tv_add_picture);
        View view_tv_add_camera = hasViews.internalFindViewById(R.id.tv_add_camera);
        if (moreText != null) {
            moreText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectChatBottomAdminFragment_.this.onSendTextClicked();
                }

            });
        }
        if (voiceIcon != null) {
            voiceIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectChatBottomAdminFragment_.this.onVoiceImageClicked();
                }

            });
        }
        if (view_tv_add_picture != null) {
            view_tv_add_picture.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectChatBottomAdminFragment_.this.onAddPictureClicked();
                }

            });
        }
        if (view_tv_add_camera != null) {
            view_tv_add_camera.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectChatBottomAdminFragment_.this.onAddCameraClicked();
                }

            });
        }
        if (recordingTipView != null) {
            recordingTipView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectChatBottomAdminFragment_.this.onCancelClicked();
                }

            });
        }
        // The input field is looked up again as a TextView only to attach the watcher;
        // afterOntextChange then runs after every edit, including programmatic ones.
        TextView inputText = (TextView) hasViews.internalFindViewById(R.id.send_edt);
        if (inputText != null) {
            inputText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    SubjectChatBottomAdminFragment_.this.afterOntextChange();
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            });
        }
        // initViews runs last, once every field above is bound and every listener attached.
        initViews();
    }

    /**
     * Reads the SubjectInfoBean argument into subjectInfo when the builder supplied one; with no
     * arguments, or no such key, the field keeps its current value.
     */
    private void initEmojiPager() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(M_SUBJECT_INFO_BEAN_ARG)) {
                subjectInfo = ((SubjectInfoBean) args_.getParcelable(M_SUBJECT_INFO_BEAN_ARG));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persist photoPath so init_ can restore it when the fragment is recreated from saved
        // state.
        outState.putString("cameraPath", photoPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to the dispatcher first; then the pending flag is reset, so the
        // next camera or voice action starts a fresh permission check.
        SubjectChatBottomAdminFragmentPermissionsDispatcher.onPermissionsResult(SubjectChatBottomAdminFragment_.this, requestCode, grantResults);
        cameraPermissionPending = false;
    }

    @Override
    public void onAddCameraClicked() {
        // Trace: flag false, so it becomes true and the dispatcher is asked; a following call
        // while it is still true sets it back to false and runs the superclass onAddCameraClicked.
        // A permission result in between also resets the flag.
        if (!cameraPermissionPending) {
            cameraPermissionPending = true;
            SubjectChatBottomAdminFragmentPermissionsDispatcher.showCameraWithCheck(SubjectChatBottomAdminFragment_.this);
        } else {
            cameraPermissionPending = false;
            super.onAddCameraClicked();
        }
    }

    @Override
    void startVoiceRecord() {
        // Same toggle as onAddCameraClicked on the same flag, so a pending camera check also
        // decides how the next startVoiceRecord call behaves.
        if (!cameraPermissionPending) {
            cameraPermissionPending = true;
            SubjectChatBottomAdminFragmentPermissionsDispatcher.startRecordWithCheck(SubjectChatBottomAdminFragment_.this);
        } else {
            cameraPermissionPending = false;
            super.startVoiceRecord();
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SubjectChatBottomAdminFragment> {


        @Override
        public SubjectChatBottomAdminFragment build() {
            // The fragment is built as this subclass, so the wiring above runs, and it receives
            // the accumulated args bundle.
            SubjectChatBottomAdminFragment_ fragment_ = new SubjectChatBottomAdminFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ withSubjectInfoBean(SubjectInfoBean subjectInfoBean) {
            // Stored as a Parcelable under M_SUBJECT_INFO_BEAN_ARG; calling this twice keeps the
            // last bean.
            args.putParcelable(M_SUBJECT_INFO_BEAN_ARG, subjectInfoBean);
            return this;
        }
    }

}
