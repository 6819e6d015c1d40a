/*
 * Bottom-sheet picker that lists the coupons for one pay type and type id and reports the entry
 * the user taps. newInstance stores the pay type, type id and preselected coupon id as arguments,
 * and onCreate reads them back. onCreateView inflates the layout, runs initViews to find the views
 * and wire up the adapter, then starts loadCoupons. The coupons list is shared by reference with
 * CouponAdapter, so loadCoupons fills it and calls notifyDataSetChanged. A tap dismisses the sheet
 * and passes the choice to the listener set through setSelectionListener.
 */
package cn.org.dalrifen.solterex.view;

import app.adapter.CouponAdapter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.ViewUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import app.model.CouponGroup;
import app.model.SelectableCoupon;

import app.presenter.ApiCallback;

import app.adapter2.BaseListAdapter;

import app.network.body.PayTypeBody;

import app.device.ApiResponse2;

import app.gallery.ScreenUtils;

/**
 * Use the {@link CouponSelectFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CouponSelectFragment extends BaseBottomSheetFragment {
    public static final String ARG_PAY_TYPE = "PAY_TYPE";
    public static final String ARG_TYPE_ID = "TYPE_ID";
    public static final String ARG_SELECT_ID = "SELECT_ID";
    /**
     * Stays -1 until onCreate copies the arguments in.
     */
    public int payType = -1;
    public long typeId = -1;
    public long selectedCouponId;

    public OnCouponSelectedListener selectionListener;

    public List<SelectableCoupon> coupons;
    public CouponAdapter couponAdapter;

    public LinearLayout tipLayout;
    public ProgressBar loadingBar;
    public TextView statusText;

    public CouponSelectFragment() {
        // Required empty public constructor
    }

    /**
     * Values kept in the arguments Bundle survive the framework recreating the fragment, unlike
     * values set on fields directly.
     */
    public static CouponSelectFragment newInstance(int payType, long typeId, long selectId) {
        CouponSelectFragment fragment = new CouponSelectFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAY_TYPE, payType);
        args.putLong(ARG_TYPE_ID, typeId);
        args.putLong(ARG_SELECT_ID, selectId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs initViews to have run first, since it uses loadingBar, statusText, coupons and
     * couponAdapter; onCreateView calls them in that order.
     */
    public final void loadCoupons() {
        loadingBar.setVisibility(View.VISIBLE);
        statusText.setText(2131756140);
        this.bindMainThread(ApiClient.getInstance().getContentService().getStudioCouponList(new PayTypeBody(payType, typeId)))
                .subscribe(new ApiCallback<ApiResponse2<CouponGroup>>(0, this) {
                    @Override
                    public void onFailure(@NonNull String errMsg, int errCode) {
                        super.onFailure(errMsg, errCode);
                        // 网络相关代码
                        if (errCode == 10001) {
                            CouponSelectFragment.this.showToast("请检查网络");
                            statusText.setText(2131756323);
                        }
                        // 服务器代码
                        else {
                            CouponSelectFragment.this.showToast("服务器正在开小差，请稍后再试...");
                            statusText.setText(2131756851);
                        }
                        loadingBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(@NonNull ApiResponse2<CouponGroup> response) {
                        CouponGroup couponGroup = response.body;
                        // A null body changes nothing, so the tip layout and loading bar stay on
                        // screen.
                        if (couponGroup != null) {
                            List<SelectableCoupon> usable = couponGroup.usableList;
                            List<SelectableCoupon> unusable = couponGroup.unusableList;
                            List<SelectableCoupon> list = new ArrayList<>();
                            //有可用优惠券
                            if (usable != null && usable.size() > 0) {
                                list.addAll(usable);
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).couponId == selectedCouponId) {
                                        couponAdapter.setSelectedPosition(i);
                                        break;
                                    }
                                }
                            }

                            // 不使用优惠券选项
                            SelectableCoupon noCoupon = new SelectableCoupon();
                            // Id -1 marks the "no coupon" entry. It always sits after the usable
                            // coupons and before the unusable ones, and choosing it reports -1 to
                            // the listener.
                            noCoupon.couponId = -1;
                            noCoupon.couponName = CouponSelectFragment.this.getString(2131755603);
                            list.add(noCoupon);

                            //不可用优惠券
                            if (unusable != null && unusable.size() > 0) {
                                list.addAll(unusable);
                            }

                            // Example: usable A(5) and B(7), unusable C(9), and selectedCouponId 7
                            // give [A, B, none, C], with position 1 selected and isSelect true
                            // only for B. With selectedCouponId -1 the "no coupon" entry is
                            // flagged, but no selected position is set, because the search above
                            // covers usable coupons only.
                            for (SelectableCoupon coupon : list) {
                                coupon.isSelect = selectedCouponId == coupon.couponId;
                            }
                            // Appends rather than replaces, so each successful load adds its
                            // entries to whatever coupons already holds.
                            coupons.addAll(list);
                            couponAdapter.notifyDataSetChanged();
                            tipLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public final void initViews(@NonNull View view) {
        // Tapping the backdrop view closes the sheet.
        view.findViewById(R.id.bg_view)
                .setOnClickListener(v -> {
                    CouponSelectFragment.this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        this.tipLayout = (LinearLayout) view.findViewById(R.id.tip_layout);
        this.loadingBar = (ProgressBar) view.findViewById(R.id.loading_bar);
        this.statusText = (TextView) view.findViewById(R.id.status_text);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        // The list takes 60% of the screen height less 63 dp. For example, a 2000 px screen gives
        // 1200 px, minus 189 px if 63 dp converts to 189 px, for 1011 px.
        layoutParams.height = (int) ((double) ScreenUtils.getScreenHeight(getContext()) * 0.6) - ScreenUtils.dpToPx(getContext(), 63.0f);
        recyclerView.setLayoutParams(layoutParams);


        // Created here and handed to the adapter by reference; loadCoupons adds to this same list.
        coupons = new ArrayList<>();
        couponAdapter = new CouponAdapter(getContext(), coupons);
        couponAdapter.setListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Dismisses before notifying. It passes the fragment's own payType and typeId
                // together with the tapped entry's id and name.
                SelectableCoupon coupon = coupons.get(i);
                CouponSelectFragment.this.dismiss();
                if (selectionListener != null) {
                    selectionListener.onCouponSelected(payType, typeId, coupon.couponId, coupon.couponName);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(couponAdapter);
    }

    public CouponSelectFragment setSelectionListener(OnCouponSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int screenHeight = ViewUtil.getScreenHeight(this.getContext());
        // The screen height is passed for both size arguments of PeekBottomSheetDialog.
        return new PeekBottomSheetDialog(this.getContext(), screenHeight, screenHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onCreateDialog has already built the dialog by this point; the animation resource is
        // written straight into the window's attributes.
        final Window window = this.getDialog().getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = 2131821038;
        }
    }

    /**
     * Receives the chosen entry; couponId is -1 when the user picks the "no coupon" entry.
     */
    public interface OnCouponSelectedListener {
        void onCouponSelected(int payType, long typeId, long couponId, String couponName);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Style 0 is STYLE_NORMAL, combined with this sheet's own theme resource.
        this.setStyle(0, 2131820887);

        Bundle bundle = getArguments();
        // Without arguments, payType and typeId keep -1 and selectedCouponId keeps 0.
        if (bundle != null) {
            payType = bundle.getInt(ARG_PAY_TYPE);
            typeId = bundle.getLong(ARG_TYPE_ID);
            selectedCouponId = bundle.getLong(ARG_SELECT_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131493144, container, false);
        // Every view creation starts a new request, after initViews has built the views and
        // adapter that loadCoupons uses.
        this.initViews(view);
        loadCoupons();
        return view;
    }

}
