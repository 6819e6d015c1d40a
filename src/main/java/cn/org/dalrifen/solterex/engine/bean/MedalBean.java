/*
 * A mutable holder with a getter and setter per field. type chooses the kind of row, as noted on
 * it, while name, brief and picUrl pass through unchecked and may be null.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

/**
 * A medal of the user's medal list: name, description and picture.
 */
public class MedalBean implements Serializable {
    private String name;
    private String brief;
    private String picUrl;
    /** 0 = achievement medal; other values are default medals (MedalListAdapter picks the row layout). */
    private int type;

    /**
     * Reads 0, the achievement kind, until set.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
