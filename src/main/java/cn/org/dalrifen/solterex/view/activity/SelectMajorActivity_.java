/*
 * Extends SelectMajorActivity to bind its views, wire the back control and start the screen
 * through a builder. onCreate registers this object on viewChangeHelper, runs the base onCreate
 * and then sets the act_select_major layout. Each setContentView call notifies onViewChanged,
 * which binds two frame layouts, the RecyclerView and the title before calling setupViews. No
 * launch extras are read, and IntentBuilder_ targets this class and starts it from a context, a
 * platform fragment or a support fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectMajorActivity_
        extends SelectMajorActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangeHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in injectDependencies goes to viewChangeHelper because it is the current
        // notifier; the old one is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangeHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so view binding and setupViews happen only once creation has
        // run.
        setContentView(R.layout.act_select_major);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The caller's target type decides this unchecked cast; it is null when the id is absent.
        return ((T) findViewById(id));
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(
            int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content rebinds the fields and calls
        // setupViews again.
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
        // Bound before setupViews so it can use them; ids missing from the layout leave null
        // fields.
        contentLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_content));
        containerLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_container));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerview));
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        {
            // bt_back has no field; it is looked up only to attach a click handler forwarding to
            // btnClicked, and skipped when absent.
            View view = hasViews.internalFindViewById(R.id.bt_back);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        btnClicked(view);
                    }

                });
            }
        }
        setupViews();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, SelectMajorActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment constructors take the context from getActivity, so the fragment must be
            // attached when the builder is created.
            super(fragment.getActivity(), SelectMajorActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SelectMajorActivity_.class);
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

    }

}
