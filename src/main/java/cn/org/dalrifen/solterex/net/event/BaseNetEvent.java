/*
 * Only isEnd has a default. result starts at 0 and the other fields at null until the poster sets
 * them. Each field is public and also has a getter and setter that read and write the same value;
 * setEnd writes isEnd. Subscribers must filter on tag, because every subscriber of this type
 * receives every posted event.
 */
package cn.org.dalrifen.solterex.net.event;

import org.json.JSONObject;

/**
 * Result of a Volley request posted on EventBus: result code, failure message, the response
 * object and the request tag, which lets each subscriber pick out its own responses.
 * isEnd starts true; a list response clears it when more pages follow.
 */
public class BaseNetEvent {
    public int result;
    public String failedMsg;
    public JSONObject obj;
    public String tag;
    public boolean isEnd = true;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getFailedMsg() {
        return failedMsg;
    }

    public void setFailedMsg(String failedMsg) {
        this.failedMsg = failedMsg;
    }

    public JSONObject getObj() {
        return obj;
    }

    public void setObj(JSONObject obj) {
        this.obj = obj;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}
