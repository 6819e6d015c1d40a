/*
 * Shows a bottom sheet that loads a price preview for one item, lets the user pick a coupon and a
 * payment method, then places the order and runs the payment. onCreate copies the arguments into
 * fields and into subjectPayInfo, the analytics record. onCreateView binds the views and then
 * starts loadPayPreview, whose result is kept in payPreviewInfo. Choosing a coupon runs
 * loadPayFee, then applyPayFee, which updates that same object. The pay button runs submitPay,
 * then payNow, then either reports success directly or goes through PayManager.wechatPay and
 * queryPayStatus. Most outcomes record subjectPayInfo through AnalyticsManager and notify the
 * optional callback.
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

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager;
import cn.org.dalrifen.solterex.engine.bean.MasterInfoBean;
import cn.org.dalrifen.solterex.engine.bean.PayFeeInfo;
import cn.org.dalrifen.solterex.engine.bean.PayPreviewInfo;
import cn.org.dalrifen.solterex.engine.bean.PrePayInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectPayInfo;
import cn.org.dalrifen.solterex.engine.manager.DialogManager;
import cn.org.dalrifen.solterex.engine.manager.PayManager;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.net.event.CouponEvent;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.Result;
import cn.org.dalrifen.solterex.network.base.track.v1.TrackFrom4Body;
import cn.org.dalrifen.solterex.network.body.PayFeeBody;
import cn.org.dalrifen.solterex.network.body.PayNowBody;
import cn.org.dalrifen.solterex.network.body.PayPreviewBody;
import cn.org.dalrifen.solterex.network.body.SignBody;
import cn.org.dalrifen.solterex.network.response.StatusResult;
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper;
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackToastWrapper;
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackWrapper;
import cn.org.dalrifen.solterex.pay.PaymentMethodData;
import cn.org.dalrifen.solterex.pay.PaymentMethodDialog;
import cn.org.dalrifen.solterex.utils.InputExchangeCodeDialogManager;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.view.BaseBottomDialogFragment;
import cn.org.dalrifen.solterex.view.CouponListBottomDialogFragment;
import cn.org.dalrifen.solterex.view.FixHeightBottomSheetDialog;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;

import java.util.ArrayList;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class PayPreviewBottomDialogFragment extends BaseBottomDialogFragment {
  /**
   * Bundle keys shared by onCreate and newInstances; the keys "from4" and "paymentMethods" are
   * written as literals in both places, so they must be kept identical.
   */
  private static final String ARG_PAY_TYPE = "PAY_TYPE";
  private static final String ARG_TYPE_ID = "TYPE_ID";
  private static final String ARG_STUDIO_NAME = "studio_name";
  private static final String ARG_LIVE_STATUS = "live_status";
  private static final String ARG_MASTER = "master";
  private static final String ARG_IS_LIBRARY = "isLibrary";
  private static final String ARG_CAN_USE_REDEMPTION_CODE = "canUseRedemptionCode";

  /**
   * 支付类型
   */
  private int payType = -1;
  /**
   * 支付路径中源。
   */
  private int from4 = -100;
  /**
   * 商品ID
   */
  private long typeId = -1;

  /**
   * Optional listener; every call site checks it for null before use.
   */
  private PayPreviewCallback callback;

  /**
   * Set only by showPreviewInfo after a successful load; submitPay and applyPayFee dereference it,
   * so they rely on a preview having loaded first.
   */
  private PayPreviewInfo payPreviewInfo;

  private LinearLayout errorLayout;
  private ProgressBar errorProgress;
  private TextView errorHintView;

  private TextView titleView;
  private TextView originalPriceView;
  private TextView salePriceView;
  private TextView couponView;
  private TextView actualPaymentView;
  private TextView payDesView;
  private TextView payButton;
  private TextView payTypeView;

  /**
   * Filled step by step (arguments, title, prices, coupon use, result) and sent to
   * AnalyticsManager.buySubject when a purchase ends.
   */
  private final SubjectPayInfo subjectPayInfo = new SubjectPayInfo();

  private boolean redemptionCodeEnabled = false;
  private InputExchangeCodeDialogManager exchangeCodeDialogManager;

  /**
   * After onCreate with arguments, this list has at least one entry; bindViews reads index 0 as
   * the default selection.
   */
  private ArrayList<PaymentMethodData> paymentMethods;
  private PaymentMethodData selectedPaymentMethod;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    Bundle args = getArguments();
    if (args != null) {
      payType = args.getInt(ARG_PAY_TYPE);
      typeId = args.getLong(ARG_TYPE_ID);
      // A from4 of 0, which is also what getInt returns for a missing key, is mapped back to the
      // -100 default.
      from4 = args.getInt("from4");
      if(from4 == 0) {
        from4 = -100;
      }
      redemptionCodeEnabled = args.getBoolean(ARG_CAN_USE_REDEMPTION_CODE);
      String studioName = args.getString(ARG_STUDIO_NAME);
      int isLive = args.getInt(ARG_LIVE_STATUS, 0);
      ArrayList<MasterInfoBean> master = args.getParcelableArrayList(ARG_MASTER);
      subjectPayInfo.setStudioName(studioName);
      subjectPayInfo.setSubjectMode(isLive);
      // Any non-zero library flag becomes true; a missing key defaults to 0, which gives false.
      subjectPayInfo.setLibrary(args.getInt(ARG_IS_LIBRARY, 0) != 0);
      if (master != null) {
        StringBuilder str = new StringBuilder();
        // size is the last index, so a comma follows every name but the last: names A, B, C give
        // "A,B,C", and an empty list gives "".
        int size = master.size() - 1;
        for (int i = 0; i < master.size(); i++) {
          MasterInfoBean masterInfoBean = master.get(i);
          str.append(masterInfoBean.name);
          if (i != size) {
            str.append(",");
          }
        }
        subjectPayInfo.setMasterName(str.toString());
      }
      paymentMethods = args.getParcelableArrayList("paymentMethods");
      if (paymentMethods == null) {
        paymentMethods = new ArrayList<>();
      }
      // With no methods passed in, a single entry of type 1 titled with R.string.weixin is used.
      if(paymentMethods.isEmpty()) {
        paymentMethods.add(new PaymentMethodData(1, StringUtil.getString(R.string.weixin)));
      }

      subjectPayInfo.setPayType(payType);
      subjectPayInfo.setSubjectId(typeId);
      subjectPayInfo.setFrom4(from4);
      subjectPayInfo.setRedemptionCode(redemptionCodeEnabled);
    }
  }

  /**
   * The dialog is a FixHeightBottomSheetDialog rather than the default dialog.
   */
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new FixHeightBottomSheetDialog(getContext());
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dlg_bottom_pay_preview, container, false);
    // bindViews must run first, because loadPayPreview and its callbacks write to the error and
    // price views that it assigns.
    bindViews(view);
    loadPayPreview();
    return view;
  }

  /**
   * Reuses the error layout as a loading indicator. Success hides it; failure stops the spinner
   * and leaves the hint text, and tapping the layout retries (see bindViews).
   */
  private void loadPayPreview() {
    errorProgress.setVisibility(View.VISIBLE);
    errorHintView.setText(R.string.load_loading);
    PayPreviewBody payPreviewBody = new PayPreviewBody(payType, typeId);
    autoCompose(ApiManager.getInstance().getKtServiceV2().payPreview(payPreviewBody))
        .subscribe(new FlagCallbackWrapper<Result<PayPreviewInfo>>(0, this) {
          @Override public void onSuccess(@NonNull Result<PayPreviewInfo> payPreviewInfoResult) {
            PayPreviewInfo result = payPreviewInfoResult.body;
            errorLayout.setVisibility(View.GONE);
            showPreviewInfo(result);
          }

          @Override public void onError(@NonNull String message, int errorCode) {
            super.onError(message, errorCode);
            // Error code 10001 gets the network message and hint; every other code gets the server
            // message and hint.
            if (errorCode == 10001) {
              showToast("请检查网络");
              errorHintView.setText(R.string.net_error_view_tips);
            } else {
              showToast("服务器正在开小差，请稍后再试...");
              errorHintView.setText(R.string.server_error_view_tips);
            }
            errorProgress.setVisibility(View.GONE);
          }
        });
  }

  private void bindViews(@NonNull View view) {
    view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
    // The redemption link appears only when enabled; it opens the exchange-code dialog while this
    // sheet still has its context, and then closes the sheet.
    if (redemptionCodeEnabled) {
      TextView redemptionView = view.findViewById(R.id.tv_use_redemption_code);
      redemptionView.setVisibility(View.VISIBLE);
      redemptionView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          showExchangeCodeDialog();
          dismiss();
        }
      });
    }
    errorLayout = view.findViewById(R.id.ll_error);
    errorProgress = view.findViewById(R.id.pb_error);
    errorHintView = view.findViewById(R.id.tv_error_hint);
    titleView = view.findViewById(R.id.tv_title);
    TextView originalPriceLabel = view.findViewById(R.id.tv_original_price_item);
    originalPriceView = view.findViewById(R.id.tv_original_price);
    TextView salePriceLabel = view.findViewById(R.id.tv_sale_price_item);
    salePriceView = view.findViewById(R.id.tv_sale_price);
    couponView = view.findViewById(R.id.tv_coupon);
    actualPaymentView = view.findViewById(R.id.tv_actual_payment);
    payDesView = view.findViewById(R.id.tv_pay_des);
    payButton = view.findViewById(R.id.tv_pay);
    payTypeView = view.findViewById(R.id.tv_pay_type);

    // For payType 0 a single price is shown, labelled "price"; showPreviewInfo likewise skips the
    // original price (costFee) for this type.
    if (payType == 0) {
      salePriceLabel.setText(R.string.price);
      originalPriceLabel.setVisibility(View.GONE);
      originalPriceView.setVisibility(View.GONE);
    }

    couponView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The coupon list opens only once a preview has loaded with a non-zero couponId, since 0
        // means no coupon is available. The four selected values are passed in order to
        // loadPayFee, which sends the first three in PayFeeBody; the third becomes the coupon id
        // used at checkout.
        if (payPreviewInfo != null && payPreviewInfo.couponId != 0) {
          CouponListBottomDialogFragment.newInstances(payType, typeId, payPreviewInfo.couponId)
              .setSelectCallback((couponId, price, orderId, name) -> loadPayFee(couponId, price, orderId, name))
              .showAllowingStateLoss(getFragmentManager(), "coupon_list_dlg");
        }
      }
    });
    payButton.setOnClickListener(v -> submitPay());

    //初始化默认支付方式，便于之后点支付按钮时就有选中的支付方式
    setSelectedPaymentMethod(paymentMethods.get(0));

    //如果有多个支付方式时，显示选择框
    if(paymentMethods.size() > 1) {
      // The picker is wired only when there is more than one method; both the label row and the
      // value open it, and the arrow drawable marks the value as tappable.
      View.OnClickListener listener = v -> showPaymentMethodDialog();
      view.findViewById(R.id.tv_pay_type_item).setOnClickListener(listener);
      payTypeView.setOnClickListener(listener);
      payTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.live_broadcast_purchase_more_icon, 0);
    }

    // Tapping the error area repeats the preview request.
    errorLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        loadPayPreview();
      }
    });
  }

  /**
   * Works only when hosted by a BaseActivity. The manager is created once with typeId and reused
   * on later taps; a successful redemption goes to onRedemptionSuccess.
   */
  private void showExchangeCodeDialog() {
    Context context = getContext();
    if (context instanceof BaseActivity) {
      if (exchangeCodeDialogManager == null) {
        exchangeCodeDialogManager = new InputExchangeCodeDialogManager(((BaseActivity) context), 10, typeId, () -> onRedemptionSuccess(context));
      }
      exchangeCodeDialogManager.show();
    }
  }

  /**
   * 提交支付表单
   * 提交过程中，立即支付按钮被禁用。
   */
  private void submitPay() {
    // The button stays disabled until resetPayButton runs on a failed order request, which blocks
    // duplicate orders while one is in flight.
    payButton.setEnabled(false);
    payButton.setText(R.string.order_processing);
    // A couponId of -1 is sent as 0; payNow counts a coupon as used only when this value is above
    // 0.
    payNow(payType, typeId, payPreviewInfo.couponId == -1 ? 0 : payPreviewInfo.couponId);
  }

  private void showPaymentMethodDialog() {
    // The picker opens with the current method's type preselected; the choice comes back through
    // onPaymentMethodSelected.
    PaymentMethodDialog.newInstance(selectedPaymentMethod.getType(), paymentMethods, this::onPaymentMethodSelected)
        .show(getChildFragmentManager(), "paymentMethod");
  }

  /**
   * Written to match a Kotlin function type, so it is declared to return Unit.
   */
  private Unit onPaymentMethodSelected(PaymentMethodData paymentMethodData) {
    setSelectedPaymentMethod(paymentMethodData);
    return null;
  }

  /**
   * A redemption counts as a purchase at real price "0" and is reported to the callback as a
   * payment success.
   */
  private void onRedemptionSuccess(Context context) {
    subjectPayInfo.setRealPrice("0");
    AnalyticsManager.buySubject(context, subjectPayInfo);
    if (callback != null) {
      callback.onPaySuccess(payType);
    }
  }

  @Override public void onDestroy() {
    // Unregisters from PayManager before teardown; payNow hands PayManager a listener that uses
    // this fragment's state.
    PayManager.getInstance().unregister();
    super.onDestroy();
  }

  /**
   * 选择优惠券之后查询支付费用
   */
  private void loadPayFee(int orderId, long price, long couponId, String name) {
    PayFeeBody payFeeBody = new PayFeeBody(orderId, price, couponId);
    autoCompose(ApiManager.getInstance().getKtServiceV2().getPayFee(payFeeBody))
        .subscribe(new SimpleCallBackToastWrapper<Result<PayFeeInfo>>(this) {
          @Override
          public void onSuccess(@NonNull Result<PayFeeInfo> payFeeInfoResult) {
            // A null result is ignored, so the displayed coupon and price stay unchanged.
            if (payFeeInfoResult != null) {
              applyPayFee(payFeeInfoResult.body, couponId, name);
            }
          }
        });
  }

  /**
   * 下单并发起支付
   */
  private void payNow(int goodsType, long goodsId, long payOrderId) {
    // The payment type is read from selectedPaymentMethod at submit time, so a later change in the
    // picker applies to the next attempt.
    PayNowBody payNowBody = new PayNowBody(goodsType, goodsId, payOrderId, selectedPaymentMethod.getType());
    // 购买路径埋点
    payNowBody.buriedPointReset = new TrackFrom4Body(from4);
    // Coupon use is recorded for analytics only when the id sent is positive.
    subjectPayInfo.setUseCoupon(payOrderId > 0);
    // from4 is sent both in the tracking body and as a separate argument to payNow.
    autoCompose(ApiManager.getInstance().getKtServiceV2().payNow(payNowBody, from4))
        .subscribe(new SimpleCallBackToastWrapper<Result<PrePayInfoBean>>(this) {
          // isYibiPay 的支付方式不调起微信支付，直接按支付成功处理
          @Override public void onSuccess(@NonNull Result<PrePayInfoBean> prePayInfoBeanResult) {
            if (PaymentMethodData.isYibiPay(payNowBody.paymentMethod)) {
              dismissAllowingStateLoss();
              onPaySuccess();
              return;
            }
            PrePayInfoBean prePayInfoBean = prePayInfoBeanResult.body;
            // Without prepay data the order cannot continue, so the button is restored and an
            // error toast is shown.
            if (prePayInfoBean != null) {
              PayManager.getInstance().wechatPay(prePayInfoBean, new PayManager.OnPayListener() {
                // The client-side success is not final; the order is confirmed with the server by
                // querying its sign.
                @Override public void onPaySuccess() {
                  // 使用了优惠券时通知优惠券状态变化
                  if (payOrderId > 0) {
                    EventBus.getDefault().post(new CouponEvent(1, payOrderId));
                  }
                  queryPayStatus(prePayInfoBean.sign);
                }

                // A payment still in progress is resolved the same way, through a server status
                // query.
                @Override public void onPaying() {
                  queryPayStatus(prePayInfoBean.sign);
                }

                // Cancel and failure take the same path; only the recorded failReason differs.
                @Override public void onPayCancel() {
                  ToastManager.getInstance().showPayToast(false);
                  dismissAllowingStateLoss();
                  subjectPayInfo.setPaySuccess(false);
                  subjectPayInfo.setFailReason(getString(R.string.pay_cancel));
                  AnalyticsManager.buySubject(getContext(), subjectPayInfo);
                  if (callback != null) {
                    callback.onPayFail(goodsType);
                  }
                }

                @Override public void onPayFailed() {
                  ToastManager.getInstance().showPayToast(false);
                  dismissAllowingStateLoss();
                  subjectPayInfo.setPaySuccess(false);
                  subjectPayInfo.setFailReason(getString(R.string.pay_failure));
                  AnalyticsManager.buySubject(getContext(), subjectPayInfo);
                  if (callback != null) {
                    callback.onPayFail(goodsType);
                  }
                }
              });
            } else {
              resetPayButton();
              ToastManager.getInstance().showToast(getString(R.string.get_pay_info_fail));
            }
          }

          @Override public void onErrorWrapper(String message, int errorCode) {
            // On 401 the sheet closes without restoring the button and the caller is told through
            // couponExpired; other errors use the wrapper's default handling and then re-enable
            // the button.
            if (errorCode == 401) {//优惠券不可用
              if (callback != null) {
                callback.couponExpired(goodsType, goodsId);
              }
              dismissAllowingStateLoss();
            } else {
              super.onErrorWrapper(message, errorCode);
              resetPayButton();
            }
          }
        });
  }

  /**
   * Undoes the disabled "processing" state that submitPay sets.
   */
  private void resetPayButton() {
    payButton.setEnabled(true);
    payButton.setText(R.string.pay_immediately);
  }

  private void showPreviewInfo(PayPreviewInfo info) {
    // A null preview leaves the fields and views as they are, and the pay button is shown only
    // after a real result.
    if (info != null) {
      payPreviewInfo = info;
      if (payType != 0) {
        originalPriceView.setText(getString(R.string.luckmoney_result_cash, StringUtil.getNum(info.costFee)));
      }
      titleView.setText(info.title);
      salePriceView.setText(getString(R.string.luckmoney_result_cash, StringUtil.getNum(info.fee)));
      subjectPayInfo.setSubjectTitle(info.title);
      subjectPayInfo.setSubjectPrice(StringUtil.getNum(info.fee));
      // A couponId of 0 means no coupon applies; this controls both the arrow icon and the coupon
      // text.
      boolean canUseCoupon = info.couponId != 0;
      updateCouponIcon(canUseCoupon);
      refreshPriceViews(info);
      payButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Writes the chosen coupon and its recalculated fee back into the stored preview, so submitPay
   * sends that coupon and the views show the new total.
   */
  private void applyPayFee(PayFeeInfo info, long couponId, String couponName) {
    if (info != null) {
      payPreviewInfo.couponId = couponId;
      payPreviewInfo.couponName = couponName;
      payPreviewInfo.payFee = info.payFee;
      payPreviewInfo.remind = info.remind;
      refreshPriceViews(payPreviewInfo);
    }
  }

  /**
   * Also keeps the analytics real price in step with the displayed amount; an empty remind text
   * hides the description line.
   */
  private void refreshPriceViews(PayPreviewInfo info) {
    couponView.setText(info.couponId == 0 ? getString(R.string.no_coupon_available) : info.couponName);
    actualPaymentView.setText(getString(R.string.luckmoney_result_cash, StringUtil.getNum(info.payFee)));
    subjectPayInfo.setRealPrice(StringUtil.getNum(info.payFee));
    String remind = info.remind;
    if (TextUtils.isEmpty(remind)) {
      payDesView.setVisibility(View.GONE);
    } else {
      payDesView.setText(remind);
      payDesView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Returns this so it can be chained after newInstances.
   */
  public PayPreviewBottomDialogFragment setCallback(PayPreviewCallback callback) {
    this.callback = callback;
    return this;
  }

  /**
   * Asks the server for the order's status by its sign. The sheet is dismissed before any result
   * is handled; status 1 counts as paid, and any other status or a request error shows the warning
   * dialog, records the failure and calls onPayFail.
   */
  private void queryPayStatus(String sign) {
    autoCompose(ApiManager.getInstance().getKtServiceV2().checkPayStatus(new SignBody(sign, 0))).subscribe(new SimpleCallBackWrapper<Result<StatusResult>>(this) {
      @Override public void onSuccess(@NonNull Result<StatusResult> statusInfoResult) {
        dismissAllowingStateLoss();
        if (statusInfoResult.body.getStatus() == 1) {
          onPaySuccess();
        } else {
          subjectPayInfo.setPaySuccess(false);
          subjectPayInfo.setFailReason(getString(R.string.pay_failure));
          AnalyticsManager.buySubject(getContext(), subjectPayInfo);
          showPayFailDialog();
          if (callback != null) {
            callback.onPayFail(payType);
          }
        }
      }

      @Override public void onErrorWrapper(String message, int errorCode) {
        dismissAllowingStateLoss();
        showPayFailDialog();
        subjectPayInfo.setPaySuccess(false);
        // On a request error, the error message becomes the recorded failure reason.
        subjectPayInfo.setFailReason(message);
        AnalyticsManager.buySubject(getContext(), subjectPayInfo);
        if (callback != null) {
          callback.onPayFail(payType);
        }
      }
    });
  }

  /**
   * Shared by the direct-success path in payNow and the confirmed-status path in queryPayStatus.
   */
  private void onPaySuccess() {
    subjectPayInfo.setPaySuccess(true);
    AnalyticsManager.buySubject(getContext(), subjectPayInfo);
    ToastManager.getInstance().showPayToast(true);
    if (callback != null) {
      callback.onPaySuccess(payType);
    }
  }

  private void setSelectedPaymentMethod(PaymentMethodData paymentMethodData) {
    // Compares by reference, so only the same instance skips the update; payTypeView must already
    // be bound.
    if(this.selectedPaymentMethod == paymentMethodData) {
      return;
    }
    this.selectedPaymentMethod = paymentMethodData;
    payTypeView.setText(paymentMethodData.getTitle());
  }

  private void updateCouponIcon(boolean canUseCoupon) {
    // The drawable ids 0 clear the other sides; without a coupon, all compound drawables are
    // removed.
    if (couponView != null) {
      if (canUseCoupon) {
        couponView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.live_broadcast_purchase_more_icon, 0);
      } else {
        couponView.setCompoundDrawables(null, null, null, null);
      }
    }
  }

  /**
   * 显示支付状态查询失败的对话框
   */
  private void showPayFailDialog() {
    // The warning is shown on the host activity, and only while the fragment is still attached to
    // one.
    FragmentActivity activity = getActivity();
    if (activity != null) {
      DialogManager.showWaringDialog(activity, getString(R.string.check_pay_fail_des));
    }
  }

  /**
   * Results reported to the caller; couponExpired is sent only for the 401 coupon error from
   * payNow.
   */
  public interface PayPreviewCallback {
    void onPaySuccess(int payType);

    void onPayFail(int payType);

    void couponExpired(int payType, long goodId);
  }

  public static PayPreviewBottomDialogFragment newInstances(int payType, long typeId, int from4, ArrayList<PaymentMethodData> paymentMethodData) {
    // Shortcut with redemption off, an empty studio name, live status 9, no master list, and the
    // library flag 1.
    return newInstances(payType, typeId, false, "", 9, null, from4, paymentMethodData, 1);
  }

  public static PayPreviewBottomDialogFragment newInstances(int payType, long typeId, boolean canUseRedemptionCode, String studioName, int isLive, ArrayList<MasterInfoBean> master, int from4, @Nullable ArrayList<PaymentMethodData> paymentMethods, int isLibrary) {
    PayPreviewBottomDialogFragment fragment = new PayPreviewBottomDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(ARG_PAY_TYPE, payType);
    bundle.putLong(ARG_TYPE_ID, typeId);
    bundle.putInt("from4", from4);
    bundle.putBoolean(ARG_CAN_USE_REDEMPTION_CODE, canUseRedemptionCode);
    bundle.putString(ARG_STUDIO_NAME, studioName);
    bundle.putInt(ARG_LIVE_STATUS, isLive);
    bundle.putInt(ARG_IS_LIBRARY, isLibrary);
    // A null master list is left out of the bundle, so onCreate sets no master name.
    if (master != null) {
      bundle.putParcelableArrayList(ARG_MASTER, master);
    }
    // A null list is stored as well; onCreate replaces a missing or empty list with the default
    // method.
    bundle.putParcelableArrayList("paymentMethods", paymentMethods);
    fragment.setArguments(bundle);
    return fragment;
  }
}
