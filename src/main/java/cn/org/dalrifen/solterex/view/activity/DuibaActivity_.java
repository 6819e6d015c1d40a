/*
 * Subclass of DuibaActivity that binds the title bar and WebView, reads the mTarget and mTitle
 * extras into targetUrl and title, and offers an IntentBuilder_ to launch it. onCreate reads the
 * extras before super.onCreate, then sets act_duiba. The notifier callback binds the views and
 * calls setupViews, which starts the network request. The extras must therefore be in the launch
 * intent before the layout is set, or setupViews works with unset values.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DuibaActivity_
    extends DuibaActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys written by target() and title() and read into targetUrl and title by injectExtras; the
     * key names differ from the field names.
     */
    public final static String M_TARGET_EXTRA = "mTarget";
    public final static String M_TITLE_EXTRA = "mTitle";
    /**
     * Made the global notifier only while super.onCreate runs, then the previous one is put back.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Reads extras before the parent onCreate runs, so targetUrl and title are ready before
        // any view setup.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Setting the layout triggers onViewChanged and then setupViews, so fetching the real url
        // starts here.
        setContentView(R.layout.act_duiba);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change runs onViewChanged again, which calls setupViews again.
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    public static DuibaActivity_.IntentBuilder_ intent(Context context) {
        return new DuibaActivity_.IntentBuilder_(context);
    }

    public static DuibaActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new DuibaActivity_.IntentBuilder_(fragment);
    }

    public static DuibaActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new DuibaActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are found by the ids title_duiba and wb_duiba; setupViews uses both without a null
        // check.
        titleBar = ((TitleBarView) hasViews.internalFindViewById(R.id.title_duiba));
        webView = ((WebView) hasViews.internalFindViewById(R.id.wb_duiba));
        setupViews();
    }

    private void injectExtras() {
        // Without extras, targetUrl and title stay null; each key is applied only when present.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_TARGET_EXTRA)) {
                targetUrl = extras_.getString(M_TARGET_EXTRA);
            }
            if (extras_.containsKey(M_TITLE_EXTRA)) {
                title = extras_.getString(M_TITLE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // setupViews has already run by then, so a new targetUrl takes effect only on a later
        // error-view retry.
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<DuibaActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DuibaActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), DuibaActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DuibaActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Same dispatch order as the other builders: support fragment, platform fragment,
            // Activity context, then a plain start that returns no result.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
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
            return new PostActivityStarter(context);
        }

        public DuibaActivity_.IntentBuilder_ target(String target) {
            // E.g. intent(ctx).target(url).title("t") stores mTarget and mTitle, which become
            // targetUrl and title.
            return ((DuibaActivity_.IntentBuilder_) super.extra("mTarget", target));
        }

        public DuibaActivity_.IntentBuilder_ title(String title) {
            return ((DuibaActivity_.IntentBuilder_) super.extra("mTitle", title));
        }

    }

}
