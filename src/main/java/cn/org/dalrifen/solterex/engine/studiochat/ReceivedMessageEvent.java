/*
 * Mutable event holder grouping two MessageInfoBean values, a list of MessageUpdateInfoBean
 * updates, an integer count and a page flag.
 */
package cn.org.dalrifen.solterex.engine.studiochat;

import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.engine.bean.MessageUpdateInfoBean;

import java.util.List;

public class ReceivedMessageEvent {

    public MessageInfoBean nmrMsg;
    public MessageInfoBean advMsg;
    public List<MessageUpdateInfoBean> updateList;
    public int pvNum;
    public boolean pageFlag;
}
