/*
 * Network-result event with result code, failure text, server time, payload t and raw JSON; the
 * constructor sets isEnd true.
 */
package cn.org.dalrifen.solterex.net.event;

import org.json.JSONObject;

public class BaseStudioNetEvent<T> {
    public int result;
    public String failedMsg;
    public long serverTime;
    public boolean isEnd;
    public T t;

    public JSONObject response;
    public String responseTag;

    public BaseStudioNetEvent() {
        isEnd = true;
    }

}
