/*
 * Carries one topic's name and brief, several image and page addresses, two int counters and a
 * long tid. All strings start null and all numbers start at 0. The fields are independent and set
 * one at a time, so a bean may be only partly filled.
 */
package cn.org.dalrifen.solterex.search.bean;

import org.jetbrains.annotations.Nullable;

public final class SearchTopicBean {
    @Nullable
    private String brief;

    @Nullable
    private String headUrl;

    @Nullable
    private String imgUrl;

    /**
     * linkUrl, routerUrl and topUrl are separate strings. The class picks none of them, so callers
     * choose which address to open.
     */
    @Nullable
    private String linkUrl;

    @Nullable
    private String name;

    /**
     * num and pvNum are ints, so they cannot hold values above 2147483647. Their setters store
     * whatever int they receive, negatives included.
     */
    private int num;

    private int pvNum;

    @Nullable
    private String routerUrl;

    /**
     * tid is a long, unlike the two counters. An unset tid reads as 0, which cannot be told apart
     * from a tid explicitly set to 0.
     */
    private long tid;

    @Nullable
    private String topUrl;

    @Nullable
    public final String getBrief() {
        return this.brief;
    }

    @Nullable
    public final String getHeadUrl() {
        return this.headUrl;
    }

    @Nullable
    public final String getImgUrl() {
        return this.imgUrl;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final int getNum() {
        return this.num;
    }

    public final int getPvNum() {
        return this.pvNum;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    public final long getTid() {
        return this.tid;
    }

    @Nullable
    public final String getTopUrl() {
        return this.topUrl;
    }

    public final void setBrief(@Nullable String brief) {
        this.brief = brief;
    }

    public final void setHeadUrl(@Nullable String headUrl) {
        this.headUrl = headUrl;
    }

    public final void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    public final void setPvNum(int pvNum) {
        this.pvNum = pvNum;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public final void setTid(long tid) {
        this.tid = tid;
    }

    public final void setTopUrl(@Nullable String topUrl) {
        this.topUrl = topUrl;
    }

}
