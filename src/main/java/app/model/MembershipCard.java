/*
 * Mutable membership card view data: nullable title, description, image URL, member-day title and
 * router URL set through setters, plus a describe-colour flag that starts at 0. getDescribeColor
 * maps that flag to a colour resource id instead of returning it.
 */
package app.model;

import androidx.annotation.ColorRes;

import org.jetbrains.annotations.Nullable;

public final class MembershipCard {

    @Nullable
    private Integer describeColor = Integer.valueOf(0);

    @Nullable
    private String describe;

    @Nullable
    private String imgUrl;

    @Nullable
    private String membershipDayTitle;

    @Nullable
    private String routerUrl;

    @Nullable
    private String title;

    /**
     * Returns the first resource id only when the flag is exactly 1, and the second id for null or
     * any other value; with the initial 0 the second id is returned.
     */
    @ColorRes
    public final int getDescribeColor() {
        Integer describeColor = this.describeColor;
        return (describeColor != null && describeColor.intValue() == 1) ? 2131099846 : 2131099924;
    }

    @Nullable
    public final String getDescribe() {
        return this.describe;
    }

    @Nullable
    public final String getImgUrl() {
        return this.imgUrl;
    }

    @Nullable
    public final String getMembershipDayTitle() {
        return this.membershipDayTitle;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setDescribe(@Nullable String describe) {
        this.describe = describe;
    }

    public final void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setMembershipDayTitle(@Nullable String membershipDayTitle) {
        this.membershipDayTitle = membershipDayTitle;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
