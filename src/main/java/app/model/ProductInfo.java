/*
 * Mutable product record with a string id, cover image, name, price text and URL. It is built
 * either empty or through a four-argument constructor, then read and changed through getters and
 * setters.
 */
package app.model;

/**
 * 说明：药品信息
 */
public class ProductInfo {

    private String id;
    private String coverPic;
    private String name;
    private String priceym;
    private String url;

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPriceym() {
        return priceym;
    }

    public void setPriceym(String priceym) {
        this.priceym = priceym;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public ProductInfo() {
    }

    /**
     * Sets every field except url, which stays null until setUrl is called; the argument order
     * puts coverPic before name.
     */
    public ProductInfo(String id, String coverPic, String name, String priceym) {
        this.id = id;
        this.name = name;
        this.coverPic = coverPic;
        this.priceym = priceym;
    }



}
