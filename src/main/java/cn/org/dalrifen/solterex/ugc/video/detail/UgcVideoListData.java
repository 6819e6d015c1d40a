/*
 * Immutable holder of two nullable lists of UgcVideoDetailData, one named left and one named
 * right. Each list is stored as passed, without copying.
 */
package cn.org.dalrifen.solterex.ugc.video.detail;

import androidx.annotation.Keep;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@Keep
public final class UgcVideoListData {
    @Nullable
    private final List<UgcVideoDetailData> leftDetail;
    @Nullable
    private final List<UgcVideoDetailData> rightDetail;

    /**
     * Nothing ties the two lists together: their lengths may differ, and either may be null or
     * empty on its own.
     */
    public UgcVideoListData(@Nullable List<UgcVideoDetailData> leftDetail, @Nullable List<UgcVideoDetailData> rightDetail) {
        this.leftDetail = leftDetail;
        this.rightDetail = rightDetail;
    }

    @Nullable
    public final List<UgcVideoDetailData> getLeftDetail() {
        return this.leftDetail;
    }

    @Nullable
    public final List<UgcVideoDetailData> getRightDetail() {
        return this.rightDetail;
    }
}
