/*
 * Two lists of FocusListItemBean, newlyArray and oldArray, both null until assigned.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

public class FocusColumnBean {
    public List<FocusListItemBean> newlyArray;
    public List<FocusListItemBean> oldArray;
}
