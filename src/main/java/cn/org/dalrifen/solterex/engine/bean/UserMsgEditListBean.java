/*
 * Serializable value bean for one choice in a profile field list, holding the server id, the
 * display name and, for provinces, the level-skip count. It has only plain getters and setters, so
 * lists of it can be carried in a Bundle or Intent.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

/**
 * One choice of a profile field list (province, city, district, hospital, department, title...):
 * the server's id of the choice (itemId) and its name (item). id is the province's "directly"
 * value: how many levels its list skips (0 cities next, 1 districts next, 2 hospitals next).
 */
public class UserMsgEditListBean implements Serializable {
    private int id;
    private int itemId;
    private String item;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
