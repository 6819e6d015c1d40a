/*
 * Mutable holder for a focus-list edit: changed flag, ChannelTypeBean list, type, position and
 * tag.
 */
package cn.org.dalrifen.solterex.net.event;

import cn.org.dalrifen.solterex.engine.bean.ChannelTypeBean;

import java.util.List;

public class FocusEditEvent {
    public boolean isChange;
    public List<ChannelTypeBean> focusList;
    public int type;
    public int pos;
    public String tag;
}
