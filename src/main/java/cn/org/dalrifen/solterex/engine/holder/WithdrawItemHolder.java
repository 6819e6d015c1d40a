/*
 * Binds one withdrawal row: the constructor looks up the four views once, and bindData shows the
 * two amounts as stored, turns the apply time from seconds into milliseconds for TimeHelper, and
 * maps the status code to a label through statusText.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.WithdrawDetailBean;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * One withdrawal (item_withdraw): amount asked, amount paid out, time applied (seconds) and state.
 */
public class WithdrawItemHolder extends RecyclerView.ViewHolder {
    private DSTextView moneyView;
    private DSTextView actualView;
    private DSTextView timeView;
    private DSTextView statusView;

    public WithdrawItemHolder(View itemView) {
        super(itemView);
        moneyView = (DSTextView) itemView.findViewById(R.id.tv_withdraw_money);
        actualView = (DSTextView) itemView.findViewById(R.id.tv_actual_money);
        timeView = (DSTextView) itemView.findViewById(R.id.tv_apply_time);
        statusView = (DSTextView) itemView.findViewById(R.id.tv_status);
    }

    public void bindData(WithdrawDetailBean bean) {
        // Both amounts are shown as stored, without the cent-to-yuan division the profit rows use.
        moneyView.setText(String.valueOf(bean.withdrawMoney));
        actualView.setText(String.valueOf(bean.actualMoney));
        // applyTime is in seconds; the 1000L factor makes the milliseconds a long before
        // TimeHelper formats them.
        timeView.setText(TimeHelper.formatPublishTime(bean.applyTime * 1000L));
        statusView.setText(statusText(bean.status));
    }

    /**
     * The states WithdrawDetailBean.status names: 0 applied, 1 passed to finance, 2 paid, -1
     * refused.
     */
    private static String statusText(int status) {
        switch (status) {
            case 0:
                return "已申请";
            case 1:
                return "转交财政";
            case 2:
                return "已发放";
            case -1:
                return "拒绝";
            // Any other status shows an empty label, so a recycled row does not keep an old one.
            default:
                return "";
        }
    }
}
