/*
 * Shows the reply view and wires it to the inherited onClick, which recognises it by id and posts
 * the reply tag.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;

import cn.org.dalrifen.solterex.R;

/**
 * A reply to the user (item_mail_reply): a mention row whose reply view is shown, and a tap on it posts
 * MailInteractionAdaper.TAG_CLICK_TO_REPLY with the row position.
 */
public class MailReplyVH extends MailAtMeVH {

    public MailReplyVH(View itemView) {
        super(itemView);
        View replyView = itemView.findViewById(R.id.tv_reply);
        replyView.setVisibility(View.VISIBLE);
        replyView.setOnClickListener(this);
    }
}
