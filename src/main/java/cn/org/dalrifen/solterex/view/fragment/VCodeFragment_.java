/*
 * Extends VCodeFragment with the view binding and click wiring that its annotations declare. After
 * the view is created, onViewChanged looks up seven views by id. It attaches clicks on the resend
 * button, voice-code text, feedback text and next button to requestVCode, requestVoiceVCode,
 * openFeedback and verifyVCode2, then calls initViews. onDestroyView clears all those references,
 * so code that can run after the view is gone, such as the countdown's ticks, must check them for
 * null. The builder takes no arguments.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VCodeFragment_ extends VCodeFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier lets init_ register onViewChanged with it; the
        // previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((rootView == null)?null:((T) rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_register_2 when the parent returns no view; this rootView is what
        // internalFindViewById searches.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_register_2, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // With these fields cleared, the parent's handlers that touch views are only usable while
        // a view exists; the countdown's onTick and onFinish check for null.
        tipsView = null;
        getVCodeButton = null;
        normalLayout = null;
        voiceLayout = null;
        vCodeInput = null;
        feedbackText = null;
        voiceVCodeText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static VCodeFragment_.FragmentBuilder_ builder() {
        return new VCodeFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tipsView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_tips));
        // Field names differ from the ids: bt_reget is the resend button, tv_voice_vcode is the
        // voice-code link and bt_next is the verify button.
        getVCodeButton = ((DSTextView) hasViews.internalFindViewById(R.id.bt_reget));
        normalLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_normal));
        voiceLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_voice));
        vCodeInput = ((EditText) hasViews.internalFindViewById(R.id.et_vcode));
        feedbackText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_goto_feedback));
        voiceVCodeText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_voice_vcode));
        View view_next = (View) hasViews.internalFindViewById(R.id.bt_next);
        // Each listener is attached only if its id is found in the layout; a missing view leaves
        // that action unwired.
        if (getVCodeButton!= null) {
            getVCodeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    VCodeFragment_.this.requestVCode();
                }

            }
            );
        }
        if (voiceVCodeText!= null) {
            voiceVCodeText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    VCodeFragment_.this.requestVoiceVCode();
                }

            }
            );
        }
        if (feedbackText!= null) {
            feedbackText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    VCodeFragment_.this.openFeedback();
                }

            }
            );
        }
        if (view_next!= null) {
            view_next.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    VCodeFragment_.this.verifyVCode2();
                }

            }
            );
        }
        // initViews runs after the views are bound. It registers on EventBus once and creates a
        // new countdown timer each time the view is recreated.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder
    {


        @Override
        public VCodeFragment build() {
            // Always builds the generated subclass, so the parent's getClass().getSimpleName() tag
            // reads VCodeFragment_.
            VCodeFragment_ fragment_ = new VCodeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
