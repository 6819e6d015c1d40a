/*
 * Subclass of ProfileGoodsAddressEditActivity that binds the layout's views to the parent's
 * fields, wires their click and text-change listeners, and provides intent builders for launching
 * the screen. onCreate installs this instance's OnViewChangedNotifier while injectExtras_ and the
 * parent's onCreate run, so the listener registration lands on it, then restores the previous
 * notifier and sets the layout. Every setContentView overload fires that notifier, which calls
 * onViewChanged to look up views, attach listeners and finally call initViews. IntentBuilder_
 * starts the activity from a Context, a platform Fragment or a support Fragment, routing results
 * back to whichever one launched it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileGoodsAddressEditActivity_ extends ProfileGoodsAddressEditActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; it receives the listener registered during onCreate and is fired
     * directly by each setContentView overload, independent of whichever notifier is globally
     * current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must precede injectExtras_, because registerOnViewChangedListener is static and
        // adds to whatever notifier is current at that moment; restoring at the next step leaves
        // other screens' notifiers untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the restore still reaches onViewChanged, since setContentView
        // notifies onViewChangedNotifier_ directly rather than the global notifier.
        setContentView(R.layout.activity_profile_goodsaddress_edit);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides the cast, so a mismatched view type
        // fails with ClassCastException at the caller's assignment, not here.
        return(T)findViewById(id);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        // Only registers this activity as the view-change listener; no intent extras are read.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Notifying after super.setContentView guarantees the views exist when onViewChanged looks
        // them up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context)
    {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids absent from the layout leave these parent fields null; the listener blocks below
        // check for null, but later code using the fields does not get that guard.
        nameEdit = ((EditText) hasViews.internalFindViewById(R.id.et_name_edit));
        phoneEdit = ((EditText) hasViews.internalFindViewById(R.id.et_phone_edit));
        addressItem = ((ProfileTxtItemView) hasViews.internalFindViewById(R.id.ptv_goods_address));
        detailEdit = ((EditText) hasViews.internalFindViewById(R.id.et_address_detail_edit));
        saveButton = ((DSButton) hasViews.internalFindViewById(R.id.bt_save));
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        contentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_name_edit));
        {
            // Five click targets (name clear, phone clear, save, back, address item) all call the
            // same btnClick, so that method must tell them apart by view id.
            View view = hasViews.internalFindViewById(R.id.bt_name_clean);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ProfileGoodsAddressEditActivity_.this.btnClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bt_phone_clean);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ProfileGoodsAddressEditActivity_.this.btnClick(view);
                    }

                }
                );
            }
        }
        {
            if (saveButton!= null) {
                saveButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ProfileGoodsAddressEditActivity_.this.btnClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.bt_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ProfileGoodsAddressEditActivity_.this.btnClick(view);
                    }

                }
                );
            }
        }
        {
            if (addressItem!= null) {
                addressItem.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ProfileGoodsAddressEditActivity_.this.btnClick(view);
                    }

                }
                );
            }
        }
        {
            // The three edit fields share onAddressTextChanged; the field itself is passed so the
            // handler knows which one changed, and only afterTextChanged forwards anything.
            final TextView view = ((TextView) hasViews.internalFindViewById(R.id.et_name_edit));
            if (view!= null) {
                view.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ProfileGoodsAddressEditActivity_.this.onAddressTextChanged(view, s);
                    }

                }
                );
            }
        }
        {
            final TextView view = ((TextView) hasViews.internalFindViewById(R.id.et_phone_edit));
            if (view!= null) {
                view.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ProfileGoodsAddressEditActivity_.this.onAddressTextChanged(view, s);
                    }

                }
                );
            }
        }
        {
            final TextView view = ((TextView) hasViews.internalFindViewById(R.id.et_address_detail_edit));
            if (view!= null) {
                view.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ProfileGoodsAddressEditActivity_.this.onAddressTextChanged(view, s);
                    }

                }
                );
            }
        }
        // initViews runs last, so it sees every field assigned and every listener attached.
        initViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, by the matching constructor, and it
         * decides where startForResult sends the result.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, ProfileGoodsAddressEditActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context for building the intent.
            super(fragment.getActivity(), ProfileGoodsAddressEditActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProfileGoodsAddressEditActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Priority is support fragment, then platform fragment, then an Activity context; a
            // plain non-Activity Context cannot receive a result, so it falls back to
            // startActivity and requestCode is dropped.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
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
            // The returned starter is bound to the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
