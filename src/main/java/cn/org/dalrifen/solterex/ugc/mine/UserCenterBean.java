/*
 * Mutable holder for a user's profile summary: author name, head image URL, auth info, fan and
 * focus counts, a focus status, an author flag, a loading flag and nested share data. The counts
 * and the author flag are boxed and may be null. focusStatus and isLoading are primitives that
 * default to 0 and false. The nested UgcShareData is held by reference, so changes made through
 * getShareInfo() reach this bean.
 */
package cn.org.dalrifen.solterex.ugc.mine;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final
class UserCenterBean {
    @Nullable
    private String authInfo;
    @Nullable
    private String authorHeadUrl;
    @Nullable
    private String authorName;
    /**
     * Unboxing a null fansNum or focusNum into an int throws NullPointerException.
     */
    @Nullable
    private Integer fansNum;
    @Nullable
    private Integer focusNum;
    private int focusStatus;
    /**
     * Read through isAuthor() and written through setAuthor(). A null value unboxed in a boolean
     * condition throws NullPointerException, so test for null first.
     */
    @Nullable
    private Boolean isAuthor;
    /**
     * Primitive flag, so it is false until setLoading(true) is called.
     */
    private boolean isLoading;
    @Nullable
    private UgcShareData shareInfo;

    @Nullable
    public final String getAuthInfo() {
        return this.authInfo;
    }

    @Nullable
    public final String getAuthorHeadUrl() {
        return this.authorHeadUrl;
    }

    @Nullable
    public final String getAuthorName() {
        return this.authorName;
    }

    @Nullable
    public final Integer getFansNum() {
        return this.fansNum;
    }

    @Nullable
    public final Integer getFocusNum() {
        return this.focusNum;
    }

    public final int getFocusStatus() {
        return this.focusStatus;
    }

    @Nullable
    public final UgcShareData getShareInfo() {
        return this.shareInfo;
    }


    @Nullable
    public final Boolean isAuthor() {
        return this.isAuthor;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final void setAuthInfo(@Nullable String authInfo) {
        this.authInfo = authInfo;
    }

    public final void setAuthor(@Nullable Boolean isAuthor) {
        this.isAuthor = isAuthor;
    }

    public final void setAuthorHeadUrl(@Nullable String authorHeadUrl) {
        this.authorHeadUrl = authorHeadUrl;
    }

    public final void setAuthorName(@Nullable String authorName) {
        this.authorName = authorName;
    }

    public final void setFansNum(@Nullable Integer fansNum) {
        this.fansNum = fansNum;
    }

    public final void setFocusNum(@Nullable Integer focusNum) {
        this.focusNum = focusNum;
    }

    public final void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public final void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public final void setShareInfo(@Nullable UgcShareData shareInfo) {
        this.shareInfo = shareInfo;
    }
}
