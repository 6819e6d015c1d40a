/*
 * Mutable event holder for one MsgListBean, built with the default constructor.
 */
package cn.org.dalrifen.solterex.engine.studiochat;

import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;

public class SendNormalMessageEvent {
    public MessageInfoBean.MsgListBean mMsgBean;
}
