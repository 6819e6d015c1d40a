/*
 * Titled group holding a list of Focus entries in data.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

/**
 * Description:新版关注栏目实体
 */
public class NewFocusBean {
    public String title;
    public List<Focus> data;
}
