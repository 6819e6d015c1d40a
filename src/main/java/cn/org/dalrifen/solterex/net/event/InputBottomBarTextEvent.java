/*
 * Input-bar text event: text to send plus an optional AtFriendBean list; type and tag pass upward.
 */
package cn.org.dalrifen.solterex.net.event;

import cn.org.dalrifen.solterex.engine.bean.AtFriendBean;

import java.util.List;

public class InputBottomBarTextEvent extends InputBottomBarEvent {
    /**
     * Delegates with a null list, so mList is null, not empty, when nothing is attached.
     */
    public InputBottomBarTextEvent(int type, String sendContent,String tag) {
        this(type,sendContent,null,tag);
    }

    public InputBottomBarTextEvent(int type, String sendContent, List<AtFriendBean> list, String tag) {
        super(type,tag);
        this.sendContent = sendContent;
        mList = list;
    }


    public String sendContent;
    public List<AtFriendBean> mList;
}
