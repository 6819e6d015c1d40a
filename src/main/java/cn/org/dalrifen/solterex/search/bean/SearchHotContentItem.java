/*
 * Describes one hot search entry: numeric fields, a display name, an optional address and a
 * free-form Gson JsonObject detail. The constructor presets contentType to 5 and orderNum to 1. An
 * instance whose setters never touch those two fields keeps 5 and 1, while every other number
 * starts at 0.
 */
package cn.org.dalrifen.solterex.search.bean;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public final class SearchHotContentItem {

    private long contentId;

    private int contentType;

    private int defaultSearch;

    /**
     * detail keeps a raw JSON tree whose keys are not checked here, and callers read what they
     * need from it.
     */
    @Nullable
    private JsonObject detail;

    @Nullable
    private String name;

    private int orderNum;

    private int status;

    private int tag;

    @Nullable
    private String url;

    /**
     * The presets apply before any setter runs. For example, new
     * SearchHotContentItem().getContentType() returns 5 and getOrderNum() returns 1, while
     * getStatus(), getTag() and getDefaultSearch() return 0.
     */
    public SearchHotContentItem() {
        this.contentType = 5;
        this.orderNum = 1;
    }

    public final long getContentId() {
        return this.contentId;
    }

    public final int getContentType() {
        return this.contentType;
    }

    public final int getDefaultSearch() {
        return this.defaultSearch;
    }

    @Nullable
    public final JsonObject getDetail() {
        return this.detail;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final int getOrderNum() {
        return this.orderNum;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getTag() {
        return this.tag;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public final void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public final void setDefaultSearch(int defaultSearch) {
        this.defaultSearch = defaultSearch;
    }

    /**
     * The JsonObject is stored by reference, so later edits the caller makes to it also change
     * this item's detail.
     */
    public final void setDetail(@Nullable JsonObject detail) {
        this.detail = detail;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTag(int tag) {
        this.tag = tag;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

}
