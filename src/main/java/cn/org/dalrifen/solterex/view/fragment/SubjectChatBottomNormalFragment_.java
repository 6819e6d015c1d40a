/*
 * Subclass of SubjectChatBottomNormalFragment that injects its SubjectInfoBean argument and binds
 * its views through the AndroidAnnotations notifier. onCreate installs a private notifier while
 * init_ registers the fragment and reads the argument; onViewCreated then fires onViewChanged.
 * onViewChanged finds each view, wires the send and grant clicks and the text watcher, and finally
 * calls afterView. onDestroyView clears every bound view, and builder() creates instances with the
 * subject packed into the arguments.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelRelativeLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectChatBottomNormalFragment_
    extends SubjectChatBottomNormalFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The same key is written by withSubjectInfoBean and read by injectFragmentArguments.
     */
    public final static String M_SUBJECT_INFO_BEAN_ARG = "mSubjectInfoBean";

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private View rootView;

    public SubjectChatBottomNormalFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier makes the registration in init_ land on viewNotifier; the
        // old notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The normal layout is inflated only when the superclass supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.act_subject_chat_bottom_normal, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Bound views are dropped after teardown; onViewChanged rebinds them when a new view is
        // created.
        super.onDestroyView();
        rootView = null;
        sendEditText = null;
        questionCheckBox = null;
        voiceSwitchImage = null;
        sendTextView = null;
        grantButton = null;
        rootLayout = null;
        panelRoot = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate, so subjectInfo is set before any view work
        // starts.
        injectFragmentArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the root view exists, so lookups can succeed.
        viewNotifier.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        sendEditText = ((EditText) hasViews.internalFindViewById(R.id.et_normal_send));
        questionCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.cb_question));
        voiceSwitchImage = ((ImageView) hasViews.internalFindViewById(R.id.img_voice_switch));
        sendTextView = ((TextView) hasViews.internalFindViewById(R.id.tv_send_normal));
        grantButton = ((ImageView) hasViews.internalFindViewById(R.id.img_grant));
        rootLayout = ((KPSwitchRootLinearLayout) hasViews.internalFindViewById(R.id.ll_root));
        panelRoot = ((KPSwitchPanelRelativeLayout) hasViews.internalFindViewById(R.id.panel_root));
        // Listeners are attached only to views that are present in the layout.
        if (sendTextView!= null) {
            sendTextView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectChatBottomNormalFragment_.this.sendMessage();
                }

            });
        }
        if (grantButton!= null) {
            grantButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectChatBottomNormalFragment_.this.showGrantDialog();
                }

            });
        }
        // Watches the same edit field, so onEditContentChange runs after every text change,
        // including the clear in onSendEvent.
        TextView editContent = (TextView) hasViews.internalFindViewById(R.id.et_normal_send);
        if (editContent != null) {
            editContent.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    SubjectChatBottomNormalFragment_.this.onEditContentChange();
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            });
        }
        // afterView runs only after every view field is bound, because it dereferences them and
        // registers event handlers that touch them.
        afterView();
    }

    private void injectFragmentArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(M_SUBJECT_INFO_BEAN_ARG)) {
                subjectInfo = ((SubjectInfoBean) args_.getParcelable(M_SUBJECT_INFO_BEAN_ARG));
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SubjectChatBottomNormalFragment> {


        @Override
        public SubjectChatBottomNormalFragment build() {
            // Returns the subclass, so the wiring runs, with the accumulated args attached.
            SubjectChatBottomNormalFragment_ fragment_ = new SubjectChatBottomNormalFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ withSubjectInfoBean(SubjectInfoBean subjectInfoBean) {
            args.putParcelable(M_SUBJECT_INFO_BEAN_ARG, subjectInfoBean);
            return this;
        }
    }

}
