/*
 * Concrete subclass that is started in place of SearchChatActivity. It inflates
 * act_search_chat_base, finds the views by id, attaches back, cancel and text-change listeners
 * that call the parent's handlers, and then runs initViews. Binding is driven by an
 * OnViewChangedNotifier: onCreate installs this instance's notifier while the parent's onCreate
 * runs, and every setContentView overload fires it, which calls onViewChanged. IntentBuilder_
 * starts this class from a context, a framework fragment or a support fragment.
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
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * @描述 搜索群、好友并发送分享内容
 */


public final class SearchChatActivity_
        extends SearchChatActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listeners registered during onCreate; calling notifyViewChanged on it leads to
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only around init_ and the parent's onCreate, so
        // registrations made then attach to this instance; the previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after super.onCreate, fires the notifier, so the views are
        // bound and initViews runs at this point.
        setContentView(R.layout.act_search_chat_base);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides T, so a wrong id or view type surfaces
        // as a ClassCastException at the assignment.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every setContentView overload notifies after setting content, so each call rebinds the views
     * and listeners and runs initViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static SearchChatActivity_.IntentBuilder_ intent(Context context) {
        return new SearchChatActivity_.IntentBuilder_(context);
    }

    public static SearchChatActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SearchChatActivity_.IntentBuilder_(fragment);
    }

    public static SearchChatActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SearchChatActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields bind to ids that differ from their names: chatList to prrv_contact, and
        // searchInput to et_input.
        chatList = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.prrv_contact));
        searchInput = ((EditText) hasViews.internalFindViewById(R.id.et_input));
        View view_back = hasViews.internalFindViewById(R.id.bt_back);
        View view_cancel = hasViews.internalFindViewById(R.id.tv_cancel);
        // A missing view is skipped, so a layout without a back or cancel view just gets no
        // handler for it.
        if (view_back != null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchChatActivity_.this.onBackClick();
                }
            });
        }
        if (view_cancel != null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchChatActivity_.this.onCancelClick();
                }
            });
        }
        // The same et_input view gets a watcher whose afterTextChanged calls onSearchTextChanged;
        // the other two callbacks do nothing.
        TextView textView_et_input = ((TextView) hasViews.internalFindViewById(R.id.et_input));
        if (textView_et_input != null) {
            textView_et_input.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    SearchChatActivity_.this.onSearchTextChanged();
                }
            });
        }
        // Runs last, after every field and listener is in place, which is what the parent's
        // initViews depends on.
        initViews();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;

        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, SearchChatActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context and keeps the fragment, so
            // startForResult can route the result back to it.
            super(fragment.getActivity(), SearchChatActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), SearchChatActivity_.class);
            this.supportFragment = supportFragment;
        }

        /**
         * Prefers the support fragment, then the framework fragment, then the context as an
         * Activity. A context that is not an Activity cannot receive a result, so in that case it
         * just starts the activity and the request code goes unused.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
