/*
 * Row model for a list whose type field tells which kind of row it is. The three factories make
 * header, bar and empty rows, and the no-arg constructor makes a default row (type 3).
 */
package app.model;

import com.google.gson.annotations.Expose;

import app.comment.item.ItemType;

public class ListItem implements ItemType {

    public static ListItem createHeader() {
        return new ListItem(TYPE_HEADER);
    }

    public static ListItem createBar() {
        return new ListItem(TYPE_BAR);
    }

    public static ListItem createEmpty() {
        return new ListItem(TYPE_EMPTY);
    }

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_BAR = 2;
    public static final int TYPE_DEFAULT = 3;
    public static final int TYPE_EMPTY = 4;
    public ListItem() {
        this(TYPE_DEFAULT);
    }

    /**
     * Only type carries Expose, so a Gson instance set to honor Expose writes and reads type alone
     * and skips uid, nickName, headUrl and duration.
     */
    @Expose
    public int type;
    public long uid;
    public String nickName;
    public String headUrl;
    public long duration;

    @Override
    public int getItemType() {
        return type;
    }

    public ListItem(int type) {
        this.type = type;
    }
}
