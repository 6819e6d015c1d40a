/*
 * Card row of a subject chat. The superclass inflates the layout named by getLayoutId into the
 * row, and the constructor then looks up the studio image, name and text views. bindData copies
 * the message's studio fields and text into them.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A card message of a subject chat (types 201 to 203): the studio's image and name and the card
 * text.
 */
public class ChatLeftCardVH extends BaseChatLeftVH {
    private SimpleDraweeView studioImageView;
    private DSTextView studioNameView;
    private DSTextView textView;

    public ChatLeftCardVH(Context context, ViewGroup parent) {
        super(context, parent);
        // These lookups must come after super(), which is where the card layout gets inflated into
        // itemView.
        studioImageView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_studio_img);
        studioNameView = (DSTextView) itemView.findViewById(R.id.tv_studio_name);
        textView = (DSTextView) itemView.findViewById(R.id.tv_text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_subject_chat_left_card;
    }

    @Override
    void bindData(MessageInfoBean.MsgListBean data) {
        studioImageView.setImageURI(data.studioImg);
        studioNameView.setText(data.studioName);
        textView.setText(data.textContent);
    }
}
