/*
 * Shows the two withdrawal totals in the header row as plain integers, with no unit conversion.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * Header of the withdrawal list (item_withdraw_header): the totals the adapter holds.
 */
public class WithdrawHeaderHolder extends RecyclerView.ViewHolder {
    private DSTextView amountView;
    private DSTextView countView;

    public WithdrawHeaderHolder(View itemView) {
        super(itemView);
        amountView = (DSTextView) itemView.findViewById(R.id.tv_total_amount);
        countView = (DSTextView) itemView.findViewById(R.id.tv_total_count);
    }

    /**
     * Values are shown exactly as passed, e.g. 500 and 3 show as "500" and "3".
     */
    public void bindHeader(int totalAmount, int totalCount) {
        amountView.setText(String.valueOf(totalAmount));
        countView.setText(String.valueOf(totalCount));
    }
}
