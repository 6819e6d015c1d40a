/*
 * Subclass of ContactDetailActivity that supplies its layout, view lookups and click wiring.
 * onCreate swaps in its own notifier, registers itself and loads the gender drawables, lets the
 * superclass create, restores the previous notifier and then sets the layout. Every setContentView
 * variant notifies the listener, so onViewChanged looks up each view by id, attaches listeners
 * that forward to the annotated methods, and finally calls setupViews. IntentBuilder_ builds
 * intents aimed at this class from a context, a platform fragment or a support fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactDetailActivity_
    extends ContactDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds only this activity as its listener; notifying it is what triggers onViewChanged.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so the swap makes
        // injectState register on viewNotifier. Restoring afterwards hands the previous notifier
        // back to whatever was using it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate means setupViews runs only once the base
        // activity has been created and the views exist.
        setContentView(R.layout.act_contact_detail_base);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * savedInstanceState is not read here; only the listener registration and drawable loading
     * happen.
     */
    private void injectState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Matches the two @DrawableRes fields; ContextCompat is used to load the drawable.
        manIcon = android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.man_icon);
        womanIcon = android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.women_icon);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so any later content replacement rebinds the fields and runs
        // setupViews again.
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    /**
     * Entry points for building an intent to this page from a context or either kind of fragment.
     */
    public static ContactDetailActivity_ .IntentBuilder_ intentFor(Context context) {
        return new ContactDetailActivity_ .IntentBuilder_(context);
    }

    public static ContactDetailActivity_ .IntentBuilder_ intentFor(Fragment fragment) {
        return new ContactDetailActivity_ .IntentBuilder_(fragment);
    }

    public static ContactDetailActivity_ .IntentBuilder_ intentFor(android.support.v4.app.Fragment supportFragment) {
        return new ContactDetailActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews takeSelfHolder) {
        // Field names differ from ids: titleView binds tv_detail while profileTitleView binds
        // tv_title.
        hospitalItem = ((ProfileTxtItemView) takeSelfHolder.internalFindViewById(R.id.ptiv_hospital));
        introItem = ((ProfileTxtItemView) takeSelfHolder.internalFindViewById(R.id.ptiv_intro));
        nameView = ((DSTextView) takeSelfHolder.internalFindViewById(R.id.tv_name));
        titleView = ((DSTextView) takeSelfHolder.internalFindViewById(R.id.tv_detail));
        profileTitleView = ((DSTextView) takeSelfHolder.internalFindViewById(R.id.tv_title));
        headImage = ((SimpleDraweeView) takeSelfHolder.internalFindViewById(R.id.sdv_icon));
        friendLayout = ((LinearLayout) takeSelfHolder.internalFindViewById(R.id.ll_is_friend));
        actionButton = ((DSButton) takeSelfHolder.internalFindViewById(R.id.btn_next));
        rightButton = ((DSTextView) takeSelfHolder.internalFindViewById(R.id.tv_right_btn));
        // The back view is only needed for its listener, so it is not stored in a field.
        View view_bt_back = takeSelfHolder.internalFindViewById(R.id.bt_back);
        // A layout lacking one of these ids leaves that action unwired rather than throwing here.
        if (actionButton!= null) {
            actionButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ContactDetailActivity_.this.openConversationOrAuth();
                }

            }
            );
        }
        if (rightButton!= null) {
            rightButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ContactDetailActivity_.this.showDeleteDialog();
                }

            }
            );
        }
        if (view_bt_back!= null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ContactDetailActivity_.this.onBackClick();
                }

            }
            );
        }
        if (headImage!= null) {
            headImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ContactDetailActivity_.this.showHeadPhoto();
                }

            }
            );
        }
        // Called last so every field is bound and every listener attached before setupViews reads
        // them.
        setupViews();
    }

    

    /**
     * At most one of the two fragment fields is set, depending on the constructor used, and
     * startForResult checks them in that order.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ContactDetailActivity_ .IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, ContactDetailActivity_.class);
        }

        /**
         * The fragment's activity is used as the context for the intent.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ContactDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), ContactDetailActivity_.class);
            this.supportFragment = supportFragment;
        }

        /**
         * Order of preference: support fragment, then platform fragment, then an Activity context;
         * any other context starts the page without a result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive results, so requestCode is dropped
                        // on this path.
                        context .startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
