/*
 * Event wrapping one MsgListBean, given at construction and kept in a public, mutable field.
 */
package cn.org.dalrifen.solterex.engine.studiochat;

import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;

public class ReceivedAnswerMessageEvent {
    public MessageInfoBean.MsgListBean bean;

    public ReceivedAnswerMessageEvent(MessageInfoBean.MsgListBean bean) {
        this.bean = bean;
    }
}
