/*
 * Lists SelectableCoupon entries as three row kinds and tracks one selected coupon.
 * getItemViewType maps each coupon to 0 (couponId -1), 1 (isUsable) or 2 (neither), and
 * onCreateViewHolder inflates a matching layout. Only kinds 0 and 1 get the selection click
 * handler. The selected index is kept in selectedPosition: it is seeded from coupons whose
 * isSelect is true as they are bound, and it is moved by clicks, which also pass the position on
 * to the optional listener.
 */
package app.adapter;

import app.adapter2.BaseListAdapter;
import app.model.SelectableCoupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.DateUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    public final Context context;
    public final List<SelectableCoupon> coupons;
    /**
     * Index of the selected coupon, or -1 before any is chosen. Clicks and updateSelection keep it
     * in step with each coupon's isSelect flag.
     */
    public int selectedPosition = -1;
    public BaseListAdapter.OnItemClickListener listener;

    public CouponAdapter(@NonNull Context context, List<SelectableCoupon> coupons) {
        this.context = context;
        this.coupons = coupons;
    }


    @Override
    public int getItemViewType(int position) {
        SelectableCoupon coupon = coupons.get(position);
        //不使用优惠券
        if(coupon.couponId == -1L){
            return 0;
        }else if(coupon.isUsable){
            //可用优惠券
            return 1;
        }else{
            //不可优惠券
            return 2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            UsableCouponViewHolder holder = new UsableCouponViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_usable_coupon, parent, false));
            attachClickListener(holder);
            return holder;
        } else if (viewType == 1) {
            ExpiredCouponViewHolder holder = new ExpiredCouponViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_expired_coupon, parent, false));
            attachClickListener(holder);
            return holder;
        } else {
            return new UnusableCouponViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_unusable_coupon, parent, false));
        }
    }

    /**
     * Only holders of kinds 0 and 1 get this handler, so kind 2 rows cannot be selected.
     */
    public final void attachClickListener(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Clicking the row that is already selected skips the flag updates but still
                // reaches the listener below.
                if (position != selectedPosition) {
                    int old = selectedPosition;
                    selectedPosition = position;
                    coupons.get(selectedPosition).isSelect = true;
                    // Example: with coupon 2 selected, clicking coupon 0 sets coupons[0].isSelect
                    // to true, clears coupons[2] and refreshes both rows. When old is -1 there is
                    // no previous row to clear.
                    if (old > -1) {
                        coupons.get(old).isSelect = false;
                        notifyItemChanged(old);
                    }
                    notifyItemChanged(selectedPosition);
                }
                if (listener != null) {
                    listener.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setListener(BaseListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectableCoupon coupon = coupons.get(position);
        // Each branch checks the holder class before casting, so a holder of another kind is left
        // unbound instead of throwing.
        switch (getItemViewType(position)) {
            case 0: {
                if (holder instanceof UsableCouponViewHolder) {
                    // Binding picks up isSelect from the data, so a coupon the caller marked as
                    // selected becomes selectedPosition once its row is bound.
                    updateSelection(position, coupon);
                    ((UsableCouponViewHolder) holder).iconView.setImageResource(coupon.isSelect ? R.drawable.ic_green_check : R.drawable.ic_uncheck);
                    // With five coupons this applies only at position 4, and only if that coupon
                    // is the couponId -1 entry.
                    if (position == getItemCount()-1) {
                        ((UsableCouponViewHolder) holder).titleView.setVisibility(View.GONE);
                        ((UsableCouponViewHolder) holder).contentView.setVisibility(View.GONE);
                        ((UsableCouponViewHolder) holder).footerView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 1: {
                if (holder instanceof ExpiredCouponViewHolder) {
                    updateSelection(position, coupon);
                    ((ExpiredCouponViewHolder) holder).iconView.setImageResource(coupon.isSelect ? R.drawable.ic_green_check : R.drawable.ic_uncheck);
                    ((ExpiredCouponViewHolder) holder).titleView.setText(coupon.couponName);
                }
                break;
            }
            case 2: {
                if (holder instanceof UnusableCouponViewHolder) {
                    ((UnusableCouponViewHolder) holder).titleView.setText(coupon.couponName);
                    ((UnusableCouponViewHolder) holder).timeView.setText(
                            coupon.endTime == 0 ? context.getString(R.string.txt_none_time) :
                                    String.format(context.getString(R.string.txt_voucher_valid_date),
                                            DateUtil.formatDateFromSecondsAlt(coupon.startTime),
                                            DateUtil.formatDateFromSecondsAlt(coupon.endTime)));
                }
                break;
            }

        }
    }

    /**
     * Only sets and never clears: a coupon without isSelect leaves selectedPosition unchanged.
     */
    public final void updateSelection(int position, SelectableCoupon coupon) {
        if (coupon.isSelect) {
            setSelectedPosition(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * Holder for kind 0 rows: a radio icon plus title, content and footer sections, which the last
     * row hides.
     */
    public static class UsableCouponViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final ImageView iconView;
        @NonNull
        public final TextView titleView;
        @NonNull
        public final View contentView;
        @NonNull
        public final View footerView;

        public UsableCouponViewHolder(@NonNull View v) {
            super(v);
            iconView = v.findViewById(R.id.iv_radio);
            titleView = v.findViewById(R.id.txt_content);
            contentView = v.findViewById(R.id.content_layout);
            footerView = v.findViewById(R.id.footer_layout);
        }
    }

    /**
     * Holder for kind 1 rows: a radio icon and the coupon name.
     */
    public static class ExpiredCouponViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final ImageView iconView;
        @NonNull
        public final TextView titleView;

        public ExpiredCouponViewHolder(@NonNull View v) {
            super(v);
            titleView = v.findViewById(R.id.txt_title);
            iconView = v.findViewById(R.id.iv_radio);
        }
    }

    /**
     * Holder for kind 2 rows, which have no radio icon: the name and the validity period.
     */
    public static class UnusableCouponViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final TextView titleView;
        @NonNull
        public final TextView timeView;

        public UnusableCouponViewHolder(@NonNull View v) {
            super(v);
            titleView = v.findViewById(R.id.txt_title);
            timeView = v.findViewById(R.id.txt_live_time);
        }
    }
}
