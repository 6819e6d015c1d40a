/*
 * A mutable carrier with no constructor arguments: position starts at 0 and the other fields at
 * null until the poster sets them. EventBus hands the same instance to every subscriber, so a
 * receiver that changes a field changes it for the receivers after it.
 */
package cn.org.dalrifen.solterex.net.event;

import android.view.View;

/**
 * Posted on EventBus when a list row (or a view inside it) is clicked; receivers pick out their
 * own clicks by tag and read the row position, the clicked view and the row data.
 */
public class BaseListClickEvent<T> {
    public int position;
    public View view;
    public String tag;
    public T data;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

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
