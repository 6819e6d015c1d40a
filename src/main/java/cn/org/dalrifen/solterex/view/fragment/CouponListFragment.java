/*
 * Shows a paged list of the user's coupons for one integer type, read from the fragment arguments,
 * and draws each coupon as a card. newInstance stores the type, onAttach copies it into the field,
 * and createCall sends it with the page index (starting at 1) to fetch pages. createCall also sets
 * requested, which stops later loadData calls from fetching again. While the fragment exists it
 * listens on the default EventBus for CouponEvent; a matching event only sets pendingRefresh, and
 * the first page is reloaded on the next onResume.
 */
package cn.org.dalrifen.solterex.view.fragment;

import app.model.CouponBean;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.BaseListAdapter;
import app.device.ApiResponse2;
import app.network.body.PagedStatusBody;
import app.route.Router;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.network.kt.PageResult;
import cn.org.dalrifen.solterex.utils.AppTextUtils;
import cn.org.dalrifen.solterex.utils.DateUtil;
import cn.org.dalrifen.solterex.utils.ViewUtil;
import cn.org.dalrifen.solterex.view.activity.CouponActivity;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import cn.org.dalrifen.solterex.net.event.CouponEvent;
import api.ApiClient;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.greenrobot.eventbus.EventBus;

public class CouponListFragment extends BaseListFragment2<CouponBean, PageResult<CouponBean>> {
    /**
     * Argument key under which newInstance stores the type and onAttach reads it back.
     */
    public static final String ARG_TYPE = "TYPE";
    /**
     * Selects both the coupons requested and how cards are drawn. 0 gives clickable cards with the
     * enable stamp and a validity period. 1 gives the used stamp and the use time. Any other value
     * greys the card and shows the expire time.
     */
    public int type;
    /**
     * Set by onCouponChanged, then cleared and acted on in onResume, so a reload waits until the
     * fragment resumes.
     */
    public boolean pendingRefresh;
    /**
     * Becomes true on the first createCall and is never reset here; it blocks later loadData calls
     * and gates event handling.
     */
    public boolean requested;

    /**
     * Passing the type through the arguments bundle keeps it across fragment re-creation; the
     * field itself is filled only in onAttach.
     */
    public static CouponListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void configureRecyclerView(@NotNull RecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.bg_blue_F8));
        recyclerView.setPadding(ViewUtil.dimenToPx(3), ViewUtil.dimenToPx(6), ViewUtil.dimenToPx(3), ViewUtil.dimenToPx(3));
    }

    @Override
    @NotNull
    public Observable<ApiResponse2<PageResult<CouponBean>>> createCall(int pageIndex) {
        // Set before the request is built, so loadData won't start another load even if this
        // request fails.
        requested = true;
        // The type goes to the server as the status filter, together with the page index.
        return ApiClient.getInstance().getContentService().getUserCouponPage(new PagedStatusBody(pageIndex, type));
    }

    @Override
    @NotNull
    public BaseListAdapter<CouponBean> createAdapter() {
        return new BaseListAdapter<CouponBean>(getItems(), R.layout.item_coupon, new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only cards in a type 0 list react to taps; taps in other lists are ignored.
                if (getType(CouponListFragment.this) == 0) {
                    Router.open(CouponListFragment.this.getItems().get(position).routerUrl);
                }
            }
        }) {
            @Override
            public void convert(@NotNull BaseListAdapter<CouponBean>.BaseViewHolder holder, int viewType, int position) {
                CouponBean couponItem = CouponListFragment.this.getItems().get(position);
                // discountType 3 swaps which title block is shown; the two calls keep exactly one
                // of llTitle and llTitle2 visible.
                holder.setVisibility(R.id.llTitle, couponItem.discountType == 3 ? View.GONE : View.VISIBLE);
                holder.setVisibility(R.id.llTitle2, couponItem.discountType == 3 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.tv_value, AppTextUtils.formatPriceWithContext(CouponListFragment.this.getContext(), couponItem.discount));
                // discountType 1 fills the full-subtract template with the formatted fullSub
                // threshold; every other discount type shows the no-limit label.
                holder.setText(R.id.tv_des, couponItem.discountType == 1 ?
                        String.format(CouponListFragment.this.getContext().getString(R.string.template_full_subtract_reduce), AppTextUtils.formatPriceWithContext(CouponListFragment.this.getContext(), couponItem.fullSub)) :
                        CouponListFragment.this.getContext().getString(R.string.label_no_limit));
                holder.setText(R.id.tv_title, couponItem.name);
                holder.setText(R.id.tv_time, describeTime(CouponListFragment.this, couponItem));
                holder.setText(R.id.tv_instruction, CouponListFragment.this.getContext().getString(R.string.template_use_instructions, couponItem.instructions));
                if (getType(CouponListFragment.this) == 0) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.img_coupon_enable);
                } else if (getType(CouponListFragment.this) == 1) {
                    holder.setImageResource(R.id.iv_status, R.mipmap.img_coupon_used);
                } else {
                    // Any type other than 0 and 1 hides the status image, shows the overdue mark
                    // and greys the value, description and title texts.
                    holder.setVisibility(R.id.iv_status, View.GONE);
                    holder.setVisibility(R.id.iv_overdue, View.VISIBLE);
                    holder.setTextColorRes(R.id.tv_value, R.color.str_zz55);
                    holder.setTextColorRes(R.id.tv_des, R.color.str_zz55);
                    holder.setTextColorRes(R.id.tv_title, R.color.str_zz55);
                    holder.setTextColorRes(R.id.llTitle, R.color.str_zz55);
                    holder.setTextColorRes(R.id.llTitle2, R.color.str_zz55);
                }
            }
        };
    }

    /**
     * Static helpers through which the anonymous adapter reads the fragment's type and time text.
     */
    public static int getType(CouponListFragment instance) {
        return instance.type;
    }

    public static String describeTime(CouponListFragment instance, CouponBean couponBean) {
        return instance.buildTimeText(couponBean);
    }

    @Override
    public void loadData() {
        // Skips the base load once any request has gone out; later reloads go through
        // loadFirstPage in onResume.
        if (!requested) {
            super.loadData();
        }
    }

    @Override
    public int getFirstPageIndex() {
        // Pages for this list are numbered from 1.
        return 1;
    }

    @Override
    public void onAttach(Context context) {
        // The type is copied before super.onAttach runs; with no arguments it keeps its default of
        // 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(ARG_TYPE);
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy means events also arrive while the
        // fragment is paused, which is why the handler only sets a flag.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            // The flag is cleared first, so several events since the last resume cause a single
            // reload.
            pendingRefresh = false;
            loadFirstPage();
        }
    }

    @Override
    public void restoreSuccessView() {
        // After the base class restores the success view, the retry button is relabelled with the
        // go-shopping text.
        super.restoreSuccessView();
        ((DSTextView) successView.findViewById(R.id.btnRetry)).setText(R.string.label_go_shopping);
    }

    @Subscribe
    public void onCouponChanged(CouponEvent event) {
        // Events that arrive before the first request are ignored, since the first load fetches
        // current data anyway. Status 1 flags types 0 and 1, and status 2 flags types 0 and 2; for
        // example, status 2 on a type 1 list changes nothing.
        if (requested) {
            if (event.status == 1) {
                if (type == 0 || type == 1) {
                    pendingRefresh = true;
                    return;
                }
            }
            if (event.status == 2) {
                if (type == 0 || type == 2) {
                    pendingRefresh = true;
                }
            }
        }
    }

    /**
     * Type 0 with endTime 0 gives the no-time-limit label; otherwise type 0 shows startTime to
     * endTime. Type 1 shows usedTime, and any other type shows expireTime.
     */
    public final String buildTimeText(CouponBean couponItem) {
        if (type == 0) {
            if (couponItem.endTime == 0L) {
                return getString(R.string.label_without_time_limit);
            } else {
                return String.format(getString(R.string.template_validity), DateUtil.formatDateFromSecondsAlt(couponItem.startTime), DateUtil.formatDateFromSecondsAlt(couponItem.endTime));
            }
        } else if (type == 1) {
            return getString(R.string.template_use_time, DateUtil.formatDateFromSeconds(couponItem.usedTime));
        }
        return getString(R.string.template_expire_time, DateUtil.formatDateFromSeconds(couponItem.expireTime));
    }

    @Nullable
    @Override
    public String getRetryButtonText() {
        // Non-zero types return null here.
        return type == 0 ? CouponActivity.class.getSimpleName() : null;
    }
}
