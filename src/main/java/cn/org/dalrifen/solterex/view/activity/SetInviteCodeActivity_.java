/*
 * Extends SetInviteCodeActivity to bind the code field and the skip-or-commit button, forward the
 * button's clicks to onSubmitClicked and each finished text edit to onInviteCodeChanged, and then
 * call registerEventBus. onCreate places this instance's notifier in the static slot while the
 * parent's onCreate runs and restores the previous one afterwards. It then sets the layout, and
 * that setContentView call is what triggers onViewChanged. IntentBuilder_ lets callers start the
 * screen from a context or from either kind of fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSButton;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetInviteCodeActivity_ extends SetInviteCodeActivity implements HasViews, OnViewChangedListener {

    /**
     * Gets this activity as a listener through injectExtras and is fired by every setContentView
     * overload.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in injectExtras goes to whichever notifier is current, so the swap must
        // come first and the restore must wait until super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.act_set_invite_code);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a missing id gives null.
        return (T) findViewById(id);
    }

    private void injectExtras(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent call means the views exist when onViewChanged looks them up;
        // a later setContentView with another layout rebinds the fields, which may then become
        // null.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static SetInviteCodeActivity_ .IntentBuilder_ intentFromContext(Context context) {
        return new SetInviteCodeActivity_ .IntentBuilder_(context);
    }

    public static SetInviteCodeActivity_ .IntentBuilder_ intentFromFragment(Fragment fragment) {
        return new SetInviteCodeActivity_ .IntentBuilder_(fragment);
    }

    public static SetInviteCodeActivity_ .IntentBuilder_ intentFromFragment(android.support.v4.app.Fragment fragment) {
        return new SetInviteCodeActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        inviteCodeEdit = ((EditText) hasViews.internalFindViewById(R.id.et_code));
        skipOrCommitButton = ((DSButton) hasViews.internalFindViewById(R.id.btn_skip_or_commit));
        // The button may be absent from the layout, so it gets a listener only when bound.
        if (skipOrCommitButton!= null) {
            skipOrCommitButton.setOnClickListener(new View.OnClickListener(){

                public void onClick(View view) {
                    SetInviteCodeActivity_ .this.onSubmitClicked();
                }

            }
            );
        }
        {
            // Second lookup of et_code, the same view held in inviteCodeEdit, typed as TextView
            // for addTextChangedListener.
            TextView textView = ((TextView) hasViews.internalFindViewById(R.id.et_code));
            if (textView!= null) {
                textView.addTextChangedListener(new TextWatcher(){

                    public void afterTextChanged(Editable s) {
                        // Forwarded from afterTextChanged, so the label is updated once the edit
                        // has been applied; the other two callbacks do nothing.
                        SetInviteCodeActivity_ .this.onInviteCodeChanged(s);
                    }

                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                }
                );
            }
        }
        // Runs last, so the activity subscribes to the bus only after its views are bound and its
        // listeners attached.
        registerEventBus();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<SetInviteCodeActivity_ .IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, SetInviteCodeActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SetInviteCodeActivity_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SetInviteCodeActivity_ .class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Start order: support fragment first, then platform fragment, then an Activity
            // context; only the final, non-Activity case uses startActivity and loses requestCode.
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

    }

}
