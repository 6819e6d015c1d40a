/*
 * Subclass of MyDownloadedDetailAcitivity that binds its views, wires its click handlers and moves
 * its annotated methods onto the right threads. onCreate registers this object as the view-change
 * listener, and the later setContentView fires onViewChanged, which looks up the views by id,
 * attaches listeners and finally calls initViews. refreshList and onDeleteDone are posted to the
 * UI thread, while loadDownloadedList and deleteSelectedFiles run on BackgroundExecutor, where any
 * Throwable goes to the default uncaught handler. IntentBuilder_ builds the launching intent from
 * a Context or from either kind of Fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.PostActivityStarter;

public final class MyDownloadedDetailAcitivity_ extends MyDownloadedDetailAcitivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Per-instance notifier that receives this activity as listener and is told whenever the
     * content view changes.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier stateHelper_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is swapped in around super.onCreate so the listener registration
        // lands on it, and the previous notifier is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousState = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(stateHelper_);
        registerState(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousState);
        // This call runs after super.onCreate; the override below fires notifyViewChanged, which
        // leads to onViewChanged and from there to initViews.
        setContentView(cn.org.dalrifen.solterex.R.layout.act_my_download_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void registerState(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each setContentView variant notifies, so the fields are rebound whenever the content view is
     * replaced.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        stateHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        stateHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        stateHelper_.notifyViewChanged(this);
    }

    public static MyDownloadedDetailAcitivity_.IntentBuilder_ newIntentBuilder(Context context) {
        return new MyDownloadedDetailAcitivity_.IntentBuilder_(context);
    }

    public static MyDownloadedDetailAcitivity_.IntentBuilder_ newIntentBuilder(android.app.Fragment fragment) {
        return new MyDownloadedDetailAcitivity_.IntentBuilder_(fragment);
    }

    public static MyDownloadedDetailAcitivity_.IntentBuilder_ newIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new MyDownloadedDetailAcitivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Field names differ from the layout ids, for example titleView is bound to tv_title and
        // editButton to tv_right_btn.
        titleView = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_title));
        editButton = ((DSTextView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.tv_right_btn));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.rv_list));
        controlLayout = ((RelativeLayout) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.rl_download_control));
        checkAllBox = ((CheckBox) hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.cb_check_all));
        View backView = hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.bt_back);
        View deleteConfirmView = hasViews.internalFindViewById(cn.org.dalrifen.solterex.R.id.btn_del_confirm);
        // Each listener is attached only when its view exists, so a layout without that id simply
        // gets no handler.
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyDownloadedDetailAcitivity_.this.onViewClick(view);
                }

            }
            );
        }
        // The edit button is routed to onViewClick, whose tv_right_btn case toggles edit mode.
        if (editButton != null) {
            editButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyDownloadedDetailAcitivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (checkAllBox != null) {
            // A click listener fires only on user taps, so the programmatic setChecked calls in
            // the base class never re-enter onCheckAllClick.
            checkAllBox.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyDownloadedDetailAcitivity_.this.onCheckAllClick();
                }

            }
            );
        }
        if (deleteConfirmView != null) {
            deleteConfirmView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyDownloadedDetailAcitivity_.this.onDeleteClick();
                }

            }
            );
        }
        // initViews is called last because it dereferences every field bound above.
        initViews();
    }

    @Override
    void refreshList() {
        // The base method is posted to the main thread with no delay, so a background caller
        // returns without waiting for it.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyDownloadedDetailAcitivity_.super.refreshList();
            }

        }, 0);
    }

    @Override
    void onDeleteDone() {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MyDownloadedDetailAcitivity_.super.onDeleteDone();
            }

        }, 0);
    }

    @Override
    void loadDownloadedList() {
        // The base method runs on a worker thread, so the database query never blocks the UI.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MyDownloadedDetailAcitivity_.super.loadDownloadedList();
                } catch (Throwable e) {
                    // Throwables are handed to the default uncaught handler, so a failure here
                    // crashes the app as it would on the thread that threw it.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void deleteSelectedFiles() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MyDownloadedDetailAcitivity_.super.deleteSelectedFiles();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds the Intent that opens this screen; callers add the "vdoid" and "title" extras that
     * initViews reads.
     */
    public static class IntentBuilder_
            extends org.androidannotations.api.builder.ActivityIntentBuilder<MyDownloadedDetailAcitivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MyDownloadedDetailAcitivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), MyDownloadedDetailAcitivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyDownloadedDetailAcitivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context .startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
