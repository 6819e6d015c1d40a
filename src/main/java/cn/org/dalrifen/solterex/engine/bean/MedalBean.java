package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

/**
 * A medal of the user's medal list: name, description and picture.
 */
public class MedalBean implements Serializable {
    private String name;
    private String brief;
    private String picUrl;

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
