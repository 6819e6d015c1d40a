/*
 * Bottom-sheet payment dialog that loads an order preview for a pay type and subject id, lets the
 * user pick a coupon and a payment method, submits the payment and reports the outcome. onCreate
 * copies the arguments from newInstanceWithArgs into fields and into payInfo, the analytics record
 * that each outcome path fills and sends to EventTracker. onCreateView binds the views and calls
 * loadOrder, whose result lands in orderInfo; a coupon change updates orderInfo through
 * fetchCouponPrice and applyCoupon. The pay button calls submitPayment, which either finishes at
 * once or hands off to PayManager and confirms through checkOrderStatus, with results going to the
 * PayCallback.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.content.StatusResult;
import app.device.ApiResponse2;
import app.dialog2.DialogHelper;
import app.model.CouponOrder;
import app.model.PayOrderInfo;
import app.model.PayRemind;
import app.model.WxPayOrder;
import app.network.body.PayCouponBody;
import app.network.body.PayOrderBody;
import app.network.body.PayTypeBody;
import app.network.body.SignValidateBody;
import cn.org.dalrifen.solterex.pay.PaymentMethodDialog;
import app.presenter.ActivityApiObserver;
import app.presenter.ApiCallback;
import app.presenter.ErrorToastApiObserver;
import analytics.EventTracker;
import api.ApiClient;
import network.track.body.TrackFromBody;
import cn.org.dalrifen.solterex.net.event.CouponEvent;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.manager.PayManager;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.pay.PaymentMethodData;
import cn.org.dalrifen.solterex.utils.AppTextUtils;
import cn.org.dalrifen.solterex.utils.RedemptionCodeDialog;
import cn.org.dalrifen.solterex.view.BaseBottomSheetFragment;
import cn.org.dalrifen.solterex.view.CouponSelectFragment;
import cn.org.dalrifen.solterex.view.PeekBottomSheetDialog;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Objects;
import org.greenrobot.eventbus.EventBus;

public class PaymentDialogFragment extends BaseBottomSheetFragment {

    public static final String ARG_PAY_TYPE = "PAY_TYPE";
    public static final String ARG_TYPE_ID = "TYPE_ID";
    public static final String ARG_CAN_USE_REDEMPTION_CODE = "canUseRedemptionCode";
    public static final String ARG_STUDIO_NAME = "studio_name";
    public static final String ARG_LIVE_STATUS = "live_status";
    public static final String ARG_IS_LIBRARY = "isLibrary";
    /**
     * These defaults remain only when the fragment has no arguments.
     */
    public int payType = -1;
    public long typeId = -1;
    /**
     * onCreate maps a stored 0, which is also what getInt returns for a missing key, back to -100.
     */
    public int fromSource = -100;
    public boolean canUseRedemptionCode = false;


    public TextView payFeeView, remindView, couponView, payButton, statusText, paymentMethodView, feeView, originalFeeView, titleView;
    public LinearLayout retryLayout;
    public ProgressBar loadingProgress;

    /**
     * Analytics record for this payment: filled from the arguments and the order data, then marked
     * as success or failure and passed to EventTracker.trackOrder on each outcome.
     */
    public final PayOrderInfo payInfo = new PayOrderInfo();
    /**
     * Set only by bindOrderInfo after a successful load, then edited in place by applyCoupon; the
     * coupon and pay handlers read it.
     */
    public CouponOrder orderInfo;
    /**
     * Created on first use in showVerificationDialog and reused on later taps.
     */
    public RedemptionCodeDialog verifyHelper;
    public ArrayList<PaymentMethodData> paymentMethods;
    public PaymentMethodData selectedPaymentMethod;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new PeekBottomSheetDialog(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NoBgBottomSheet);
        Bundle bundle = getArguments();
        if (bundle != null) {
            payType = bundle.getInt(ARG_PAY_TYPE);
            typeId = bundle.getLong(ARG_TYPE_ID);
            // The "from4" key literal must match the one written in newInstanceWithArgs.
            fromSource = bundle.getInt("from4");
            if (fromSource == 0) {
                fromSource = -100;
            }
            canUseRedemptionCode = bundle.getBoolean(ARG_CAN_USE_REDEMPTION_CODE);
            String studioName = bundle.getString(ARG_STUDIO_NAME);
            int liveStatus = bundle.getInt(ARG_LIVE_STATUS, 0);
            payInfo.setStudioName(studioName);
            payInfo.setSubjectMode(liveStatus);
            int isLibrary = bundle.getInt(ARG_IS_LIBRARY, 0);
            payInfo.setLibrary(isLibrary != 0);

            // Guarantees at least one method: a missing or empty list falls back to a single
            // method of type 1 titled from dialog_post_reward_payment_method_wx. initViews relies
            // on this when it selects index 0.
            paymentMethods = bundle.getParcelableArrayList("paymentMethods");
            if (paymentMethods == null) {
                paymentMethods = new ArrayList<>();
            }
            if (paymentMethods.isEmpty()) {
                paymentMethods.add(new PaymentMethodData(1, AppTextUtils.getStringById(R.string.dialog_post_reward_payment_method_wx)));
            }

            payInfo.setPayType(payType);
            payInfo.setSubjectId(typeId);
            payInfo.setFrom4(fromSource);
            payInfo.setRedemptionCode(canUseRedemptionCode);
        }
    }

    /**
     * Wires all click handlers and caches the views used later; it needs paymentMethods filled by
     * onCreate because it selects the first method.
     */
    private void initViews(@NonNull View view) {
        view.findViewById(R.id.title_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onStartSafely();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The redemption-code entry is shown and wired only when the argument allows it.
        if (canUseRedemptionCode) {
            TextView redemptionCode = view.findViewById(R.id.redemption_code);
            redemptionCode.setVisibility(View.VISIBLE);
            redemptionCode.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    showVerificationDialog();
                    onStartSafely();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        retryLayout = view.findViewById(R.id.retry_layout);
        loadingProgress = view.findViewById(R.id.loading_progress);
        statusText = view.findViewById(R.id.status_text);
        titleView = view.findViewById(R.id.subject_tv_title);
        TextView originalPriceTv = view.findViewById(R.id.subject_whole_price_tv);
        originalFeeView = view.findViewById(R.id.tv_original_fee);
        TextView titleTv = view.findViewById(R.id.tv_title);
        feeView = view.findViewById(R.id.tv_fee);
        couponView = view.findViewById(R.id.tv_coupon);
        payFeeView = view.findViewById(R.id.tv_pay_fee);
        remindView = view.findViewById(R.id.tv_pay_remind);
        payButton = view.findViewById(R.id.tv_pay_btn);
        paymentMethodView = view.findViewById(R.id.tv_payment_method);
        // Pay type 0 uses the award title and hides both original-price views; bindOrderInfo
        // matches this by skipping the original fee for that type.
        if (payType == 0) {
            titleTv.setText(R.string.dialog_pay_title_award);
            originalPriceTv.setVisibility(View.GONE);
            originalFeeView.setVisibility(View.GONE);
        }
        couponView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The coupon list opens only after an order has loaded and only when it carries a
                // coupon id other than 0. A chosen coupon is priced by the server before the
                // display changes.
                if (orderInfo != null && orderInfo.couponId != 0) {
                    CouponSelectFragment.newInstance(payType, typeId, orderInfo.couponId)
                            .setSelectionListener(new CouponSelectFragment.OnCouponSelectedListener() {
                                @Override
                                public void onCouponSelected(int payType, long typeId, long couponId, String couponName) {
                                    fetchCouponPrice(payType, typeId, couponId, couponName);
                                }
                            })
                            .showSafely(getFragmentManager(), "coupon_list_dlg");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        payButton.setOnClickListener(v -> {
            // Disabling the button and showing the in-progress text stops repeat submissions;
            // resetPayButtonState re-enables it on the error paths.
            payButton.setEnabled(false);
            payButton.setText(R.string.dialog_pay_btn_txt_doing);
            // A coupon id of -1 is sent as 0. orderInfo is dereferenced here, and bindOrderInfo
            // sets it in the same step that makes this button visible.
            submitPayment(payType, typeId, orderInfo.couponId == -1 ? 0 : orderInfo.couponId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 初始化支付方式
        setSelectedPaymentMethod(paymentMethods.get(0));

        // The picker and the arrow icon are added only when there is a real choice; with a single
        // method the label is static.
        if (paymentMethods.size() > 1) {
            View.OnClickListener changePaymentMethodClickListener = v -> {
                PaymentMethodDialog.newInstance(selectedPaymentMethod.getType(), paymentMethods, (item) -> {
                    setSelectedPaymentMethod(item);
                    return null;
                }).show(getChildFragmentManager(), "paymentMethod");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };
            view.findViewById(R.id.iv_payment_method_enter).setOnClickListener(changePaymentMethodClickListener);
            paymentMethodView.setOnClickListener(changePaymentMethodClickListener);
            paymentMethodView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_new_arrow_right_red, 0);
        }

        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadOrder();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static PaymentDialogFragment newInstance(int payType, long typeId, int fromSource, ArrayList<PaymentMethodData> paymentMethods) {
        // Convenience factory: no redemption code, an empty studio name, live status 9 and
        // isLibrary 1.
        return newInstanceWithArgs(payType, typeId, false, "", 9, fromSource, paymentMethods, 1);
    }

    /**
     * Packs every value into the arguments Bundle so they survive fragment re-creation and can be
     * read back in onCreate. A null method list is allowed and is replaced there by the default.
     */
    public static PaymentDialogFragment newInstanceWithArgs(int payType, long typeId,
                                                            boolean canUseRedemptionCode, String studioName,int liveStatus,int fromSource,@Nullable ArrayList<PaymentMethodData> paymentMethods,int isLibrary) {
        PaymentDialogFragment fragment = new PaymentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PAY_TYPE, payType);
        bundle.putLong(ARG_TYPE_ID, typeId);
        bundle.putInt("from4", fromSource);
        bundle.putBoolean(ARG_CAN_USE_REDEMPTION_CODE, canUseRedemptionCode);
        bundle.putString(ARG_STUDIO_NAME, studioName);
        bundle.putInt(ARG_LIVE_STATUS, liveStatus);
        bundle.putInt(ARG_IS_LIBRARY, isLibrary);
        bundle.putParcelableArrayList("paymentMethods", paymentMethods);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views must exist before loadOrder runs, because it writes to the progress bar and
        // the status text straight away.
        View view = inflater.inflate(R.layout.layout_dialog_pay, container, false);
        initViews(view);
        loadOrder();
        return view;
    }

    /**
     * Shared success path for the isYibiPay submission and a confirmed status check; it records
     * and tracks success before notifying the callback.
     */
    private void paySuccess() {
        payInfo.setPaySuccess(true);
        EventTracker.trackOrder(getContext(), payInfo);
        // The pay-success toast shows before the callback runs.
        ToastManager.getInstance().showPayToast(true);
        if (payCallback != null) {
            payCallback.onPaid(payType);
        }
    }

    /**
     * Asks the server whether the order with this sign is paid. Status code 1 counts as success;
     * any other code, or an error, is tracked as a failure, shows the failure warning and calls
     * onFinished. Both branches hide the loading state first.
     */
    public final void checkOrderStatus(String sign) {
        bindMainThread(ApiClient.getInstance().getContentService().checkPayStatus(new SignValidateBody(sign, 0)))
                .subscribe(new ActivityApiObserver<ApiResponse2<StatusResult>>(PaymentDialogFragment.this) {
                    @Override
                    public void showError(String errorMsg, int errCode) {
                        hideLoading();
                        showPayFailedWarning();
                        payInfo.setPaySuccess(false);
                        payInfo.setFailReason(errorMsg);
                        EventTracker.trackOrder(getContext(), payInfo);
                        if (payCallback != null) {
                            payCallback.onFinished(payType);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull ApiResponse2<StatusResult> sr) {
                        hideLoading();
                        if (sr.body.getStatusCode() == 1) {
                            paySuccess();
                        } else {
                            payInfo.setPaySuccess(false);
                            payInfo.setFailReason(getString(R.string.dialog_pay_fail));
                            EventTracker.trackOrder(getContext(), payInfo);
                            showPayFailedWarning();
                            if (payCallback != null) {
                                payCallback.onFinished(payType);
                            }
                        }
                    }
                });
    }

    public final void loadOrder() {
        loadingProgress.setVisibility(View.VISIBLE);
        statusText.setText(R.string.dialog_pay_txt_loading);
        bindMainThread(ApiClient.getInstance().getContentService().getPaymentPreview(new PayTypeBody(payType, typeId)))
                .subscribe(new ApiCallback<ApiResponse2<CouponOrder>>(0, PaymentDialogFragment.this) {
                    @Override
                    public void onFailure(@NonNull String msg, int errCode) {
                        super.onFailure(msg, errCode);
                        // Error code 10001 gets the network-retry text and any other code gets the
                        // server-retry text. The progress bar is hidden either way, and the retry
                        // layout is left as it is so that a tap on it reloads.
                        if (errCode == 10001) {
                            showToast("请检查网络");
                            statusText.setText(R.string.dialog_post_reward_load_net_retry_txt);
                        } else {
                            showToast("服务器正在开小差，请稍后再试...");
                            statusText.setText(R.string.dialog_post_reward_load_server_retry_txt);
                        }
                        loadingProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(@NonNull ApiResponse2<CouponOrder> sr) {
                        CouponOrder data = sr.body;
                        // The retry layout is hidden only here, on success.
                        retryLayout.setVisibility(View.GONE);
                        bindOrderInfo(data);
                    }
                });
    }

    /**
     * Works only when hosted in a BaseActivity; otherwise the tap does nothing. A successful
     * redemption records a real price of "0" and calls onPaid directly, without the success toast
     * or the setPaySuccess call that paySuccess adds.
     */
    public final void showVerificationDialog() {
        Context context = getContext();
        if (context instanceof BaseActivity) {
            if (Objects.isNull(verifyHelper)) {
                verifyHelper = new RedemptionCodeDialog((BaseActivity) context, 10, typeId, () -> {
                    payInfo.setRealPrice("0");
                    EventTracker.trackOrder(context, payInfo);
                    if (Objects.nonNull(payCallback)) {
                        payCallback.onPaid(payType);
                    }
                });
            }
            verifyHelper.show();
        }
    }

    /**
     * Prices the chosen coupon on the server. Only a non-null response reaches applyCoupon, so
     * orderInfo keeps its old coupon when the request fails.
     */
    public final void fetchCouponPrice(int payType, long typeId, long couponId, String couponName) {
        bindMainThread(ApiClient.getInstance().getContentService().getPayFee(new PayCouponBody(payType, typeId, couponId)))
                .subscribe(new ErrorToastApiObserver<ApiResponse2<PayRemind>>(this) {
                    @Override
                    public void onSuccess(@NonNull ApiResponse2<PayRemind> sr) {
                        if (sr != null) {
                            applyCoupon(sr.body, couponId, couponName);
                        }
                    }
                });
    }

    /**
     * Marks whether a coupon was used (any id above 0) and submits the order with the selected
     * payment method type. A 401 error goes to onUnauthorized without re-enabling the pay button;
     * other errors are shown by the observer and re-enable the button.
     */
    public final void submitPayment(int payType, long typeId, long couponId) {
        final PayOrderBody request = new PayOrderBody(payType, typeId, couponId, selectedPaymentMethod.getType());
        request.buriedPointReset = new TrackFromBody(fromSource);
        payInfo.setUseCoupon(couponId > 0);
        bindMainThread(ApiClient.getInstance().getContentService().submitPayment(request, fromSource))
                .subscribe(new ErrorToastApiObserver<ApiResponse2<WxPayOrder>>(PaymentDialogFragment.this) {
                    @Override
                    public void showError(String errorMsg, int errCode) {
                        if (errCode == 401) {
                            if (payCallback != null) {
                                payCallback.onUnauthorized(payType, typeId);
                            }
                            hideLoading();
                        } else {
                            super.showError(errorMsg, errCode);
                            resetPayButtonState();
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull ApiResponse2<WxPayOrder> response) {
                        // For the isYibiPay method the submission itself completes the payment, so
                        // no external pay step or status check follows.
                        if (PaymentMethodData.isYibiPay(request.paymentMethod)) {
                            hideLoading();
                            paySuccess();
                            return;
                        }

                        WxPayOrder payOrder = response.body;
                        if (payOrder != null) {
                            // The listener is registered before wechatPay is started, so no result
                            // is missed; onDestroy unregisters it.
                            PayManager.getInstance().register(new PayManager.OnPayListener() {
                                @Override
                                public void onPaying() {
                                    // Both onPaying and onPaySuccess end in checkOrderStatus, so
                                    // success is decided by the server status and not by the pay
                                    // callback alone.
                                    checkOrderStatus(payOrder.sign);
                                }

                                @Override
                                public void onPayFailed() {
                                    ToastManager.getInstance().showPayToast(false);
                                    hideLoading();
                                    payInfo.setPaySuccess(false);
                                    payInfo.setFailReason(getString(R.string.dialog_pay_fail));
                                    EventTracker.trackOrder(getContext(), payInfo);
                                    if (payCallback != null) {
                                        payCallback.onFinished(payType);
                                    }
                                }

                                @Override
                                public void onPayCancel() {
                                    ToastManager.getInstance().showPayToast(false);
                                    hideLoading();
                                    payInfo.setPaySuccess(false);
                                    payInfo.setFailReason(getString(R.string.dialog_pay_cancel));
                                    EventTracker.trackOrder(getContext(), payInfo);
                                    if (payCallback != null) {
                                        payCallback.onFinished(payType);
                                    }
                                }

                                @Override
                                public void onPaySuccess() {
                                    // When a coupon was spent, a CouponEvent is posted
                                    // before confirming the order.
                                    if (couponId > 0) {
                                        CouponEvent notify = new CouponEvent(1, couponId);
                                        EventBus.getDefault().post(notify);
                                    }
                                    checkOrderStatus(payOrder.sign);
                                }
                            });
                            PayManager.getInstance().wechatPay(payOrder.partnerid, payOrder.prepayid, payOrder.packageWrapp,
                                    payOrder.noncestr, payOrder.timestamp, payOrder.sign);
                        } else {
                            // A success response without an order body is treated as an error: the
                            // button is re-enabled and a generic error toast is shown.
                            resetPayButtonState();
                            ToastManager.getInstance().showToast(getString(R.string.dialog_pay_err_common));
                        }
                    }
                });
    }

    /**
     * Restores the idle text and enables the button; called on the retryable error paths of
     * submitPayment.
     */
    public final void resetPayButtonState() {
        payButton.setEnabled(true);
        payButton.setText(R.string.dialog_pay_btn_txt_do);
    }

    public PayCallback payCallback;

    /**
     * Returns this so it can be chained after newInstance.
     */
    public PaymentDialogFragment setCallback(PayCallback callback) {
        payCallback = callback;
        return this;
    }

    /**
     * Ignores null data. Stores the order for the later coupon and payment steps and fills the
     * title and prices, formatted with formatPriceValue. It shows the coupon arrow only when
     * couponId is not 0 and reveals the pay button last.
     */
    public final void bindOrderInfo(CouponOrder data) {
        if (data != null) {
            orderInfo = data;
            if (payType != 0) {
                originalFeeView.setText(getString(R.string.lbl_price_with_yuan, AppTextUtils.formatPriceValue(data.costFee)));
            }
            titleView.setText(data.title);
            feeView.setText(getString(R.string.lbl_price_with_yuan, AppTextUtils.formatPriceValue(data.fee)));
            payInfo.setSubjectTitle(data.title);
            payInfo.setSubjectPrice(AppTextUtils.formatPriceValue(data.fee));
            setCouponIcon(data.couponId != 0);
            refreshPriceViews(data);
            payButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates orderInfo in place so that submitPayment sends the newly chosen coupon id; it needs
     * orderInfo to be set, which the coupon click guard ensures.
     */
    public final void applyCoupon(PayRemind info, long couponId, String couponName) {
        if (info != null) {
            orderInfo.couponId = couponId;
            orderInfo.couponName = couponName;
            orderInfo.payFee = info.payFee;
            orderInfo.remind = info.remind;
            refreshPriceViews(orderInfo);
        }
    }

    /**
     * Shows the no-coupon text when couponId is 0, the payable fee, and the reminder only when it
     * is non-empty. It also copies the payable fee into payInfo as the real price.
     */
    public final void refreshPriceViews(CouponOrder data) {
        couponView.setText(data.couponId == 0 ? getString(R.string.dialog_pay_no_coupon) : data.couponName);
        payFeeView.setText(getString(R.string.lbl_price_with_yuan, AppTextUtils.formatPriceValue(data.payFee)));
        payInfo.setRealPrice(AppTextUtils.formatPriceValue(data.payFee));
        String remind = data.remind;
        if (TextUtils.isEmpty(remind)) {
            remindView.setVisibility(View.GONE);
        } else {
            remindView.setText(remind);
            remindView.setVisibility(View.VISIBLE);
        }
    }

    public final void setSelectedPaymentMethod(PaymentMethodData data) {
        // The same instance means there is nothing to update; the check compares references, not
        // types.
        if (this.selectedPaymentMethod == data) {
            return;
        }
        this.selectedPaymentMethod = data;
        paymentMethodView.setText(selectedPaymentMethod.getTitle());
    }

    /**
     * The arrow drawable marks the coupon picker as available; clearing the drawables removes it.
     */
    public final void setCouponIcon(boolean hasCoupon) {
        if (couponView != null) {
            if (hasCoupon) {
                couponView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_new_arrow_right_red, 0);
            } else {
                couponView.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Skipped when the fragment is no longer attached to an activity.
     */
    public final void showPayFailedWarning() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogHelper.showWarning(activity, getString(R.string.pay_failed));
        }
    }

    @Override
    public void onDestroy() {
        // Drops the listener registered in submitPayment so that pay results stop reaching this
        // fragment once it is destroyed.
        PayManager.getInstance().unregister();
        super.onDestroy();
    }

    /**
     * onFinished reports failed, cancelled or unconfirmed payments, onUnauthorized reports a 401
     * on submit, and onPaid reports a confirmed payment or a redeemed code.
     */
    public interface PayCallback {
        void onFinished(int payType);

        void onUnauthorized(int payType, long typeId);

        void onPaid(int payType);
    }
}
