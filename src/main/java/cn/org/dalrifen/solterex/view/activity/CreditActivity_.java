/*
 * Subclass of CreditActivity that binds its view fields and click handlers once a layout is set,
 * and then runs initViews. While the superclass onCreate runs, onCreate installs its own
 * OnViewChangedNotifier and registers this activity as a listener on it. It then restores the
 * previous notifier and sets act_creadit. Each setContentView override notifies, which calls
 * onViewChanged to look up the fields by id and forward clicks to CreditActivity.onClick.
 * IntentBuilder_ builds intents for this class and starts them from a support fragment, framework
 * fragment, activity or plain context.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;
import cn.org.dalrifen.solterex.view.customview.MyNestedScrollView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreditActivity_ extends CreditActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance. onViewChanged is reached only through this notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // The swap must come before injectExtras_, because the registration there goes to
        // whichever notifier is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectExtras_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after super.onCreate, so the view fields are null until here, and initViews
        // runs inside this call.
        setContentView(R.layout.act_creadit);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return (T)findViewById(i);
    }

    /**
     * Registers this activity with the current notifier, which onCreate has just set to
     * onViewChangedNotifier_. The bundle is not used.
     */
    private void injectExtras_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every variant of setContentView notifies, so each call runs onViewChanged again, rebinding
     * the fields and calling initViews once more.
     */
    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null.
        backButton = (ImageButton) hasViews.internalFindViewById(R.id.bt_back);
        titleText = (DSTextView) hasViews.internalFindViewById(R.id.tv_title);
        rightButtonText = (DSTextView) hasViews.internalFindViewById(R.id.tv_right_btn);
        shareCodeText = (KeyWordsTextView) hasViews.internalFindViewById(R.id.tv_share_code);
        signInLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_sign_in);
        scrollView = (MyNestedScrollView) hasViews.internalFindViewById(R.id.sc_success);
        signInText = (DSTextView) hasViews.internalFindViewById(R.id.tv_sign_in);
        shareCodeButton = (DSButton) hasViews.internalFindViewById(R.id.btn_share_code);
        creditText = (DSTextView) hasViews.internalFindViewById(R.id.tv_credit);
        yimiText = (DSTextView) hasViews.internalFindViewById(R.id.tv_yimi);
        keyText = (DSTextView) hasViews.internalFindViewById(R.id.tv_key);
        inviteInfoText = (DSTextView) hasViews.internalFindViewById(R.id.tv_invInfo);
        creditJournalLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_credit_journal);
        searchOrderLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_search_order);
        goodsRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.rv_goods_list);
        // Each listener is attached only if its view was found, and every one forwards to the same
        // onClick switch.
        if(backButton != null)
            backButton.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    CreditActivity_.this.onClick(view);
                }

            });
        if(shareCodeButton != null)
            shareCodeButton.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    CreditActivity_.this.onClick(view);
                }

            });
        if(signInLayout != null)
            signInLayout.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    CreditActivity_.this.onClick(view);
                }

            });
        if(creditJournalLayout != null)
            creditJournalLayout.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    CreditActivity_.this.onClick(view);
                }

            });
        if(rightButtonText != null)
            rightButtonText.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    CreditActivity_.this.onClick(view);
                }

            });
        if(searchOrderLayout != null)
            searchOrderLayout.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    CreditActivity_.this.onClick(view);
                }

            });
        // Called last, because initViews dereferences the fields assigned above.
        initViews();
    }

    /**
     * Holds at most one of the two fragment kinds, which the constructor sets. startForResult
     * picks the first available of support fragment, framework fragment and activity.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // A context that is not an activity can only start the activity, so requestCode is
                // dropped and no result comes back.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_(Context context) {
            super(context, CreditActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CreditActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), CreditActivity_.class);
            this.supportFragment = supportFragment;
        }
    }
	/**
	 * Starts from the framework fragment's activity, and results are delivered to that fragment.
	 */
	public static IntentBuilder_ intentBuilder(Fragment fragment){
		return new IntentBuilder_(fragment);
	}
	/**
	 * Same as above for a support-library fragment.
	 */
	public static IntentBuilder_ intentBuilder(
			android.support.v4.app.Fragment fragment) {
		return new IntentBuilder_(fragment);
	}
    
}
