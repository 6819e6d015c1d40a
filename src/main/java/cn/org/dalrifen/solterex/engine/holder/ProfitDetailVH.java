/*
 * Binds one payment row of a subject's profit detail; the constructor looks up the four views and
 * builds one date formatter, and setData converts the bean's cents and seconds into readable text.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ProfitDetailBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One payment of a subject's profit detail (item_subject_profit_detail): payer avatar and name,
 * amount (cents, shown in yuan) and pay time (seconds).
 */
public class ProfitDetailVH extends RecyclerView.ViewHolder {
    private SimpleDraweeView avatarView;
    private DSTextView nameView;
    private DSTextView moneyView;
    private DSTextView timeView;
    /**
     * Kept per holder so every bind reuses one formatter instead of building a new one.
     */
    private SimpleDateFormat dateFormat;

    public ProfitDetailVH(View itemView) {
        super(itemView);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
        nameView = (DSTextView) itemView.findViewById(R.id.tv_nickname);
        moneyView = (DSTextView) itemView.findViewById(R.id.tv_money);
        timeView = (DSTextView) itemView.findViewById(R.id.tv_pay_time);
        // A fixed pattern and locale make the date read the same on every device; the device's
        // default time zone still applies.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    }

    public void setData(ProfitDetailBean bean) {
        avatarView.setImageURI(bean.headUrl);
        nameView.setText(bean.nickName);
        // Dividing by 100f turns cents into yuan without losing the fraction, e.g. 1999 is passed
        // to increase_value as 19.99.
        moneyView.setText(itemView.getContext().getString(R.string.increase_value, bean.money / 100f));
        // payTime is in seconds; the 1000L factor makes the product a long before it becomes
        // milliseconds, e.g. 1700000000 becomes 1700000000000.
        timeView.setText(dateFormat.format(new Date(bean.payTime * 1000L)));
    }
}
