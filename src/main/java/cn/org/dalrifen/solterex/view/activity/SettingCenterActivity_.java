/*
 * Extends SettingCenterActivity to bind the settings screen's title, three profile items, three
 * switch views and the logout button into inherited fields. It routes clicks from back, about,
 * logout, change-password, account and bindWxItem to the parent's handlers, then calls setupViews.
 * onCreate installs this instance's notifier around the parent's onCreate so injectExtras can
 * register on it, and the later setContentView call fires onViewChanged. IntentBuilder_ starts the
 * screen from a context, a platform fragment or a support fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;
import cn.org.dalrifen.solterex.view.customview.ShSwitchView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingCenterActivity_ extends SettingCenterActivity implements HasViews, OnViewChangedListener {

    /**
     * Receives this activity through injectExtras and notifies it from each setContentView
     * overload.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap comes before the parent's onCreate so the registration lands on viewNotifier,
        // and the old notifier is put back before content is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Loads act_setting_base; the overridden setContentView fires onViewChanged, which ends in
        // setupViews.
        setContentView(R.layout.act_setting_base);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a view of the wrong class fails at the explicit cast in onViewChanged,
        // and a missing id yields null.
        return (T) findViewById(id);
    }

    private void injectExtras(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so each call rebinds the fields and reruns
        // setupViews.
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

    public static SettingCenterActivity_ .IntentBuilder_ intentFromContext(Context context) {
        return new SettingCenterActivity_ .IntentBuilder_(context);
    }

    public static SettingCenterActivity_ .IntentBuilder_ intentFromFragment(Fragment fragment) {
        return new SettingCenterActivity_ .IntentBuilder_(fragment);
    }

    /**
     * For support-library fragments the host activity supplies the context, and the fragment is
     * kept for startForResult.
     */
    public static SettingCenterActivity_ .IntentBuilder_ intentFromFragment(android.support.v4.app.Fragment fragment) {
        return new SettingCenterActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field is null when its id is missing from the current layout; setupViews receives the
        // fields as bound.
        titleText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        accountItem = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.ptiv_account));
        changePswItem = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.ptiv_change_psw));
        bindWxItem = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.ptiv_bind_wx));
        logoutButton = ((DSButton) hasViews.internalFindViewById(R.id.bt_logout));
        // The three switch views get no listener here; only their references are stored.
        chatSwitch = ((ShSwitchView) hasViews.internalFindViewById(R.id.ssv_chat));
        netSwitch = ((ShSwitchView) hasViews.internalFindViewById(R.id.ssv_net));
        pushSwitch = ((ShSwitchView) hasViews.internalFindViewById(R.id.ssv_push));
        {
            // Back and about are looked up into locals because only their click listeners are
            // needed.
            View view = hasViews.internalFindViewById(R.id.bt_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener(){

                    public void onClick(View view) {
                        SettingCenterActivity_ .this.onBackClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.ptiv_about);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener(){

                    public void onClick(View view) {
                        SettingCenterActivity_ .this.onAboutClicked();
                    }

                }
                );
            }
        }
        // The stored items and the button reuse the references bound above and are skipped when
        // null.
        if (logoutButton!= null) {
            logoutButton.setOnClickListener(new View.OnClickListener(){

                public void onClick(View view) {
                    SettingCenterActivity_ .this.onLogoutClicked();
                }

            }
            );
        }
        if (changePswItem!= null) {
            changePswItem.setOnClickListener(new View.OnClickListener(){

                public void onClick(View view) {
                    SettingCenterActivity_ .this.onChangePswClicked();
                }

            }
            );
        }
        if (accountItem!= null) {
            accountItem.setOnClickListener(new View.OnClickListener(){

                public void onClick(View view) {
                    SettingCenterActivity_ .this.onAccountClicked();
                }

            }
            );
        }
        if (bindWxItem!= null) {
            bindWxItem.setOnClickListener(new View.OnClickListener(){

                public void onClick(View view) {
                    SettingCenterActivity_ .this.onBindWxClicked();
                }

            }
            );
        }
        // Last, after all fields and listeners are in place.
        setupViews();
    }

    /**
     * Self-typed builder, so the inherited chaining calls keep returning IntentBuilder_.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<SettingCenterActivity_ .IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, SettingCenterActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SettingCenterActivity_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SettingCenterActivity_ .class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment; only these two
            // branches deliver the result to a fragment.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Without an Activity there is nowhere to return a result, so requestCode
                        // is ignored and the screen is just started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
