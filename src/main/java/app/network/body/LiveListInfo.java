/*
 * Plain holder with public mutable fields. The list field is null until it is assigned.
 */
package app.network.body;

import java.util.List;

public class LiveListInfo {
    public long startLiveTime;

    public List<String> list;
}
