/*
 * Does the view wiring for SendLuckMoneyActivity and provides a builder for intents that open it.
 * onCreate installs this instance's OnViewChangedNotifier, registers itself as the listener, runs
 * the base onCreate, puts the previous notifier back and then sets the layout. Each setContentView
 * overload notifies the listener, and onViewChanged then binds the view fields and attaches click
 * and text listeners that call the base class's handlers. It calls init only after that, because
 * init uses the bound fields. IntentBuilder_ can start the screen from a Context, a platform
 * Fragment or a support Fragment.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SendLuckMoneyActivity_ extends SendLuckMoneyActivity implements HasViews, OnViewChangedListener {
    /**
     * The notifier belongs to this instance, so view-change callbacks registered on it go only to
     * this activity.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in around restoreState and super.onCreate, so the registration in restoreState
        // lands on this instance's notifier. The previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what triggers onViewChanged, and through it init.
        setContentView(R.layout.act_send_luck_money);
    }

    /**
     * The cast is unchecked, so the caller's expected view type must match the view that has this
     * id.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Reads nothing from the bundle. It only registers this activity with whichever notifier is
     * current, which onCreate has just made this instance's own.
     */
    private void restoreState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    public void setContentView(int layoutResID) {
        // Each overload notifies only after the base call, so the views exist when onViewChanged
        // looks them up.
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned first because init runs last and uses them.
        this.titleText = (DSTextView) hasViews.internalFindViewById(R.id.tv_title);
        this.switchTypeText = (DSTextView) hasViews.internalFindViewById(R.id.tv_switch_type);
        this.ymDescText = (DSTextView) hasViews.internalFindViewById(R.id.tv_luck_money_ym_des);
        this.pinIcon = (ImageView) hasViews.internalFindViewById(R.id.img_pin_icon);
        this.totalNumEdit = (EditText) hasViews.internalFindViewById(R.id.et_luck_money_total_num);
        this.ymNumEdit = (EditText) hasViews.internalFindViewById(R.id.et_luck_money_ym_num);
        this.messageEdit = (EditText) hasViews.internalFindViewById(R.id.et_luck_money_message);
        this.totalText = (DSTextView) hasViews.internalFindViewById(R.id.tv_luck_money_total);
        View view_btn_luck_money_send = hasViews.internalFindViewById(R.id.btn_luck_money_send);
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        View view_rl_num = hasViews.internalFindViewById(R.id.rl_num);
        View view_rl_ym = hasViews.internalFindViewById(R.id.rl_ym);
        View view_ll_content = hasViews.internalFindViewById(R.id.ll_content);
        // A lookup returns null when the layout lacks that id, so each listener is attached only
        // to a view that was found.
        if (view_btn_luck_money_send != null) {
            view_btn_luck_money_send.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SendLuckMoneyActivity_.this.onSendClick();
                }
            });
        }
        if (view_bt_back != null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SendLuckMoneyActivity_.this.onBackClick();
                }
            });
        }
        if (view_rl_num != null) {
            view_rl_num.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SendLuckMoneyActivity_.this.onViewClick(view);
                }
            });
        }
        if (view_rl_ym != null) {
            view_rl_ym.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SendLuckMoneyActivity_.this.onViewClick(view);
                }
            });
        }
        if (view_ll_content != null) {
            view_ll_content.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SendLuckMoneyActivity_.this.onViewClick(view);
                }
            });
        }
        // The switch hint reuses the field bound above instead of looking it up again, and its
        // clicks go to onViewClick, which toggles the mode.
        if (this.switchTypeText != null) {
            this.switchTypeText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SendLuckMoneyActivity_.this.onViewClick(view);
                }
            });
        }
        // Both number fields feed onAmountChanged, which rereads both edits, so it does not matter
        // which one fired.
        TextView input_et_luck_money_total_num = (TextView) hasViews.internalFindViewById(R.id.et_luck_money_total_num);
        if (input_et_luck_money_total_num != null) {
            final TextView textView = input_et_luck_money_total_num;
            input_et_luck_money_total_num.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable e) {
                    SendLuckMoneyActivity_.this.onAmountChanged(textView, e);
                }
            });
        }
        TextView input_et_luck_money_ym_num = (TextView) hasViews.internalFindViewById(R.id.et_luck_money_ym_num);
        if (input_et_luck_money_ym_num != null) {
            final TextView textView2 = input_et_luck_money_ym_num;
            input_et_luck_money_ym_num.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable e) {
                    SendLuckMoneyActivity_.this.onAmountChanged(textView2, e);
                }
            });
        }
        // Runs only after every field and listener is in place, because init sets text on the
        // bound views.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, SendLuckMoneyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SendLuckMoneyActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), SendLuckMoneyActivity_.class);
            this.supportFragment = supportFragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context,
         * so the result returns to whoever started the screen. A plain Context starts it with no
         * request code, so no result comes back.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent, this.lastOptions);
            }
            return new PostActivityStarter(this.context);
        }
    }
}
