/*
 * Fills a receiver row from one luckMoneyDetailDatas. The views are looked up once in the
 * constructor and reused on every bind.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.LuckMoneyDetailBean;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One receiver of a red packet (act_luck_money_detai_content_item): avatar, nickname, time
 * (seconds) and amount got.
 */
public class LuckMoneyContentVH extends RecyclerView.ViewHolder {
    private SimpleDraweeView avatarView;
    private DSTextView nameView;
    private DSTextView timeView;
    private DSTextView obtainView;

    public LuckMoneyContentVH(View itemView) {
        super(itemView);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
        nameView = (DSTextView) itemView.findViewById(R.id.tv_nickname);
        timeView = (DSTextView) itemView.findViewById(R.id.tv_time);
        obtainView = (DSTextView) itemView.findViewById(R.id.tv_obtain);
    }

    public void bindData(LuckMoneyDetailBean.luckMoneyDetailDatas data) {
        avatarView.setImageURI(data.getHead_url());
        nameView.setText(data.getNick_name());
        // create_time is in seconds, while formatPublishTime takes milliseconds. Multiplying by
        // 1000L makes the product a long, so 1,500,000,000 s becomes 1,500,000,000,000 ms without
        // int overflow.
        timeView.setText(TimeHelper.formatPublishTime(data.getCreate_time() * 1000L));
        // The amount is shown as a plain number, with no unit or formatting.
        obtainView.setText(String.valueOf(data.getObtain_ym()));
    }
}
