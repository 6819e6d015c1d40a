/*
 * A summary string alongside a list of MedalBean entries.
 */
package app.model;

import java.util.List;

public class SummaryList {
    public String summary;
    public List<MedalBean> list;
}
