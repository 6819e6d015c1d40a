/*
 * Binds the header of the red packet list from three separate sources: the user's own amount, the
 * sender's info and the packet's totals. The views are looked up once in the constructor. bindData
 * can be called again as each source arrives, because only the non-null parts are written.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.LuckMoneyDetailBean;
import cn.org.dalrifen.solterex.engine.bean.LuckMoneyObtainInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Header of a red packet's detail (act_luck_money_detai_head_item): the sender and the packet's
 * message, the amount the user got, and how many pieces of the packet are handed out.
 */
public class LuckMoneyHeadVH extends RecyclerView.ViewHolder {
    private SimpleDraweeView avatarView;
    private DSTextView nameView;
    private DSTextView messageView;
    private DSTextView obtainView;
    private DSTextView piecesView;

    public LuckMoneyHeadVH(View itemView) {
        super(itemView);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
        nameView = (DSTextView) itemView.findViewById(R.id.tv_nickname);
        messageView = (DSTextView) itemView.findViewById(R.id.tv_message);
        obtainView = (DSTextView) itemView.findViewById(R.id.tv_obtain);
        piecesView = (DSTextView) itemView.findViewById(R.id.tv_pieces);
    }

    /**
     * info (the sender) and redPacket may be null while the detail is loading; their views then
     * stay as they are.
     */
    public void bindData(int myObtain, LuckMoneyObtainInfoBean info, LuckMoneyDetailBean.LuckMoneyInfo redPacket) {
        if (info != null) {
            avatarView.setImageURI(info.getHead_url());
            nameView.setText(info.getNick_name());
            messageView.setText(info.getMessage());
        }
        // Always written, even while both beans are still null; an amount of 0 shows as "0".
        obtainView.setText(String.valueOf(myObtain));
        if (redPacket != null) {
            // Handed-out pieces over total pieces: 3 of 10 shows as "3/10".
            piecesView.setText(redPacket.getDeliver_piece() + "/" + redPacket.getTotal_piece());
        }
    }
}
