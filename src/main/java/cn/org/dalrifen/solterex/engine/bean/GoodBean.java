/*
 * A mutable holder: each private field has a getter and setter and none is checked, so the strings
 * may be null.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

/**
 * A goods item of the points mall: name, cover picture and its price in points (医米).
 */
public class GoodBean implements Serializable {
    private String name;
    private String coverPic;
    /**
     * An int, so the price is a whole number of points; it reads 0 until set.
     */
    private int priceym;
    /** The goods detail page. */
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getPriceym() {
        return priceym;
    }

    public void setPriceym(int priceym) {
        this.priceym = priceym;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
