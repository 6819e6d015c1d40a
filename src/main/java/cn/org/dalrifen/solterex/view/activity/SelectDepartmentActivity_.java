/*
 * Extends SelectDepartmentActivity to read its launch extras, bind its views and start it through
 * a builder. onCreate reads the "mType" and "is_first" extras into the base fields, runs the base
 * onCreate, then sets the layout. Each setContentView call notifies onViewChanged, which binds the
 * list, radio group, loading layout, title and title bar before calling setupViews. A result with
 * request code 1 goes to handleResult, and IntentBuilder_ puts the same two extras on the intent
 * and starts the screen from a context, a platform fragment or a support fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectDepartmentActivity_
        extends SelectDepartmentActivity
        implements HasViews, OnViewChangedListener {

    /**
     * SelectIdentityActivity puts "mType" and "is_first" under these same strings when it opens
     * department selection.
     */
    public static final String M_TYPE_EXTRA = "mType";
    public static final String IS_FIRST_EXTRA = "is_first";
    private final OnViewChangedNotifier viewChangeHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With this screen's notifier swapped in, the listener registered in injectDependencies
        // lands on viewChangeHelper; the previous notifier is put back once the base onCreate is
        // done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangeHelper);
        // Runs before super.onCreate so mType and isFirst are already filled when the base class
        // starts.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.act_select_department_base);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The caller's target type decides this unchecked cast, so a view of another class fails
        // with ClassCastException at the assignment, and an absent id gives null.
        return ((T) findViewById(id));
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    @Override
    public void setContentView(
            int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload reports the new content, so onViewChanged rebinds the view fields and
        // reruns setupViews.
        viewChangeHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(android.view.View view,
                               android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangeHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        viewChangeHelper.notifyViewChanged(((HasViews) this));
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are bound before setupViews so it can use them; an id missing from the layout
        // leaves its field null.
        rightList = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_department_list_right));
        departmentGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.rg_department));
        loadingLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_loading));
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        titleBar = ((TitleBarView) hasViews.internalFindViewById(R.id.titleBar_department));
        setupViews();
    }

    private void readIntentExtras() {
        // Keys absent from the extras leave the current field values untouched; with no extras at
        // all nothing changes.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(M_TYPE_EXTRA)) {
                mType = extras_.getString(M_TYPE_EXTRA);
            }
            if (extras_.containsKey(IS_FIRST_EXTRA)) {
                isFirst = extras_.getBoolean(IS_FIRST_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading here keeps mType and isFirst in step with an intent replaced after creation.
        readIntentExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; every other code stops at the base implementation.
        switch (requestCode) {
            case 1:
                handleResult(resultCode, data);
                break;
        }
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, SelectDepartmentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SelectDepartmentActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SelectDepartmentActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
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
         * Both setters store their value under the same key that readIntentExtras reads back.
         */
        public IntentBuilder_ withMType(String mType) {
            return super.extra(M_TYPE_EXTRA, mType);
        }

        public IntentBuilder_ withIsFirst(boolean isFirst) {
            return super.extra(IS_FIRST_EXTRA, isFirst);
        }

    }

}
