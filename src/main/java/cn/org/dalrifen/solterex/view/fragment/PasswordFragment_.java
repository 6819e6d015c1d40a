/*
 * This subclass wires PasswordFragment to the fragment_register_3 layout. It finds the views by
 * id, routes their clicks to togglePasswordVisibility and submitRegister, and registers the
 * instance with EventBus once the views exist. Lifecycle order drives it: onCreate attaches this
 * object to a private notifier, onCreateView keeps the root view, and onViewCreated fires the
 * notifier so onViewChanged can bind everything. onDestroyView drops those references again.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PasswordFragment_
    extends PasswordFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only around bindAnnotations and super.onCreate, so
        // this instance's listener lands in its own notifier and the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        bindAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no root view is held, that is, before onCreateView or after
        // onDestroyView, which is why onViewChanged null-checks each view before adding a
        // listener.
        return ((T)(rootView == null?null:rootView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout itself only when the superclass supplied no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_register_3, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields stops the fragment from holding a destroyed view tree; the next
        // onViewChanged binds them again.
        rootView = null;
        registerButton = null;
        passwordInput = null;
        inviteCodeInput = null;
        showToggle = null;
    }

    private void bindAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static PasswordFragment_.FragmentBuilder_ builder() {
        return new PasswordFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        registerButton = ((DSButton) hasViews.internalFindViewById(R.id.bt_register));
        passwordInput = ((EditText) hasViews.internalFindViewById(R.id.et_set_psw));
        inviteCodeInput = ((EditText) hasViews.internalFindViewById(R.id.et_invite_code));
        showToggle = ((DSTextView) hasViews.internalFindViewById(R.id.tv_show));
        if (showToggle!= null) {
            showToggle.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PasswordFragment_.this.togglePasswordVisibility();
                }

            });
        }
        if (registerButton!= null) {
            registerButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    PasswordFragment_.this.submitRegister();
                }

            });
        }
        // A recreated view finds the instance still registered (onDestroy unregisters it).
        if (!EventBus.getDefault().isRegistered(this)) {
            registerEventBus();
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PasswordFragment_.FragmentBuilder_, PasswordFragment> {


        @Override
        public PasswordFragment build() {
            PasswordFragment_ fragment_ = new PasswordFragment_();
            // Arguments collected by the builder are attached before the fragment is returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
