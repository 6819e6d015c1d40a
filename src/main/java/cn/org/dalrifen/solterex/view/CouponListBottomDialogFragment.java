/*
 * Shows a bottom sheet sized to the screen height that lists coupons for one payment, loaded from
 * the coupon-list endpoint using the pay type and type id passed as arguments. The factory stores
 * the arguments, onCreate reads them back, and onCreateView inflates the layout, wires the views
 * and starts the request. The response is flattened into one list of usable coupons, then a fixed
 * no-coupon row, then unusable coupons, with the previously chosen coupon marked. Tapping a row
 * dismisses the sheet and reports that row through the registered callback.
 */
package cn.org.dalrifen.solterex.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.CouponInfo;
import cn.org.dalrifen.solterex.engine.bean.CouponListInfo;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.Result;
import cn.org.dalrifen.solterex.network.body.PayPreviewBody;
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper;
import cn.org.dalrifen.solterex.utils.UIUtil;
import cn.org.dalrifen.solterex.view.adapter.CouponListAdapter;
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CouponListBottomDialogFragment extends BaseBottomDialogFragment {

    private static final String ARG_PAY_TYPE = "PAY_TYPE";
    private static final String ARG_TYPE_ID = "TYPE_ID";
    private static final String ARG_SELECT_ID = "SELECT_ID";

    /**
     * payType and typeId stay -1, and selectId stays 0, when the fragment has no arguments bundle.
     */
    private int payType = -1;
    private long typeId = -1;
    /**
     * Coupon id to show as chosen; -1 matches the no-coupon row built in loadCoupons.
     */
    private long selectId;
    private LinearLayout errorLayout;
    private ProgressBar progressBar;
    private TextView errorHintView;

    private CouponListAdapter couponAdapter;
    /**
     * Handed to couponAdapter at creation and later filled in place before the adapter is
     * notified; the item click listener reads rows from it by position.
     */
    private List<CouponInfo> couponList;

    private CouponListCallback selectCallback;

    /**
     * All three values go into the arguments bundle so onCreate can read them back, including
     * after the framework recreates the fragment.
     */
    public static CouponListBottomDialogFragment newInstances(int payType, long typeId, long selectId) {
        CouponListBottomDialogFragment fragment = new CouponListBottomDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PAY_TYPE, payType);
        bundle.putLong(ARG_TYPE_ID, typeId);
        bundle.putLong(ARG_SELECT_ID, selectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateDialog, so the dialog exists here and its window
        // can take the enter and exit animation style.
        Window win = getDialog().getWindow();
        if(win!=null) {
            WindowManager.LayoutParams win_params = win.getAttributes();
            win_params.windowAnimations = R.style.SelectCouponListAnimation;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        Bundle bundle = getArguments();
        if(bundle!=null) {
            payType = bundle.getInt(ARG_PAY_TYPE);
            typeId = bundle.getLong(ARG_TYPE_ID);
            selectId = bundle.getLong(ARG_SELECT_ID);
        }
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Screen height is used for both the peek height and the window height, so the collapsed
        // sheet already spans the full height, anchored bottom centre.
        int bottomSheetHeight = UIUtil.getScreenHeight(getContext());
        FixHeightBottomSheetDialog dialog = new FixHeightBottomSheetDialog(getContext(), bottomSheetHeight, bottomSheetHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_bottom_coupon_list, container, false);
        // initViews must run first, because loadCoupons uses the progress bar, hint view and
        // adapter that it creates.
        initViews(view);
        loadCoupons();
        return view;
    }

    private void loadCoupons() {
        // Only the spinner and text switch to loading; the error layout itself stays visible until
        // a successful response hides it.
        progressBar.setVisibility(View.VISIBLE);
        errorHintView.setText(R.string.load_loading);
       autoCompose(ApiManager.getInstance().getKtServiceV2().couponList(new PayPreviewBody(payType, typeId)))
                .subscribe(new FlagCallbackWrapper<Result<CouponListInfo>>(0, this) {
                    @Override
                    public void onSuccess(@NonNull Result<CouponListInfo> result) {
                        CouponListInfo info = result.body;
                        // A null body changes nothing, so the loading spinner and text stay
                        // showing.
                        if(info!=null) {
                            List<CouponInfo> usableList = info.usableList;
                            List<CouponInfo> unusableList = info.unusableList;
                            List<CouponInfo> list = new ArrayList<>();
                            // The preselected index is searched only among usable coupons, which
                            // start the combined list at position 0; for example, usable ids 5 and
                            // 8 with selectId 8 give index 1.
                            if(usableList!=null && usableList.size()>0) {
                                list.addAll(usableList);
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).couponId == selectId) {
                                        couponAdapter.setSelectIndex(i);
                                        break;
                                    }
                                }
                            }

                            // The no-coupon row always sits right after the usable coupons with id
                            // -1, so a selectId of -1 marks it chosen and tapping it reports -1.
                            CouponInfo couponInfo = new CouponInfo();
                            couponInfo.couponId = -1;
                            couponInfo.couponName = getString(R.string.do_not_use_coupons);
                            list.add(couponInfo);

                            if(unusableList!=null && unusableList.size()>0) {
                                list.addAll(unusableList);
                            }

                            // isSelect is recomputed for every row, overwriting whatever the
                            // response carried; only rows whose couponId equals selectId end up
                            // true.
                            for(CouponInfo mInfo : list) {
                                mInfo.isSelect = selectId == mInfo.couponId;
                            }
                            couponList.addAll(list);
                            couponAdapter.notifyDataSetChanged();
                            errorLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(@NonNull String errorMessage, int errorCode) {
                        // After the base handling, the hint shows the matching error text and the
                        // spinner hides, leaving the error layout visible with that message.
                        super.onError(errorMessage, errorCode);
                        // 10001: no network
                        if(errorCode == 10001) {
                            CouponListBottomDialogFragment.this.showToast("请检查网络");
                            errorHintView.setText(R.string.net_error_view_tips);
                        } else {
                            CouponListBottomDialogFragment.this.showToast("服务器正在开小差，请稍后再试...");
                            errorHintView.setText(R.string.server_error_view_tips);
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    private void initViews(@NonNull View view) {
        View closeView = view.findViewById(R.id.iv_back);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        errorLayout = (LinearLayout) view.findViewById(R.id.ll_error);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_error);
        errorHintView = (TextView) view.findViewById(R.id.tv_error_hint);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        // Recycler height is 60% of the screen height minus 63 dp in pixels; on a 2000 px screen
        // at density 3 that is about 1200 − 189 = 1011 px.
        params.height = (int)(ScreenUtils.getScreenHeight(getContext()) * 0.6)
                - ScreenUtils.dip2px(getContext(), 63);
        recyclerView.setLayoutParams(params);
        couponList = new ArrayList<>();
        couponAdapter = new CouponListAdapter(getContext(), couponList);
        couponAdapter.setItemClickListener(new BaseListAdapterKT.BaseListItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // The sheet is dismissed before the callback runs; with no callback set, the tap
                // only closes the sheet.
                CouponInfo info = couponList.get(position);
                dismiss();
                if(selectCallback!=null) {
                    selectCallback.select(payType, typeId, info.couponId, info.couponName);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(couponAdapter);
    }

    /**
     * Returns this so it can be chained after newInstances; the callback lives only in this field.
     */
    public CouponListBottomDialogFragment setSelectCallback(CouponListCallback selectCallback) {
        this.selectCallback = selectCallback;
        return this;
    }

    /**
     * Receives the chosen coupon's id and name together with the pay type and type id the list was
     * loaded for.
     */
    public interface CouponListCallback {
        void select(int payType, long typeId, long couponId, String couponName);
    }
}
