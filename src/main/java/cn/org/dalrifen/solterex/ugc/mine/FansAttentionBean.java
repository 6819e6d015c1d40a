/*
 * Mutable holder for one user entry: a uid, display strings (nickname, head image URL, hospital,
 * router URL), an int focus status and a loading flag. The class is not final, unlike the other
 * beans here, but each accessor is final, so a subclass can add state without changing these
 * accessors.
 */
package cn.org.dalrifen.solterex.ugc.mine;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public class FansAttentionBean {
    /**
     * Primitive, so it reads 0 when never set; the code gives no meaning to particular values.
     */
    private int focusStatus;

    @Nullable
    private String headUrl;
    @Nullable
    private String hospital;
    /**
     * Read through isLoading() and written through setLoading(); false until set.
     */
    private boolean isLoading;
    @Nullable
    private String nickname;
    @Nullable
    private String routerUrl;
    /**
     * Primitive long, so 0 stands in the unset case rather than null.
     */
    private long uid;

    public final int getFocusStatus() {
        return this.focusStatus;
    }

    @Nullable
    public final String getHeadUrl() {
        return this.headUrl;
    }

    @Nullable
    public final String getHospital() {
        return this.hospital;
    }

    @Nullable
    public final String getNickname() {
        return this.nickname;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    public final long getUid() {
        return this.uid;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public final void setHeadUrl(@Nullable String headUrl) {
        this.headUrl = headUrl;
    }

    public final void setHospital(@Nullable String hospital) {
        this.hospital = hospital;
    }

    public final void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public final void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public final void setUid(long uid) {
        this.uid = uid;
    }
}
