/*
 * Adds view binding, click wiring, thread dispatch and an intent builder to the download list
 * activity. onCreate registers the activity with its own notifier, runs the parent's onCreate and
 * then sets act_downloading. Each setContentView overload triggers onViewChanged, which looks up
 * the views, sends clicks on the start/stop-all and right buttons to onViewClick, and calls
 * initViews. loadDataInBackground runs the parent's method on BackgroundExecutor, and
 * loadDataOnUiThread and deleteComplete hand the parent's versions to UiThreadExecutor.
 * IntentBuilder_ starts the activity from a Context, a platform Fragment or an AndroidX Fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.EditView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DownLoadingActivity_
    extends DownLoadingActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * Registers with whichever notifier is current, and onCreate has just made that this
     * activity's own notifier.
     */
    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows super.setContentView so findViewById sees the new layout; a
        // second call rebinds every field and attaches fresh listeners.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration has to happen while this notifier is current, or later setContentView calls
        // would notify no one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored; the instance field still
        // holds this activity as listener, so onViewChanged fires.
        setContentView(R.layout.act_downloading);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((BaseTitleTextView) hasViews.internalFindViewById(R.id.titlebar_downloading));
        tvStartOrStopAll = ((DSTextView) hasViews.internalFindViewById(R.id.tv_start_or_stop_all));
        rvList = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_list));
        tvStorageInfo = ((DSTextView) hasViews.internalFindViewById(R.id.tv_storage_info));
        pbStorageRate = ((ProgressBar) hasViews.internalFindViewById(R.id.pb_storage_rate));
        viewShadow = hasViews.internalFindViewById(R.id.view_shadow);
        editView = ((EditView) hasViews.internalFindViewById(R.id.edit_view));
        line = hasViews.internalFindViewById(R.id.line);
        View view_tv_right_btn = hasViews.internalFindViewById(R.id.tv_right_btn);
        // Both buttons share onViewClick and pass it the clicked view; a button missing from the
        // layout is skipped.
        if (tvStartOrStopAll!= null) {
            tvStartOrStopAll.setOnClickListener(new View.OnClickListener() {


                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    DownLoadingActivity_.this.onViewClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

            });
        }
        if (view_tv_right_btn!= null) {
            view_tv_right_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    DownLoadingActivity_.this.onViewClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

            });
        }
        // initViews runs only after every field above is assigned, so it can use any of them.
        initViews();
    }

    @Override
    void loadDataInBackground() {
        // Runs the parent's loading code off the caller's thread with zero delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    DownLoadingActivity_.super.loadDataInBackground();
                } catch (Throwable e) {
                    // Errors go to the default uncaught handler, so a failed load reaches it and
                    // is not dropped inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void loadDataOnUiThread() {
        // Gives the parent's method to UiThreadExecutor with zero delay, so code running on the
        // background thread can ask for UI work.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                DownLoadingActivity_.super.loadDataOnUiThread();
            }

        }, 0L);
    }

    @Override
    void deleteComplete() {
        // The parent's deleteComplete also goes through the UI-thread executor, so a caller on any
        // thread can signal completion.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                DownLoadingActivity_.super.deleteComplete();
            }

        }, 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * The constructor used sets at most one of these two, and startForResult uses it to send
         * the result back to that fragment.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, DownLoadingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the Context that the base builder needs.
            super(fragment.getActivity(), DownLoadingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DownLoadingActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checks the AndroidX fragment first, then the platform fragment, then an Activity
            // context; a plain Context can't get results, so it falls back to startActivity and
            // ignores requestCode.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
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

    }

}
