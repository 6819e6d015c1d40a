/*
 * Holds a summary text with a list of MedalBean entries.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

public class SummaryInfoBean {
    public String summary;
    public List<MedalBean> list;
}
