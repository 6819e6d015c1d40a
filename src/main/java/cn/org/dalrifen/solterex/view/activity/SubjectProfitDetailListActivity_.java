/*
 * Extends SubjectProfitDetailListActivity with AndroidAnnotations wiring: it reads launch extras
 * into the parent's @Extra fields, binds its two view fields and builds launch intents. In
 * onCreate, the extras are read and this object is registered as a view listener before the
 * parent's onCreate runs. setContentView then runs onViewChanged, which assigns titleBar and
 * refreshList and calls initViews, and initViews sends the first page request. IntentBuilder_
 * writes the same keys that injectExtras reads.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectProfitDetailListActivity_ extends SubjectProfitDetailListActivity
        implements HasViews, OnViewChangedListener {
    /**
     * Key mType fills profitType, mTitle fills title and mTotalProfit fills totalProfit. The
     * builder setters repeat these literal strings, so both places must change together.
     */
    public static final String M_STUDIO_ID_EXTRA = "mStudioId";
    public static final String M_SUBJECT_ID_EXTRA = "mSubjectId";
    public static final String M_TITLE_EXTRA = "mTitle";
    public static final String M_TOTAL_PROFIT_EXTRA = "mTotalProfit";
    public static final String M_TYPE_EXTRA = "mType";
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration during initialize goes to the current notifier. This activity's notifier is
        // installed for that span and the previous one put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Extras are injected first, so profitType, the ids, title and totalProfit are set before
        // initViews uses them.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged and therefore initViews, which builds the adapter and requests
        // the first page.
        setContentView(cn.org.dalrifen.solterex.R.layout.act_studio_profit_detail_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) (findViewById(id)));
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) (this)));
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(((HasViews) (this)));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(((HasViews) (this)));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((HasViews) (this)));
    }

    public static SubjectProfitDetailListActivity_.IntentBuilder_ intent(Context context) {
        return new SubjectProfitDetailListActivity_.IntentBuilder_(context);
    }

    public static SubjectProfitDetailListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SubjectProfitDetailListActivity_.IntentBuilder_(fragment);
    }

    public static SubjectProfitDetailListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SubjectProfitDetailListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout ids differ from the field names. initViews uses both fields without null
        // checks, so the layout must contain titlebar_profit_detail and list_subject_detail.
        titleBar = ((TitleBarView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.titlebar_profit_detail));
        refreshList = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.list_subject_detail));
        initViews();
    }

    private void injectExtras() {
        // Each field is written only when its key is present. If mType is absent, profitType stays
        // at its default 0, which matches neither TYPE_TICKET nor TYPE_GRANT, so no request is
        // sent.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_TYPE_EXTRA)) {
                profitType = extras_.getInt(M_TYPE_EXTRA);
            }
            if (extras_.containsKey(M_STUDIO_ID_EXTRA)) {
                studioId = extras_.getLong(M_STUDIO_ID_EXTRA);
            }
            if (extras_.containsKey(M_SUBJECT_ID_EXTRA)) {
                subjectId = extras_.getLong(M_SUBJECT_ID_EXTRA);
            }
            if (extras_.containsKey(M_TITLE_EXTRA)) {
                title = extras_.getString(M_TITLE_EXTRA);
            }
            if (extras_.containsKey(M_TOTAL_PROFIT_EXTRA)) {
                // Read here, before initViews passes it to the adapter.
                totalProfit = extras_.getInt(M_TOTAL_PROFIT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the fields are refreshed. initViews does not run again, so the adapter keeps its
        // earlier totalProfit and no reload starts.
        injectExtras();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, SubjectProfitDetailListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SubjectProfitDetailListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SubjectProfitDetailListActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Tries the support fragment, then the platform fragment, then an Activity context. The
         * support path ignores lastOptions, and a non-Activity context starts without the request
         * code, so no result returns.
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
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Pass TYPE_TICKET or TYPE_GRANT; other values send no request once the activity starts.
         */
        public SubjectProfitDetailListActivity_.IntentBuilder_ setProfitType(int profitType) {
            return super.extra("mType", profitType);
        }

        public SubjectProfitDetailListActivity_.IntentBuilder_ setStudioId(long studioId) {
            return super.extra("mStudioId", studioId);
        }

        public SubjectProfitDetailListActivity_.IntentBuilder_ setSubjectId(long subjectId) {
            return super.extra("mSubjectId", subjectId);
        }

        public SubjectProfitDetailListActivity_.IntentBuilder_ setTitle(String title) {
            return super.extra("mTitle", title);
        }

        public SubjectProfitDetailListActivity_.IntentBuilder_ setTotalProfit(int totalProfit) {
            return super.extra("mTotalProfit", totalProfit);
        }

    }

}
