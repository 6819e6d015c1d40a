/*
 * Pairs two lists of FriendFocusItemBean, fList and sList, and has no logic.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

public class FriendFocusBean {

    public List<FriendFocusItemBean> fList;
    public List<FriendFocusItemBean> sList;
}
