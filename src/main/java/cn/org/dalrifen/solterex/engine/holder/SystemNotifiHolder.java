/*
 * Gives system notices their own holder type while reusing AdminEmailHolder's binding and tap
 * handling unchanged.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;

/**
 * A system notice of the station mails (item_mail_system_list): shown and tapped as an administrators' mail (title,
 * brief and time; a tap posts MailStationAdaper.TAG_CLICK_ITEM with the row position).
 */
public class SystemNotifiHolder extends AdminEmailHolder {

    public SystemNotifiHolder(View itemView) {
        super(itemView);
    }
}
