/*
 * Mutable holder of four strings used for sharing: a title, a description, an image URL and a link
 * URL. Each one starts null, and the accessors pass values through unchanged. UserCenterBean holds
 * an instance of this as its share info.
 */
package cn.org.dalrifen.solterex.ugc.mine;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final
class UgcShareData {
    @Nullable
    private String describe;

    /**
     * Neither URL field is checked for form; any string or null is accepted.
     */
    @Nullable
    private String imgUrl;

    @Nullable
    private String linkUrl;

    @Nullable
    private String title;

    @Nullable
    public final String getDescribe() {
        return this.describe;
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
    public final String getTitle() {
        return this.title;
    }

    public final void setDescribe(@Nullable String describe) {
        this.describe = describe;
    }

    public final void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
