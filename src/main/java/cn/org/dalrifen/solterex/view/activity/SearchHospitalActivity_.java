/*
 * Concrete subclass that is started in place of SearchHospitalActivity. It inflates
 * act_search_hospital_base, binds searchInput and resultList, attaches a cancel click handler and
 * a text watcher that call the parent's methods, and then runs initViews. Binding happens inside
 * setContentView: onCreate installs this instance's OnViewChangedNotifier around the parent's
 * onCreate, and every setContentView overload fires it, which calls onViewChanged. IntentBuilder_
 * starts the screen from a context, a framework fragment or a support fragment.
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
 * @描述 修改个人资料-搜索界面
 */
public final class SearchHospitalActivity_
        extends SearchHospitalActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap covers only init_ and the parent's onCreate, so this instance registers with
        // its own notifier; the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate fires the notifier, so the views are bound here
        // and initViews runs, which registers with EventBus.
        setContentView(R.layout.act_search_hospital_base);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the assignment's target type decides T, so a mismatched view type fails
        // with a ClassCastException there.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies after setting content, so any later call rebinds views, adds the
     * listeners again and reruns initViews.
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

    public static SearchHospitalActivity_.IntentBuilder_ intent(Context context) {
        return new SearchHospitalActivity_.IntentBuilder_(context);
    }

    public static SearchHospitalActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SearchHospitalActivity_.IntentBuilder_(fragment);
    }

    public static SearchHospitalActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SearchHospitalActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchInput = ((EditText) hasViews.internalFindViewById(R.id.et_input));
        // resultList binds to rv_search_list, and searchInput binds to et_input.
        resultList = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.rv_search_list));
        View view_cancel = hasViews.internalFindViewById(R.id.tv_cancel);
        if (view_cancel != null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked view is passed on because the parent's onCancelClick switches on
                    // its id.
                    SearchHospitalActivity_.this.onCancelClick(view);
                }
            });
        }
        TextView textView_et_input = ((TextView) hasViews.internalFindViewById(R.id.et_input));
        if (textView_et_input != null) {
            // afterTextChanged forwards the Editable to onSearchTextChanged; the other two
            // callbacks are empty.
            textView_et_input.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    SearchHospitalActivity_.this.onSearchTextChanged(editable);
                }
            });
        }
        // Runs after every field and listener is set, so the parent's initViews sees bound views.
        initViews();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;

        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, SearchHospitalActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The host activity becomes the context, and the fragment is kept so the result goes
            // back to it.
            super(fragment.getActivity(), SearchHospitalActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), SearchHospitalActivity_.class);
            this.supportFragment = supportFragment;
        }

        /**
         * Tries the support fragment, then the framework fragment, then an Activity context. A
         * context that is not an Activity starts the screen without a result.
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
