/*
 * Subclass of GlobalSearchActivity that reads its launch extras, binds its views and listeners,
 * and offers an intent builder for starting it. onCreate installs this instance's notifier,
 * registers itself and reads the extras before super.onCreate. It then restores the previous
 * notifier and sets the layout. Each setContentView call notifies the notifier, which calls
 * onViewChanged to look up the views, attach click and text listeners and finally call afterViews.
 * IntentBuilder_ writes the same extra keys that injectExtras_ reads.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.support.v4.app.ActivityCompat;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GlobalSearchActivity_
    extends GlobalSearchActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys read by injectExtras_ and written by IntentBuilder_; the "type" value fills searchType.
     */
    public final static String IS_GLOBAL_EXTRA = "isGlobal";
    public final static String TYPE_EXTRA = "type";
    /**
     * Per-instance notifier; the replaceNotifier swap in onCreate makes init_ register on this
     * one.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while viewNotifier is the current notifier, so that
        // registerOnViewChangedListener attaches this activity to it. The layout is set last, so
        // the extras are already in place when afterViews reads isGlobal.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.act_global_search);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a wrong view type fails where the result is used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies after the layout is set, so onViewChanged finds
        // the new views and runs afterViews each time.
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

    public static GlobalSearchActivity_.IntentBuilder_ intent(Context context) {
        return new GlobalSearchActivity_.IntentBuilder_(context);
    }

    public static GlobalSearchActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new GlobalSearchActivity_.IntentBuilder_(fragment);
    }

    public static GlobalSearchActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new GlobalSearchActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The views are assigned first and afterViews runs last, so afterViews sees every bound
        // field; each listener is attached only when its view is found.
        bt_search = ((ImageView) hasViews.internalFindViewById(R.id.bt_search));
        et_input = ((EditText) hasViews.internalFindViewById(R.id.et_input));
        searchResultList = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_search_list));
        noInputList = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_no_input_list));
        searchBarLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_search_bar));
        keywordHintView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_keyword_hint));
        ktv_no_result = ((KeyWordsTextView) hasViews.internalFindViewById(R.id.ktv_no_result));
        loadingLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_loading));
        View view_ = hasViews.internalFindViewById(R.id.tv_cancel);
        if (view_!= null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GlobalSearchActivity_.this.onCancelClicked();
                }

            });
        }
        if (searchBarLayout!= null) {
            searchBarLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GlobalSearchActivity_.this.onSearchClicked();
                }

            });
        }
        // noResultTextView and ktv_no_result point to the same view, so showOnlyView and
        // showNoResult act on one widget.
        noResultTextView = ktv_no_result;
        TextView textView_ = ((TextView) hasViews.internalFindViewById(R.id.et_input));
        if (textView_!= null) {
            // Only afterTextChanged forwards, to onSearchTextChanged; the other two callbacks do
            // nothing.
            textView_.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable s) {
                    GlobalSearchActivity_.this.onSearchTextChanged(s);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            });
        }
        afterViews();
    }

    private void injectExtras_() {
        // A missing bundle or key leaves the field defaults: isGlobal true and searchType
        // FROM_VIDEO.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(IS_GLOBAL_EXTRA)) {
                isGlobal = extras_.getBoolean(IS_GLOBAL_EXTRA);
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                searchType = extras_.getInt(TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reads the extras into the fields again, but afterViews does not run again, so the input
        // hint set from isGlobal stays as it was.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<GlobalSearchActivity_ .IntentBuilder_>
    {

        /**
         * At most one of these is set, by whichever constructor was used; startForResult checks
         * them in order.
         */
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, GlobalSearchActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity serves as the context.
            super(fragment.getActivity(), GlobalSearchActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), GlobalSearchActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context. A non-Activity context starts the screen without a request code, so no
            // result comes back to it.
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

        /**
         * Writes the key named by IS_GLOBAL_EXTRA, which injectExtras_ reads back into isGlobal.
         */
        public GlobalSearchActivity_.IntentBuilder_ setIsGlobal(boolean isGlobal) {
            return super.extra("isGlobal", isGlobal);
        }

        public GlobalSearchActivity_.IntentBuilder_ setType(int type) {
            return super.extra("type", type);
        }

    }

}
