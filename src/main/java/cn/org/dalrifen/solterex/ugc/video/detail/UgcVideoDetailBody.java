/*
 * Package-private detail request body that adds an optional typeId and meetingId to the paging
 * values, which it passes up to UgcVideoListBody.
 */
package cn.org.dalrifen.solterex.ugc.video.detail;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
final class UgcVideoDetailBody extends UgcVideoListBody {
    @Nullable
    private final Long meetingId;

    @Nullable
    private final Long typeId;

    /**
     * Takes typeId before meetingId, the reverse of the field order; either one may be null.
     */
    public UgcVideoDetailBody(@Nullable Long typeId, @Nullable Long meetingId, long lastId, int page, int pageSize) {
        super(lastId, page, pageSize);
        this.typeId = typeId;
        this.meetingId = meetingId;
    }

    @Nullable
    public final Long getMeetingId() {
        return this.meetingId;
    }

    @Nullable
    public final Long getTypeId() {
        return this.typeId;
    }
}
