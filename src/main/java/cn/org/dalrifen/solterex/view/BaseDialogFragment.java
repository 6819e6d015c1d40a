/*
 * Base for layout-driven dialog fragments. onCreateView inflates getLayoutRes() and hands the root
 * to initViews, and onCreateDialog removes the title bar and applies touch-outside cancelling.
 * onStart then sizes, positions, dims and animates the window from a set of getters that
 * subclasses override. show() adds the dialog to the top activity's fragment manager under
 * getFragmentTag(). onDestroyView pushes DESTROY_VIEW into lifecycleSubject, and bindSchedulers
 * uses that event to end Rx streams. The remaining lifecycle overrides pass each event on to
 * FragmentTrackHelper after calling super.
 */
package cn.org.dalrifen.solterex.view;

import com.trello.rxlifecycle3.LifecycleTransformer;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.org.dalrifen.solterex.utils.ActivityStack;
import cn.org.dalrifen.solterex.utils.ViewUtil;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import app.presenter.SchedulerUtils;
import com.trello.rxlifecycle3.RxLifecycle;

public abstract class BaseDialogFragment extends DialogFragment {
    public static final String TAG = "BaseDialogFragment";
    /**
     * Within this class only DESTROY_VIEW is pushed here, from onDestroyView, so streams bound
     * through lifecycleTransformer end at that event and no other.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public BaseDialogFragment() {
    }

    @LayoutRes
    public abstract int getLayoutRes();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL. This theme resource applies to every subclass
        // unless it calls setStyle again after super.onCreate.
        this.setStyle(0, 2131820912);
    }

    /**
     * 设置对话框内容
     *
     * @param root 对话框根View
     */
    public abstract void initViews(View root);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = null;
        // A layout id of 0 or less skips inflation, so initViews receives null and the dialog gets
        // no content view; a subclass that returns no layout must handle a null root.
        if (this.getLayoutRes() > 0) {
            root = inflater.inflate(this.getLayoutRes(), container, false);
        }
        this.initViews(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so the window itself draws no background behind
                // the inflated layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
                final WindowManager.LayoutParams lp = window.getAttributes();
                // Only positive pixel sizes are used. WRAP_CONTENT (-2) or MATCH_PARENT (-1)
                // returned by an override both fall through to WRAP_CONTENT here.
                if (this.getWidth() > 0) {
                    lp.width = this.getWidth();
                } else {
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                if (this.getHeight() > 0) {
                    lp.height = this.getHeight();
                } else {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                lp.dimAmount = this.getDimAmount();
                lp.gravity = this.getGravity();
                window.setAttributes(lp);

                final Activity activity = this.getActivity();
                if (activity != null) {
                    // When an activity is present, setLayout replaces the width set above.
                    // Full-width dialogs take the screen width; the others take the screen width
                    // less the whole horizontal margin. For example, a 1080 px screen less 300 px
                    // (if dpToPx turns 100 dp into 300 px) gives 780 px. The height passed is the
                    // raw getHeight() value, not the adjusted lp.height.
                    if (this.isFullWidth()) {
                        DisplayMetrics dm = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        window.setLayout(dm.widthPixels, this.getHeight());
                    } else {
                        DisplayMetrics dm = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        window.setLayout(dm.widthPixels - ViewUtil.dpToPx(activity, this.getHorizontalMarginDp()), this.getHeight());
                    }
                }
                // The comparison is exact, so BOTTOM combined with another flag such as
                // CENTER_HORIZONTAL gets no slide animation.
                if (lp.gravity == Gravity.BOTTOM && this.isSlideAnimationEnabled()) {
                    window.setWindowAnimations(2131820565);
                }
            }
        }
    }

    /**
     * @return 对话框宽度，默认 {@link ViewGroup.LayoutParams#WRAP_CONTENT}
     */
    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Total dp taken off the screen width for dialogs that are not full width; it is subtracted
     * once, not once per side.
     */
    public float getHorizontalMarginDp() {
        return 100;
    }

    /**
     * @return 对话框高度，默认 {@link ViewGroup.LayoutParams#WRAP_CONTENT}
     */
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 对话框外部遮罩层透明度
     *
     * @return 透明度，0.0f - 1.0f
     */
    public float getDimAmount() {
        return 0.2f;
    }

    /**
     * 对话框显示位置, 默认居中，可参考 {@link Gravity} 定义
     *
     * @return {@link Gravity}
     */
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 点击外部是否取消
     *
     * @return 是否取消
     */
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    /**
     * 是否为满宽度显示
     *
     * @return 是否满宽度
     */
    public boolean isFullWidth() {
        return false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touch-outside cancelling comes from isCancelableOnTouchOutside, while back-key
        // cancelling keeps the fragment's current cancelable flag.
        dialog.setCanceledOnTouchOutside(this.isCancelableOnTouchOutside());
        this.setCancelable(this.isCancelable());
        return dialog;
    }

    /**
     * 是否需要开启滑入滑出效果
     * @return 开启
     */
    public boolean isSlideAnimationEnabled() {
        return true;
    }

    /**
     * 显示对话框
     */
    public BaseDialogFragment show() {
        // A new dialog has no manager of its own, so it is shown in the top screen's manager; one
        // already added is left as it is.
        if (!this.isAdded()) {
            // The cast fails with ClassCastException if the top activity is not a
            // FragmentActivity.
            this.show(((FragmentActivity) ActivityStack.getInstance().getTopActivity()).getSupportFragmentManager());
        }
        return this;
    }

    public void show(FragmentManager fm) {
        // Every subclass shares the tag "BaseDialogFragment" unless it overrides getFragmentTag,
        // so a lookup by tag cannot tell these dialogs apart.
        this.show(fm, this.getFragmentTag());
    }


    /**
     * @return 对话框fragmentTag
     */
    public String getFragmentTag() {
        return "BaseDialogFragment";
    }

    /**
     * Applies SchedulerUtils' IO-to-main transformer first, then lifecycleTransformer, which
     * completes the stream once lifecycleSubject emits DESTROY_VIEW.
     */
    public <T> Observable<T> bindSchedulers(@NonNull Observable<T> upstream) {
        return upstream.compose(SchedulerUtils.applyIoToMainScheduler())
                .compose(this.lifecycleTransformer());
    }

    public LifecycleTransformer lifecycleTransformer() {
        return RxLifecycle.bindUntilEvent(this.lifecycleSubject, FragmentEvent.DESTROY_VIEW);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // This and the tracking overrides after it run super first, then report the same event to
        // FragmentTrackHelper.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
