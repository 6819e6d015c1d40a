/*
 * Display data for one item: image, router link, title, description and a color code. Only the
 * color code has logic: getDesColor turns it into a color resource id.
 */
package cn.org.dalrifen.solterex.engine.bean;

import androidx.annotation.ColorRes;

import cn.org.dalrifen.solterex.R;

import org.jetbrains.annotations.Nullable;

public final class PerksMallItemData {
    @Nullable
    private String imgUrl;
    @Nullable
    private String routerUrl;
    @Nullable
    private String title;
    @Nullable
    private String describe;
    @Nullable
    private Integer describeColor;

    /**
     * describeColor starts at 0 and has no setter here, so getDesColor returns color99 unless the
     * field is set some other way.
     */
    public PerksMallItemData() {
        this.describeColor = 0;
    }

    // describeColor 为 1 时使用高亮色
    @ColorRes
    public final int getDesColor() {
        Integer describeColor = this.describeColor;
        boolean highlight;
        // Any value but 1, including null, 0 or 2, selects R.color.color99. The null check also
        // keeps auto-unboxing from throwing.
        if (describeColor != null && describeColor == 1) {
            highlight = true;
        } else {
            highlight = false;
        }

        return highlight ? R.color.c_f58c23 : R.color.color99;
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

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
