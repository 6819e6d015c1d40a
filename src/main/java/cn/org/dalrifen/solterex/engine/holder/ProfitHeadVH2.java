/*
 * Shows the total of the profit lists in the header, formatted through the same increase_value
 * string as ProfitDetailVH.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * Header row of the profit lists (item_subject_profit_head): the total profit, given in cents.
 */
public class ProfitHeadVH2 extends RecyclerView.ViewHolder {
    private DSTextView totalView;

    public ProfitHeadVH2(View itemView) {
        super(itemView);
        totalView = (DSTextView) itemView.findViewById(R.id.tv_total_profit);
    }

    /**
     * Shown in yuan like the rows below it: 12345 shows as 123.45.
     */
    public void setTotal(int totalProfit) {
        // Float division keeps the cents; integer division would drop them (12345 / 100 is 123).
        totalView.setText(itemView.getContext().getString(R.string.increase_value, totalProfit / 100f));
    }
}
