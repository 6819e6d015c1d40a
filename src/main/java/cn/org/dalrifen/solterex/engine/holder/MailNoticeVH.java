/*
 * Reuses the mention row on the reply layout and hides its reply view in the constructor. The
 * reply view never gets a click listener here, so it posts nothing.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;

import cn.org.dalrifen.solterex.R;

/**
 * A notice about the user's content (item_mail_reply): a mention row on the reply layout, whose reply view is hidden
 * because notices cannot be answered.
 */
public class MailNoticeVH extends MailAtMeVH {

    public MailNoticeVH(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.tv_reply).setVisibility(View.GONE);
    }
}
