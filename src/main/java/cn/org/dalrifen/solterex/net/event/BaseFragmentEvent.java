/*
 * A plain carrier with public fields, plus getters and setters for tag and data. position has no
 * accessors and stays 0 unless it is set directly.
 */
package cn.org.dalrifen.solterex.net.event;

/**
 * Posted on EventBus between a screen and its fragments; receivers pick out their own events by
 * tag and read the data.
 */
public class BaseFragmentEvent<T> {
    public String tag;
    public T data;
    public int position;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
