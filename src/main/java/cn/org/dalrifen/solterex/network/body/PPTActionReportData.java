/*
 * Mutable holder whose public fields keep a start time and a list of strings.
 */
package cn.org.dalrifen.solterex.network.body;

import java.util.List;

//{"startLiveTime":1562574770422,"list":[]}
public class PPTActionReportData {
    public long startLiveTime;
    public List<String> list;
}
