/*
 * Base fragment that swaps the children of one container between a placeholder, a loading view, a
 * success view and an error view. The many page and view interfaces it implements are mapped onto
 * that small set of methods. setPlaceholderView must run first: it takes the placeholder's parent
 * as the container, and every show method checks for that container before touching it. The
 * loading, success and error views are built lazily, cached until the view is destroyed or a new
 * placeholder is set, and re-added on each switch. Progress dialogs and toasts go to
 * AppDialogUtils and ToastUtils, and Rx streams are bound to DESTROY_VIEW through RxFragment.
 */
package cn.org.dalrifen.solterex.view;

import com.trello.rxlifecycle3.components.support.RxFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.analytics.pagetime.PageTimeSection;
import cn.org.dalrifen.solterex.base.VisibilityListener;
import cn.org.dalrifen.solterex.base.VisibilityListenerHost;
import cn.org.dalrifen.solterex.engine.view.IBaseView;
import cn.org.dalrifen.solterex.utils.AppDialogUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.TestTypeHelper;
import cn.org.dalrifen.solterex.utils.ToastUtils;
import cn.org.dalrifen.solterex.utils.UpdateDialogHelper;
import cn.org.dalrifen.solterex.utils.UpgradeUtil;
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.trello.rxlifecycle3.android.FragmentEvent;

import contract.PageContract;
import view.FragmentView;

import java.util.ArrayList;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import cn.org.dalrifen.solterex.analytics.pagetime.PageTimeSectionHelper;

import app.presenter.SchedulerUtils;

import app.report.FlutterPageHost;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.LifecycleProvider;

public class StatefulFragment extends RxFragment implements PageContract, FragmentView, app.presenter.FragmentView, app.base.BaseView, IBaseView, ScreenAutoTracker, VisibilityListenerHost, FlutterPageHost {

    /**
     * Error types read by showError. Network and server show the stored messages, custom shows the
     * message passed in, and any other value shows nothing.
     */
    public static final int ERROR_TYPE_NETWORK = 10;
    public static final int ERROR_TYPE_SERVER = 20;
    public static final int ERROR_TYPE_CUSTOM = 30;

    /**
     * Set in onAttach(Activity), which androidx Fragment.onAttach(Context) calls when the host is
     * an activity; the create view methods inflate with it.
     */
    public Activity activity;
    public String serverErrorMessage;
    public String networkErrorMessage;

    /**
     * True only while the placeholder is the container's child. Every other show method clears it,
     * and showPlaceholderView uses it to skip re-adding.
     */
    public boolean placeholderShown = false;

    public ViewGroup container;
    public View placeholderView;
    public View successView;
    public View loadingView;
    public View errorView;

    public String simpleClassName = getClass().getSimpleName();

    public PageTimeSectionHelper pageTimeTracker = new PageTimeSectionHelper();

    /**
     * addListener keeps this free of duplicates; onHiddenChanged notifies the entries in insertion
     * order.
     */
    public ArrayList<VisibilityListener> visibilityListeners = new ArrayList<VisibilityListener>();

    /**
     * Applied only when a success or error view is first created, so it must be set before that;
     * views already cached keep whatever handler they had.
     */
    public View.OnClickListener retryListener;

    /**
     * True between onStart and onStop.
     */
    public boolean started;

    @ColorRes
    public int getBackgroundColorRes() {
        return 2131099708;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        // Tracking is set up before super.onAttach, and so before onAttach(Activity) assigns
        // activity.
        this.initPageTimeTracking();
        super.onAttach(context);
    }

    private void initPageTimeTracking() {
        // The default getRetryButtonText returns null, so page timing is set up only in subclasses
        // that override it with non-empty text.
        if (this.hasRetryText()) {
            this.pageTimeTracker.initPageTimeFragment(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default messages. showServerErrorMessage later replaces serverErrorMessage for every
        // server error that follows.
        this.networkErrorMessage = this.getString(2131756323);
        this.serverErrorMessage = this.getString(2131756851);
    }

    @Override
    public void onDestroyView() {
        // Clearing the cached views means the next view creation builds them again. Until
        // setPlaceholderView runs again, the show methods find no container. placeholderShown is
        // not reset here.
        this.container = null;
        this.successView = null;
        this.loadingView = null;
        this.placeholderView = null;
        this.errorView = null;
        super.onDestroyView();
    }

    @Override
    public void showErrorView(int errorCode) {
        // Routes through showError with an empty message, which only the custom type would
        // display.
        this.showError(errorCode, "");
    }

    public final void showNetworkError() {
        this.showErrorMessage(this.networkErrorMessage);
    }

    public final void showServerError() {
        this.showErrorMessage(this.serverErrorMessage);
    }

    @Override
    public void showServerErrorMessage(String msg) {
        this.serverErrorMessage = msg;
        this.showErrorMessage(msg);
    }

    @Override
    public void showLoading() {
        this.showLoadingView();
    }

    @Override
    public void showSuccess() {
        this.restoreSuccessView();
    }

    /**
     * Subclasses overriding this must call super so the success view is shown and the placeholder
     * flag is cleared.
     */
    @CallSuper
    public void restoreSuccessView() {
        this.showSuccessView();
        this.placeholderShown = false;
    }

    @Override
    public void showContent() {
        this.showPlaceholderView();
    }

    private boolean isContainerMissing() {
        // When TestTypeHelper's debug flag is set, a missing container is only logged and the
        // caller returns; otherwise a RuntimeException is thrown.
        if (this.container == null) {
            if (TestTypeHelper.getDebugFlag()) {
                LogUtils.error("未设置成功的View");
            } else {
                throw new RuntimeException("please invoke setSuccessView!");
            }
            return true;
        }
        return false;
    }

    public void showLoadingView() {
        if (this.isContainerMissing()) {
            return;
        }
        this.placeholderShown = false;
        if (this.loadingView == null) {
            this.loadingView = this.createLoadingView();
        }
        // removeAllViews detaches the previous state's view first, so a cached view can be added
        // again without still having a parent.
        this.container.removeAllViews();
        this.container.addView(this.loadingView);
    }

    public final void showSuccessView() {
        if (this.isContainerMissing()) {
            return;
        }
        this.placeholderShown = false;
        final View view;
        if (this.successView == null) {
            // Created and given the retry listener only once; later calls reuse the cached view.
            this.successView = view = this.createSuccessView();
            this.bindRetryClick(view);
        }
        this.container.removeAllViews();
        this.container.addView(this.successView);
    }

    public void showErrorMessage(String message) {
        if (this.isContainerMissing()) {
            return;
        }
        this.placeholderShown = false;
        if (this.errorView == null) {
            this.errorView = this.createErrorView();
            this.bindRetryClick(this.errorView);
        }
        this.errorView.setVisibility(View.VISIBLE);
        // The tip_layout background uses getBackgroundColorRes, which subclasses may override.
        final View errBg = this.errorView.findViewById(R.id.tip_layout);
        errBg.setBackgroundColor(this.getResources().getColor(this.getBackgroundColorRes()));
        final DSTextView errorMsg = this.errorView.findViewById(R.id.tv_error_message);
        errorMsg.setText(message);
        this.container.removeAllViews();
        this.container.addView(this.errorView);
    }

    public final void showPlaceholderView() {
        // Repeated calls do nothing while the placeholder is already showing.
        if (this.isContainerMissing() || this.placeholderShown) {
            return;
        }
        this.placeholderShown = true;
        this.container.removeAllViews();
        this.container.addView(this.placeholderView);
    }

    public boolean isPlaceholderShown() {
        return this.placeholderShown;
    }

    public void setPlaceholderShown(boolean placeholderShown) {
        this.placeholderShown = placeholderShown;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.started = false;
        // Any progress dialog still showing is closed whenever the fragment stops.
        AppDialogUtils.dismissProgress();
    }

    public final void startPageTimer() {
        // startPageTimer and resumePageTimer both call startPageTime, and pausePageTimer ends the
        // running section.
        this.pageTimeTracker.startPageTime();
    }

    public final void pausePageTimer() {
        this.pageTimeTracker.endPageTime();
    }

    public final void resumePageTimer() {
        this.pageTimeTracker.startPageTime();
    }

    public final void trackPageView() {
        // The text from getRetryButtonText is passed with the context to trackPageTime.
        this.pageTimeTracker.trackPageTime(this.getContext(), this.getRetryButtonText());
    }

    @Nullable
    @Override
    public Long getPageId() {
        return null;
    }

    @Nullable
    @Override
    public String getPageType() {
        return null;
    }

    @Nullable
    @Override
    public String getPageParams() {
        return null;
    }

    @Nullable
    public final PageTimeSection getPageTimeSection() {
        return this.pageTimeTracker.getPageTime();
    }

    /**
     * 页面文案
     * @return String
     */
    @Nullable
    public String getRetryButtonText() {
        return null;
    }

    public boolean hasRetryText() {
        // Null and the empty string both count as no text.
        return !TextUtils.isEmpty(this.getRetryButtonText());
    }

    public View createSuccessView() {
        // The default success view inflates the same layout as createIconTextDetailView, with no
        // parent.
        return View.inflate(this.activity, 2131493355, null);
    }

    public View createErrorView() {
        // The container is passed only for layout parameters; with attachToRoot false, the show
        // methods add the view themselves.
        return LayoutInflater.from(this.activity)
                .inflate(2131493357, this.container, false);
    }

    public View createLoadingView() {
        return LayoutInflater.from(this.activity)
                .inflate(2131493037, this.container, false);
    }

    public final View createIconTextView(int iconResId, String content) {
        return this.createIconTextDetailView(iconResId, content, "");
    }

    public final View createIconTextDetailView(int iconResId, String content, String detailContent) {
        View view = LayoutInflater.from(this.activity).inflate(2131493355, null);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageDrawable(ContextCompat.getDrawable(this.getViewContext(), iconResId));
        ((DSTextView) view.findViewById(R.id.tv_text_view)).setText(content);
        DSTextView detailTextView = view.findViewById(R.id.tv_detail_view);
        // A null or empty detail hides the detail line instead of showing empty text.
        if (TextUtils.isEmpty(detailContent)) {
            detailTextView.setVisibility(View.GONE);
        } else {
            detailTextView.setText(detailContent);
        }
        return view;
    }

    @Override
    public <T> Observable<T> bindSchedulers(Observable<T> upstream) {
        // Applies SchedulerUtils' IO-to-main transformer, then ends the stream at DESTROY_VIEW
        // through RxFragment's lifecycle.
        return upstream.compose(SchedulerUtils.applyIoToMainScheduler())
                .compose(this.bindUntilDestroyView());
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilDestroyView() {
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public <T> Observable<T> bindBackgroundThread(Observable<T> upstream) {
        // Only subscribeOn is applied, so results are not moved to the main thread; callers must
        // switch threads before touching views.
        return upstream.subscribeOn(Schedulers.io())
                .compose(this.bindUntilDestroyView());
    }

    @Override
    public LifecycleProvider<FragmentEvent> getLifecycleProvider() {
        // RxFragment is itself a LifecycleProvider of FragmentEvent.
        return this;
    }

    @Override
    public void openNetworkSettings() {
        this.launchActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void handleResult(boolean requestSuccess, @Nullable String result) {
        UpdateDialogHelper.checkUpdate(requestSuccess, result);
    }

    @Override
    public void addListener(@Nullable VisibilityListener listener) {
        // Null and already present listeners are ignored; presence is checked with equals.
        // Exceptions go to TestTypeHelper.rethrowIfDebug instead of propagating directly.
        try {
            if (listener == null) {
                return;
            }
            if (!this.visibilityListeners.contains(listener)) {
                this.visibilityListeners.add(listener);
            }
        } catch (Exception localException) {
            TestTypeHelper.rethrowIfDebug(localException);
        }
    }

    @Override
    public void removeListener(@Nullable VisibilityListener listener) {
        try {
            if (listener == null) {
                return;
            }
            this.visibilityListeners.remove(listener);
        } catch (Exception localException) {
            TestTypeHelper.rethrowIfDebug(localException);
        }
    }

    public void setPlaceholderView(View placeholderView) {
        // A new placeholder drops the cached state views, which are rebuilt on next use. The
        // container is the placeholder's current parent, so the placeholder must already be
        // attached. A null placeholder keeps the old container.
        this.placeholderView = placeholderView;
        this.successView = null;
        this.errorView = null;
        this.loadingView = null;
        if (this.placeholderView != null) {
            this.container = (ViewGroup) placeholderView.getParent();
        }
    }

    public void setRetryListener(View.OnClickListener listener) {
        this.retryListener = listener;
    }

    private void bindRetryClick(@Nullable View view) {
        if (this.retryListener == null || view == null) {
            return;
        }
        // 点击事件绑定到最内层的非 NestedScrollView 上
        while (view instanceof NestedScrollView) {
            NestedScrollView scrollView = (NestedScrollView) view;
            if (scrollView.getChildCount() == 0) {
                return;
            }
            view = scrollView.getChildAt(0);
        }
        if (view != null) {
            view.setOnClickListener(this.retryListener);
        }
    }

    @Override
    public Context getViewContext() {
        return this.getContext();
    }

    @Override
    public void launchActivity(Intent intent) {
        this.startActivity(intent);
    }

    @Override
    public void launchActivityForResult(Intent intent, int requestCode) {
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            // Listeners are called in order. An exception from one skips the rest and is passed to
            // rethrowIfDebug.
            for (int i = 0; i < this.visibilityListeners.size(); ++i) {
                VisibilityListener listener = this.visibilityListeners.get(i);
                if (hidden) {
                    listener.onHidden(this);
                } else {
                    listener.onShown(this);
                }

            }
        } catch (Exception localException) {
            TestTypeHelper.rethrowIfDebug(localException);
        }
    }

    @Nullable
    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public boolean isViewAlive() {
        // Reports true in every lifecycle state.
        return true;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // $title comes from getPageName, which subclasses may override, while $screen_name is
        // always the simple class name.
        properties.put("$title", this.getPageName());
        properties.put("$screen_name", this.getClass().getSimpleName());
        return properties;
    }

    @Override
    public void showError(int errorType, @Nullable String message) {
        // Only type 30 uses the message. For example, showError(20, "x") ignores "x" and shows
        // serverErrorMessage.
        switch (errorType) {
            case ERROR_TYPE_NETWORK:
                this.showErrorMessage(this.networkErrorMessage);
                break;
            case ERROR_TYPE_SERVER:
                this.showErrorMessage(this.serverErrorMessage);
                break;
            case ERROR_TYPE_CUSTOM:
                this.showErrorMessage(message);
                break;
            default:
        }
    }

    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void showLoadingMessage(String message) {
        AppDialogUtils.showProgressWithMessage(this.getActivity(), message);
    }

    @Override
    public void dismissDialog() {
        AppDialogUtils.dismissProgress();
    }

    @Override
    public void showErrorDialog() {
        AppDialogUtils.checkSession(this.activity, this.getResources().getString(2131756154), null);
    }

    @Override
    public void showLoginError(@Nullable String errMsg) {
        // Shows the message as a toast, then starts the login screen.
        this.showToast(errMsg);
        LoginActivityNew.start(this.getContext());
    }

    @Override
    public void showToast(@Nullable String text) {
        ToastUtils.showText(this.getContext(), text);
    }

    @Override
    public void showToastByRes(@StringRes int resID) {
        this.showToast(this.getString(resID));
    }

    @Override
    public void hideLoading() {
        AppDialogUtils.dismissProgress();
    }

    @Override
    public void showLoadingDialog() {
        AppDialogUtils.showProgress(this.getActivity());
    }

    @Override
    public void hideLoadingDialog() {
        AppDialogUtils.dismissProgress();
    }

    @Override
    public void showStatusPage(int state) {
        // The message is null, so a custom type here sets null text on the error view.
        this.showError(state, null);
    }

    @Override
    public void showStatusPageWithMessage(int state, String message) {
        this.showError(state, message);
    }

    @Override
    public void showErrorToast(@Nullable String message) {
        this.showToast(message);
    }

    @Override
    public void showGenericError() {
        // Shows a toast rather than the error page, using the current serverErrorMessage, which
        // showServerErrorMessage may have replaced.
        this.showToast(this.serverErrorMessage);
    }

    @Override
    public void showErrorDialog(@Nullable String message) {
        AppDialogUtils.checkSession(this.activity, message, null);
    }

    @Override
    public void showProgress() {
        this.showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        this.hideLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        this.showToast(msg);
    }

    @Override
    public void showPageState(int state) {
        this.showStatusPage(state);
    }

    @Override
    public void showPageStateWithMessage(int state, @Nullable String msg) {
        this.showError(state, msg);
    }

    @Override
    public void showLoadingLayout() {
        this.showLoading();
    }

    @Override
    public Context hostContext() {
        return this.getContext();
    }

    /** The request on IO, delivered on the main thread and disposed with the view. */
    @Override
    public <T> Observable<T> bind(Observable<T> observable) {
        return this.bindSchedulers(observable);
    }

    @Override
    public Context getMyContext() {
        return this.getContext();
    }

    @Override
    public void toOtherActivity(Intent intent) {
        this.launchActivity(intent);
    }

    @Override
    public void toOtherActivityForResult(Intent intent, int requestCode) {
        this.launchActivityForResult(intent, requestCode);
    }

    @Override
    public <T> Observable<T> autoCompose(Observable<T> upstream) {
        return this.bindSchedulers(upstream);
    }

    @Override
    public <T> Observable<T> autoComposeZip(Observable<T> upstream) {
        // Background-only variant: no switch back to the main thread.
        return this.bindBackgroundThread(upstream);
    }

    @Override
    public void showProgressDlg() {
        this.showLoadingDialog();
    }

    @Override
    public void showProgressDlg(String text) {
        this.showLoadingMessage(text);
    }

    @Override
    public void showProgressDlgCancelable() {
        // Like showLoadingDialog, but uses AppDialogUtils' cancelable progress dialog.
        AppDialogUtils.showCancelableProgress(this.getActivity());
    }

    @Override
    public void closeProgressDlg() {
        this.hideLoadingDialog();
    }

    @Override
    public void showToast(@StringRes int strId) {
        this.showToastByRes(strId);
    }

    @Override
    public void showServerErrorWithHint(String hintText) {
        this.showServerErrorMessage(hintText);
    }

    @Override
    public void showEmptyLayout() {
        // The empty layout maps to the placeholder view.
        this.showContent();
    }

    @Override
    public void showSuccessLayout() {
        this.showSuccess();
    }

    /**
     * The codes are those of showError: 10 network, 20 server, 30 with the hint.
     */
    @Override
    public void showErrorLayout(int errorCodeType) {
        this.showError(errorCodeType, "");
    }

    @Override
    public void showErrorLayout(int errorCodeType, @NonNull String retryTip) {
        // retryTip is displayed only for type 30.
        this.showError(errorCodeType, retryTip);
    }

    @Override
    public void showLoginErrorDlg() {
        this.showLoginError(this.getString(R.string.login_status_is_invalid_please_log_in_again));
    }

    @Override
    public void logouted(@Nullable String message) {
        this.showLoginError(message);
    }

    @Override
    public void upgrade(boolean force, @Nullable String message) {
        // Passes force and message unchanged to UpgradeUtil.
        UpgradeUtil.showUpgradeDialog(force, message);
    }
}
