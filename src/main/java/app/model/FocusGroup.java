/*
 * Public-field group of Focus entries under one title.
 */
package app.model;

import cn.org.dalrifen.solterex.engine.bean.Focus;

import java.util.List;

/**
 * @HELP 轮播图集合
 */

public class FocusGroup  {
    public String title;
    public List<Focus> data;
}
