/*
 * Base fragment that swaps its content area between a loading view, an error view, an empty view
 * and the real content, and supplies lifecycle-bound Rx composition, toasts, progress and login
 * dialogs, page-time tracking and analytics defaults. A subclass calls setContentView with a view
 * that already sits inside a parent, and that parent becomes the container. Each show method
 * empties the container and adds one view. State views are inflated on first use and cached until
 * setContentView or onDestroyView clears them. hasShowSuccessView records whether the real content
 * is showing, so repeated showSuccessView calls do nothing.
 */
package cn.org.dalrifen.solterex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.analytics.pagetime.PageTimeSection;
import cn.org.dalrifen.solterex.analytics.pagetime.PageTimeSectionHelper;
import cn.org.dalrifen.solterex.base.IFragmentHidden;
import cn.org.dalrifen.solterex.base.IFragmentHiddenCallback;
import cn.org.dalrifen.solterex.engine.view.IBaseFragment;
import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper;
import cn.org.dalrifen.solterex.statistic.IStatisticPv;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.PromptUtil;
import cn.org.dalrifen.solterex.utils.TestHelper;
import cn.org.dalrifen.solterex.utils.ToastHelper;
import cn.org.dalrifen.solterex.utils.UpgradeUtil;
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseFragment extends RxFragment implements IBaseFragment, ScreenAutoTracker, IFragmentHidden, IStatisticPv {

    /**
     * The parent of rootView. It is null until setContentView and again after onDestroyView, and
     * every show method bails out while it is null.
     */
    protected ViewGroup contentContainer;
    /**
     * Holds the empty view built by showContentView, not the real content, which is rootView.
     */
    protected View successView;
    protected View loadingView;
    protected View rootView;
    protected View errorView;

    /**
     * True only while rootView is the container's child. Every other show method resets it, so the
     * next showSuccessView re-adds rootView.
     */
    private boolean hasShowSuccessView = false;

    /**
     * Codes accepted by showErrorLayout. Any other value is ignored.
     */
    public static final int NET_ERROR = 10;
    public static final int SERVER_ERROR = 20;
    public static final int SHOW_MSG_ERROR = 30;

    /**
     * Loaded from resources in onCreate, so they are null before then. serverErrorTips is replaced
     * by showServerErrorWithHint.
     */
    private String netErrorTips;
    private String serverErrorTips;

    protected String className = this.getClass().getSimpleName();

    private PageTimeSectionHelper pageTimeHelper = new PageTimeSectionHelper();
    private ArrayList<IFragmentHiddenCallback> hiddenCallbacks = new ArrayList<>();

    /**
     * Tracks visibility between onStart and onStop.
     */
    protected boolean started;

    protected Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onAttach(Context context) {
        // Runs before super, so getPageTitle must already give its value at attach time. Super's
        // onAttach(Context) forwards to onAttach(Activity) when an activity hosts the fragment,
        // which is where mActivity gets set.
        initPageTime();
        super.onAttach(context);
    }

    // The view's parent becomes the container that the state views are swapped into.
    protected void setContentView(View view) {
        rootView = view;
        // Cached state views are dropped so they are inflated again against the new container.
        successView = null;
        loadingView = null;
        errorView = null;
        // A null view leaves the previous container in place. A view with no parent leaves the
        // container null, and show methods then fail fast or log.
        if (view != null) {
            contentContainer = (ViewGroup) view.getParent();
        }
    }

    private void showContentView() {
        // Shows the empty view. The listener is attached only when the view is created, so
        // setOnRefreshListener must be called before the first show to take effect.
        if (isSuccessViewMissing()) return;
        hasShowSuccessView = false;
        if (successView == null) {
            successView = createDefaultEmptyView();
            attachRefreshListener(successView);
        }
        contentContainer.removeAllViews();
        contentContainer.addView(successView);
    }

    @Override
    public LifecycleProvider<FragmentEvent> getLifecycleProvider() {
        return this;
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    public void toOtherActivity(Intent it) {
        startActivity(it);
    }

    @Override
    public void toOtherActivityForResult(Intent it, int requestCode) {
        startActivityForResult(it, requestCode);
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        // Binds to DESTROY_VIEW rather than DESTROY, so subscriptions end when onDestroyView nulls
        // the view fields they would otherwise touch.
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public <T> Observable<T> autoCompose(Observable<T> ob) {
        // Applies RxSchedulersHelper.ioMainThread() first and the view-lifecycle binding second.
        return ob.compose(RxSchedulersHelper.ioMainThread())
                .compose(bindUntilDestroy());
    }

    @Override
    public <T> Observable<T> autoComposeZip(Observable<T> ob) {
        // Only moves delivery to the main thread and leaves the subscription scheduler to the
        // caller, as in zipped sources that set their own.
        return ob.observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    @Override
    public void showLoadingLayout() {
        showLoadingView();
    }

    @Override
    public void showSuccessLayout() {
        showSuccessView();
    }

    @Override
    public void showErrorLayout(int error) {
        // Passes an empty hint, so SHOW_MSG_ERROR through this overload shows blank tips.
        showErrorLayout(error, "");
    }

    @Override
    public void showErrorLayout(int error, @Nullable String hint) {
        // Example: showErrorLayout(SHOW_MSG_ERROR, "timeout") calls showErrorView("timeout"),
        // while NET_ERROR ignores the hint and shows netErrorTips.
        switch (error) {
            case NET_ERROR:
                showNetError();
                break;
            case SERVER_ERROR:
                showServerError();
                break;
            case SHOW_MSG_ERROR:
                showErrorView(hint);
                break;
            default:
                break;
        }
    }

    @Override
    public void showEmptyLayout() {
        showContent();
    }

    @Override
    public void showToast(@StringRes int strId) {
        showToast(getString(strId));
    }

    @Override
    public void showToast(@Nullable String msg) {
        ToastHelper.show(getContext(), msg);
    }

    @Override
    public void logouted(@Nullable String msg) {
        showToast(msg);
        // The toast is shown before the login screen is started.
        LoginActivityNew.start(getContext());
    }

    @Override
    public void showProgressDlgCancelable() {
        PromptUtil.showProgressDlgCancelable(getActivity());
    }

    @Override
    public void showLoginErrorDlg() {
        // Uses mActivity, which is set during attach, while the progress dialogs use
        // getActivity().
        PromptUtil.showLoginDialog(mActivity, getResources().getString(R.string.login_status_is_invalid_please_log_in_again), null);
    }

    @Override
    public void showProgressDlg() {
        PromptUtil.showProgressDialog(getActivity());
    }

    @Override
    public void showProgressDlg(String msg) {
        PromptUtil.showProgressDialog(getActivity(), msg);
    }

    @Override
    public void closeProgressDlg() {
        PromptUtil.closeProgressDialog();
    }

    @Override
    public void upgrade(boolean forceUpdate, @Nullable String version) {
        UpgradeUtil.showUpgradeDialog(forceUpdate, version);
    }

    protected boolean hasPageTimeSection() {
        // Page-time tracking is on only for subclasses whose getPageTitle returns a non-empty
        // title. The default null leaves it off.
        return !TextUtils.isEmpty(getPageTitle());
    }

    private void initPageTime() {
        boolean hasPageTime = hasPageTimeSection();
        if (hasPageTime) {
            pageTimeHelper.initPageTimeFragment(this);
        }
    }

    protected final void resetPageTime() {
        pageTimeHelper.resetPageTime();
    }

    protected final void startPageTime() {
        pageTimeHelper.startPageTime();
    }

    protected final void endPageTime() {
        pageTimeHelper.endPageTime();
    }

    protected final void trackPageTime() {
        pageTimeHelper.trackPageTime(getContext(), getPageTitle());
    }

    @Nullable
    protected String getPageTitle() {
        return null;
    }

    protected String getDefaultTitle() {
        return this.getClass().getSimpleName();
    }

    @Nullable
    protected final PageTimeSection getPageTime() {
        return pageTimeHelper.getPageTime();
    }

    // Descends through NestedScrollView wrappers so the click lands on the actual content.
    private void attachRefreshListener(View view) {
        if (refreshListener == null || view == null) {
            return;
        }
        View targetView = view;
        // A NestedScrollView with no child gets no listener at all. Nested scroll views are
        // unwrapped one level per pass.
        while (true) {
            if (targetView instanceof NestedScrollView) {
                NestedScrollView scrollView = (NestedScrollView) targetView;
                if (scrollView.getChildCount() == 0) {
                    return;
                }
                targetView = scrollView.getChildAt(0);
            } else {
                break;
            }
        }
        if (targetView != null) {
            targetView.setOnClickListener(refreshListener);
        }
    }

    protected final void showNetError() {
        showErrorView(netErrorTips);
    }

    protected final void showServerError() {
        showErrorView(serverErrorTips);
    }

    @Override
    public void showServerErrorWithHint(String hint) {
        // Stores the hint as well, so later showServerError and SERVER_ERROR calls repeat it.
        serverErrorTips = hint;
        showErrorView(hint);
    }

    protected void showErrorView(String tips) {
        if (isSuccessViewMissing()) return;
        hasShowSuccessView = false;
        if (errorView == null) {
            errorView = createErrorView();
            attachRefreshListener(errorView);
        }
        // The background colour is re-read on each call, so an override of
        // getErrorBackgroundColorRes applies every time the view is shown.
        errorView.setVisibility(View.VISIBLE);
        View layout = errorView.findViewById(R.id.ll_error);
        layout.setBackgroundColor(getResources().getColor(getErrorBackgroundColorRes()));
        DSTextView errorTxt = errorView.findViewById(R.id.tv_error_tips);
        // The layout must contain ll_error and tv_error_tips, or these lookups return null.
        errorTxt.setText(tips);
        contentContainer.removeAllViews();
        contentContainer.addView(errorView);
    }

    @ColorRes
    protected int getErrorBackgroundColorRes() {
        return R.color.base_background_color;
    }

    protected View createDefaultEmptyView() {
        // Inflated with no parent, so the layout's root layout parameters are not applied.
        return View.inflate(mActivity, R.layout.layout_empty, null);
    }

    protected final View createIconEmptyView(int iconRes, String title) {
        // An empty content string hides the second line.
        return createEmptyView(iconRes, title, "");
    }

    protected final View createEmptyView(int iconRes, String title, String content) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty, null);

        ImageView icon = view.findViewById(R.id.sdv_icon);
        icon.setImageDrawable(ContextCompat.getDrawable(this.getMyContext(), iconRes));

        DSTextView titleTxt = view.findViewById(R.id.tv_first_line);
        titleTxt.setText(title);

        DSTextView detailTxt = view.findViewById(R.id.tv_second_line);
        // Hides the second line for both null and empty content.
        if (TextUtils.isEmpty(content)) {
            detailTxt.setVisibility(View.GONE);
        } else {
            detailTxt.setText(content);
        }

        return view;
    }

    protected View createErrorView() {
        // The container supplies layout parameters without attaching, so contentContainer must
        // already be set.
        return LayoutInflater.from(mActivity).inflate(R.layout.layout_error, contentContainer, false);
    }

    public boolean isHasShowSuccessView() {
        return hasShowSuccessView;
    }

    // Missing container is a programming error: fail fast outside release builds, log otherwise.
    private boolean isSuccessViewMissing() {
        boolean isMissing;
        isMissing = contentContainer == null;
        if (isMissing) {
            if (!TestHelper.isRelease()) {
                throw new RuntimeException("please invoke setSuccessView!");
            } else {
                LogUtils.e("未设置成功的View");
            }
        }
        return isMissing;

    }

    protected View createLoadingView() {
        return LayoutInflater.from(mActivity).inflate(R.layout.common_layout_loading, contentContainer, false);
    }

    public final void showSuccessView() {
        if (isSuccessViewMissing()) return;
        // Avoids removing and re-adding rootView when it is already the container's only child.
        if (hasShowSuccessView) return;
        hasShowSuccessView = true;
        contentContainer.removeAllViews();
        // removeAllViews detaches rootView from this same container first, so adding it back does
        // not fail for having a parent.
        contentContainer.addView(rootView);
    }

    protected void showLoadingView() {
        if (isSuccessViewMissing()) return;
        hasShowSuccessView = false;
        if (loadingView == null) {
            loadingView = createLoadingView();
        }
        contentContainer.removeAllViews();
        contentContainer.addView(loadingView);
    }

    public void showContent() {
        showContentView();
        // Clears the flag once more after showContentView, so the next showSuccessView brings back
        // the real content.
        hasShowSuccessView = false;
    }

    protected View.OnClickListener refreshListener;

    public void setOnRefreshListener(View.OnClickListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Setting this to true without showing rootView makes the next showSuccessView do nothing.
     */
    public void setIsHasShowSuccessView(boolean hasShowSuccessView) {
        this.hasShowSuccessView = hasShowSuccessView;
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        // Closes any progress dialog when the fragment stops, so one left open by a request does
        // not outlive it.
        PromptUtil.closeProgressDialog();
    }

    @Override
    public void onDestroyView() {
        // After this, show methods hit the missing-container check until setContentView is called
        // again.
        contentContainer = null;
        successView = null;
        loadingView = null;
        rootView = null;
        errorView = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        netErrorTips = getString(R.string.net_error_view_tips);
        serverErrorTips = getString(R.string.server_error_view_tips);
    }



    @Override
    public void addFragmentHiddenCallback(@Nullable IFragmentHiddenCallback callback) {
        // Null callbacks are ignored, and a callback already in the list is not added twice.
        if (callback == null) {
            return;
        }
        try {
            if (hiddenCallbacks.contains(callback)) {
                return;
            }
            hiddenCallbacks.add(callback);
        } catch (Exception e) {
            TestHelper.debugError(e);
        }
    }

    @Override
    public void removeFragmentHiddenCallback(@Nullable IFragmentHiddenCallback callback) {
        if (callback == null) {
            return;
        }
        try {
            hiddenCallbacks.remove(callback);
        } catch (Exception e) {
            TestHelper.debugError(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            // Callbacks run in the order they were added. The catch is outside the loop, so an
            // exception from one callback skips every callback after it.
            for (int i = 0; i < hiddenCallbacks.size(); i++) {
                IFragmentHiddenCallback cb = hiddenCallbacks.get(i);
                if (hidden) {
                    cb.onHidden(this);
                } else {
                    cb.onShow(this);
                }
            }
        } catch (Exception e) {
            TestHelper.debugError(e);
        }
    }


    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // Example: a subclass named HomeFragment reports "HomeFragment" for both keys unless it
        // overrides getDefaultTitle.
        properties.put("$title", getDefaultTitle())
                .put("$screen_name", this.getClass().getSimpleName());
        return properties;
    }

    @Override
    public String getScreenUrl() {
        // Defaults: no screen URL, no page-view id, title or type, and page-view statistics on.
        return null;
    }

    @Nullable
    @Override
    public Long pvId() {
        return null;
    }

    @Nullable
    @Override
    public String pvTitle() {
        return null;
    }

    @Override
    public boolean pvEnable() {
        return true;
    }

    @Nullable
    @Override
    public String pvType() {
        return null;
    }
}
