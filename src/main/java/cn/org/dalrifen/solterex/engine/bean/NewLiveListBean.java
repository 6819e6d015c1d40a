/*
 * Holds title strings and live video items grouped into nested lists.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

public class NewLiveListBean {
    public List<String> titles;
    public List<List<LiveVideoListItemBean>> videos;
}
