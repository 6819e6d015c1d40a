/*
 * A mutable bean: each private field has a getter and setter, and nothing is checked. Any of the
 * strings may be null, and isNew defaults to false.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

/**
 * An article entry of the article list: title, summary, picture and whether it is new.
 */
public class ArticleBean implements Serializable {
    private String title;
    private String content;
    private String url;
    private boolean isNew;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Named setNew and isNew, the bean-style pair for a boolean property called new.
     */
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
