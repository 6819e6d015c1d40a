/*
 * Shows a coupon choice list with three row kinds: a "no coupon" row for couponId -1, usable
 * coupons and unusable coupons. Only the first two kinds get a click handler, and only one row can
 * be chosen at a time. selectIndex holds the chosen row, and the isSelect flags on the coupons are
 * kept in step with it. Binding adopts any coupon already flagged isSelect as selectIndex, so a
 * preselected coupon is cleared when another row is tapped. Unusable rows show a title and a
 * validity period.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.CouponInfo;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * @description: 优惠券列表适配器
 */

public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<CouponInfo> coupons;

    /**
     * -1 means nothing is chosen yet; otherwise it is the index of the row whose isSelect is true.
     */
    private int selectIndex = -1;
    /**
     * Called on every tap of a clickable row, also when that row was already chosen.
     */
    private BaseListAdapterKT.BaseListItemClickListener itemClickListener;

    public CouponListAdapter(Context ctx, List<CouponInfo> coupons) {
        this.context = ctx;
        this.coupons = coupons;
    }

    private void setupItemClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Taken at tap time, so it reflects the row's current place in the list.
                int position = holder.getAdapterPosition();
                // Tapping the chosen row again changes nothing; a tap elsewhere moves the choice.
                // With selectIndex 2, tapping row 4 sets coupon 4 selected, clears coupon 2 and
                // redraws rows 2 and 4.
                if (position != selectIndex) {
                    int originIndex = selectIndex;
                    selectIndex = position;
                    coupons.get(selectIndex).isSelect = true;
                    // Skipped on the first choice, when originIndex is still -1.
                    if (originIndex > -1) {
                        coupons.get(originIndex).isSelect = false;
                        notifyItemChanged(originIndex);
                    }
                    notifyItemChanged(selectIndex);
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Only raises selectIndex to this position when the coupon is flagged; it never resets the
     * index for unflagged rows.
     */
    private void selectIfChecked(int position, CouponInfo coupon) {
        if (coupon.isSelect) {
            setSelectIndex(position);
        }
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * 列表项类型
     *
     * @return 0:不使用优惠券(couponId 为 -1);1:可用优惠券;2:不可用优惠券
     */
    @Override
    public int getItemViewType(int position) {
        CouponInfo coupon = coupons.get(position);
        if (coupon.couponId == -1) {
            return 0;
        }
        return coupon.isUsable ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CouponInfo coupon = coupons.get(position);
        int type = getItemViewType(position);
        // Each branch checks the holder class before casting, so a holder of another kind is left
        // unbound rather than failing.
        if (type == 0) {
            if (holder instanceof UnuseVh) {
                selectIfChecked(position, coupon);
                UnuseVh unuseVh = (UnuseVh) holder;
                // The icon is chosen on every bind, so a recycled holder never keeps the previous
                // row's icon.
                int drawable = R.drawable.ic_coupon_list_normal;
                if (coupon.isSelect) {
                    drawable = R.drawable.ic_coupon_list_select;
                }
                unuseVh.selectIcon.setImageResource(drawable);
                // When the "no coupon" row is the last row of the list, its description and both
                // side views are hidden.
                if (position == getItemCount() - 1) {
                    unuseVh.descView.setVisibility(View.GONE);
                    unuseVh.leftView.setVisibility(View.GONE);
                    unuseVh.rightView.setVisibility(View.GONE);
                }
            }
        } else if (type == 1) {
            if (holder instanceof UseableVh) {
                selectIfChecked(position, coupon);
                UseableVh vh = (UseableVh) holder;
                int resId = R.drawable.ic_coupon_list_normal;
                if (coupon.isSelect) {
                    resId = R.drawable.ic_coupon_list_select;
                }
                vh.selectIcon.setImageResource(resId);
                vh.titleView.setText(coupon.couponName);
            }

        } else if (type == 2) {
            if (holder instanceof UnuseableVh) {
                UnuseableVh vh = (UnuseableVh) holder;
                vh.titleView.setText(coupon.couponName);
                String time;
                // An endTime of 0 shows the open-ended validity text; otherwise both times are
                // formatted by TimeHelper.formatYMD3 into the validity-period pattern.
                if (coupon.endTime == 0) {
                    time = context.getString(R.string.validity_time_long);
                } else {
                    time = String.format(context.getString(R.string.format_validity_period),
                            TimeHelper.formatYMD3(coupon.startTime), TimeHelper.formatYMD3(coupon.endTime));
                }
                vh.timeView.setText(time);
            }
        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Switches on the 0/1/2 codes from getItemViewType, so a coupon's couponId and isUsable
        // decide both its layout and whether it can be tapped.
        if (viewType == 0) {
            UnuseVh vh = new UnuseVh(LayoutInflater.from(context).
                    inflate(R.layout.item_coupon_list_unuse, parent, false));
            setupItemClick(vh);
            return vh;
        } else if (viewType == 1) {
            UseableVh vh = new UseableVh(LayoutInflater.from(context).
                    inflate(R.layout.item_coupon_list_usable, parent, false));
            setupItemClick(vh);
            return vh;
        }
        // Any view type other than 0 and 1 lands here; these rows get no click handler, so
        // unusable coupons cannot be chosen.
        return new UnuseableVh(LayoutInflater.from(context).
                inflate(R.layout.item_coupon_list_unusable, parent, false));

    }

    public void setItemClickListener(BaseListAdapterKT.BaseListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Sets only the index, without touching the isSelect flags or redrawing; binding uses it to
     * record a coupon that arrived already flagged.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    static class UseableVh extends RecyclerView.ViewHolder {


        private final TextView titleView;
        private final ImageView selectIcon;

        public UseableVh(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            selectIcon = itemView.findViewById(R.id.iv_select);
        }

    }

    static class UnuseableVh extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView timeView;

        public UnuseableVh(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
        }

    }

    static class UnuseVh extends RecyclerView.ViewHolder {

        private final TextView descView;
        private final ImageView selectIcon;
        private final View leftView;
        private final View rightView;

        public UnuseVh(@NonNull View itemView) {
            super(itemView);
            selectIcon = itemView.findViewById(R.id.iv_select);
            descView = itemView.findViewById(R.id.tv_des);
            leftView = itemView.findViewById(R.id.view_left);
            rightView = itemView.findViewById(R.id.view_right);
        }
    }
}
