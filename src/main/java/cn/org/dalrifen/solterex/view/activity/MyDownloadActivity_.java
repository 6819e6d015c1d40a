/*
 * Extends MyDownloadActivity so that its download-list views and five click handlers are bound
 * after the layout is set, and it moves four of the parent's methods onto other threads. onCreate
 * makes this instance's notifier current while init_ registers the activity and the parent's
 * onCreate runs, then restores the previous notifier and sets the act_my_download layout; each
 * setContentView overload then leads to onViewChanged, which ends in initViews. refreshUi and
 * notifyUiChanged queue the parent's code for the main thread, while loadInBackground and
 * saveInBackground hand it to a background executor, so all four return to their caller at once.
 * IntentBuilder_ starts the activity from a support fragment, a framework fragment or a context.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyDownloadActivity_ extends MyDownloadActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current is kept so it can be restored after this activity has
        // registered on its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding happens only through this call, so the view fields and click handlers are unset
        // before it.
        setContentView(R.layout.act_my_download);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a mismatched view type fails at the caller's assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the parent has installed the layout. A later setContentView
        // call binds the fields again, attaches new listeners and runs initViews again.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static MyDownloadActivity_ .IntentBuilder_ intent(Context context) {
        return new MyDownloadActivity_ .IntentBuilder_(context);
    }

    public static MyDownloadActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new MyDownloadActivity_ .IntentBuilder_(fragment);
    }

    public static MyDownloadActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyDownloadActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views missing from the layout leave their fields null.
        titleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_title));
        rightButton = ((DSTextView) hasViews.internalFindViewById(R.id.tv_right_btn));
        downloadingItem = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_downloading_item));
        downloadingNameView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_downloading_name));
        downloadProgressView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_download_progress));
        downloadNumView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_download_num));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_list));
        checkAllBox = ((CheckBox) hasViews.internalFindViewById(R.id.cb_check_all));
        downloadControlLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_download_control));
        successLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_success));
        storageInfoView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_storage_info));
        // The back and delete-confirm views are held only as locals because nothing but their
        // click handlers uses them.
        View view_bt_back = hasViews.internalFindViewById(R.id.bt_back);
        View view_btn_del_confirm = hasViews.internalFindViewById(R.id.btn_del_confirm);
        // Listeners are attached only to views that were found. Each handler calls the parent's
        // method, and only for the first four does the view come from a field.
        if (downloadingItem!= null) {
            downloadingItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyDownloadActivity_ .this.onDownloadingItemClick();
                }

            }
            );
        }
        if (view_bt_back!= null) {
            view_bt_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyDownloadActivity_ .this.onBackClick();
                }

            }
            );
        }
        if (rightButton!= null) {
            rightButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyDownloadActivity_ .this.onRightButtonClick();
                }

            }
            );
        }
        if (checkAllBox!= null) {
            checkAllBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyDownloadActivity_ .this.onCheckAllClick();
                }

            }
            );
        }
        if (view_btn_del_confirm!= null) {
            view_btn_del_confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyDownloadActivity_ .this.onDeleteConfirmClick();
                }

            }
            );
        }
        // initViews runs last, after every field and listener is in place.
        initViews();
    }

    @Override
    void refreshUi() {
        // The parent's refreshUi runs inside the Runnable, queued for the main thread with no
        // delay, so this call returns before the UI is refreshed.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MyDownloadActivity_ .super.refreshUi();
            }

        }
        , 0L);
    }

    @Override
    void notifyUiChanged() {
        // Like refreshUi, the parent's body is queued to run on the main thread, so any thread can
        // call this.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MyDownloadActivity_ .super.notifyUiChanged();
            }

        }
        , 0L);
    }

    @Override
    void loadInBackground() {
        // The empty id and serial strings give the task no name and no serial queue, and the delay
        // of 0 starts it as soon as the executor can. The parent's load code therefore runs off
        // the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    MyDownloadActivity_ .super.loadInBackground();
                } catch (Throwable e) {
                    // Any throwable is passed to the default uncaught-exception handler with the
                    // executing thread, so a failure is reported as if it were uncaught there
                    // instead of being swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void saveInBackground() {
        // Dispatched the same way as loadInBackground, with no serial key, so the two tasks are
        // not ordered against each other.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    MyDownloadActivity_ .super.saveInBackground();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, MyDownloadActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity of the fragment supplies the context, and the fragment is kept for
            // startForResult.
            super(fragment.getActivity(), MyDownloadActivity_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyDownloadActivity_ .class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starting is tried from the support fragment (without lastOptions), then the
            // framework fragment, then an Activity context. Any other context uses startActivity,
            // which drops requestCode.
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

    }

}
