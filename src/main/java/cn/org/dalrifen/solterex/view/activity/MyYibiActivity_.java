/*
 * Extends the MyYibiActivity screen. It binds the title bar, list and refresh layout once the
 * layout is set, then calls initViews; it reads no intent extras. onCreate installs this
 * instance's notifier so init_ registers the activity, restores the previous notifier after
 * super.onCreate, and then sets the layout, which fires onViewChanged. IntentBuilder_ starts the
 * screen from a context, a platform fragment or a support fragment and adds no extras of its own.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyYibiActivity_ extends MyYibiActivity implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener that init_ registers and calls onViewChanged after every setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static MyYibiActivity_.IntentBuilder_ intent(Context context) {
        return new MyYibiActivity_.IntentBuilder_(context);
    }

    /**
     * savedInstanceState is ignored. This only registers the listener and must run while onCreate
     * has this instance's notifier installed.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    /**
     * The notifier swap surrounds init_ and super.onCreate, and the layout is set last so that
     * onViewChanged runs once the activity is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        this.setContentView(R.layout.act_my_yibi);
    }

    /**
     * The three lookups are assigned without null checks, so a layout missing any of these ids
     * leaves that field null when initViews runs.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleBar = (BaseTitleTextView) hasViews.internalFindViewById(R.id.tbvn_title);
        this.recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.rvList);
        this.refreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.srlRefresh);
        this.initViews();
    }

    /**
     * Notifies after the parent sets the content, so onViewChanged looks up views in the new
     * layout. The other two overloads do the same.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyYibiActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MyYibiActivity_.IntentBuilder_(fragment);
    }

    public static MyYibiActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MyYibiActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Carries no extras. At most one fragment field is set, depending on the constructor used.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<MyYibiActivity_.IntentBuilder_> {
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, MyYibiActivity_.class);
        }

        /**
         * Launch priority is support fragment, then platform fragment, then an Activity context;
         * otherwise plain startActivity, which returns no result. Only the support-fragment path
         * ignores lastOptions.
         */
        @Override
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

        /**
         * The context comes from the fragment's host activity, which is null if the fragment is
         * not attached.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MyYibiActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MyYibiActivity_.class);
            this.supportFragment = fragment;
        }
    }
}
