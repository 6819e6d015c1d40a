/*
 * Shows a withdrawal history as one summary header followed by one row per withdrawal record.
 * Position 0 is always the header, bound with totalAmount and totalCount, and each later position
 * i binds record i - 1. With a null or empty list the count is 0, so the header is hidden too.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.WithdrawDetailBean;
import cn.org.dalrifen.solterex.engine.holder.WithdrawHeaderHolder;
import cn.org.dalrifen.solterex.engine.holder.WithdrawItemHolder;

import java.util.List;

public class MyWithdrawListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int viewTypeHeader = 1;
    private static final int viewTypeItem = 2;
    List<WithdrawDetailBean> withdrawList;
    int totalAmount;
    int totalCount;

    public MyWithdrawListAdapter(List<WithdrawDetailBean> withdrawList, int totalAmount, int totalCount) {
        this.withdrawList = withdrawList;
        this.totalAmount = totalAmount;
        this.totalCount = totalCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than the header code gets an item row.
        return viewType == viewTypeHeader ?
                new WithdrawHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_header, parent, false)) :
                new WithdrawItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The holder's class decides the binding, and the item index is shifted by one to skip the
        // header row.
        if (holder instanceof WithdrawHeaderHolder) {
            ((WithdrawHeaderHolder) holder).bindHeader(totalAmount, totalCount);
        } else if (holder instanceof WithdrawItemHolder) {
            ((WithdrawItemHolder) holder).bindData(withdrawList.get(i - 1));
        }


    }

    public int getTotalAmount() {
        return totalAmount;
    }

    /**
     * Changing a total does not rebind the header; the new value shows on the header's next bind.
     */
    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int getItemCount() {
        // Example: 3 records give 4 rows, the header plus three items; no records give 0 rows
        // rather than a lone header.
        return withdrawList != null && withdrawList.size() > 0 ? withdrawList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? viewTypeHeader : viewTypeItem;
    }
}
