/*
 * Shows payment records in three layouts chosen by each AmountRecord's type: 0 a trial row, 1 a
 * balance header and 2 a record row. The constructor registers these layouts with a
 * MultiTypeDelegate. convert then fills in the amount and time, or the balance, for each view
 * type.
 */
package app.adapter;

import app.adapter2.BaseListAdapter;
import app.adapter2.MultiTypeDelegate;
import app.model.AmountRecord;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.AppTextUtils;
import cn.org.dalrifen.solterex.utils.DateUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PaymentAdapter extends BaseListAdapter<AmountRecord> {

    public PaymentAdapter(@NotNull List<? extends AmountRecord> data) {
        super(data);
        // The delegate uses the record's own type field as the view type, so each record must
        // carry 0, 1 or 2 to match a registered layout.
        MultiTypeDelegate<AmountRecord> emptyDelegate = new MultiTypeDelegate<AmountRecord>() {
            @Override
            public int getItemType(AmountRecord amountRecord, int position) {
                return amountRecord.type;
            }
        };

        emptyDelegate.registerSingle(0, R.layout.item_finance_trial);
        emptyDelegate.registerSingle(1, R.layout.item_finance_head);
        emptyDelegate.registerSingle(2, R.layout.item_finance_record);
        setMultiTypeDelegate(emptyDelegate);
    }

    @Override
    public void convert(@NotNull BaseListAdapter<AmountRecord>.BaseViewHolder holder, int item, int position) {
        // A plain record (type 2) shows its amount and time as a trial row does.
        switch (holder.getItemViewType()) {
            case 0:
            case 2: {
                AmountRecord bean = (AmountRecord) getData().get(position);
                holder.setText(R.id.txt_hospital_name, holder.itemView.getContext().getString(R.string.txt_consultation_hospital_called, AppTextUtils.formatPriceValue(bean.patAmount)));
                holder.setText(R.id.txt_live_time, DateUtil.formatDateTime(bean.payTime));
                break;
            }
            case 1: {
                // The header reads the first record's account whatever its own position is, so the
                // balance shown always comes from the list's first record.
                AmountRecord bean = (AmountRecord) getData().get(0);
                holder.setText(R.id.txt_revenue_earn, holder.itemView.getContext().getString(R.string.txt_balance, AppTextUtils.formatPriceValue(bean.account)));
                break;
            }
        }
    }

}
