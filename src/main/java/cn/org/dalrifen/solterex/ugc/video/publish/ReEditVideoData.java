/*
 * Holds a manuscript returned for re-editing: its title, a reason string, a status code, the
 * subject tag and the nested video data. Every field is set in the constructor, and only the
 * subject tag id and name can change later through setters. The status is exposed only as two
 * checks against ManuscriptStatus codes.
 */
package cn.org.dalrifen.solterex.ugc.video.publish;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ReEditVideoData {

    @Nullable
    private final String reason;
    @Nullable
    private Long subjectTagId;
    @Nullable
    private String subjectTagName;
    @Nullable
    private final String title;
    /**
     * The JSON key for this field is contributionFlowDO, so renaming the Java field does not
     * change the serialized name.
     */
    @SerializedName("contributionFlowDO")
    @Nullable
    private final VideoData video;

    private final int status;
    public ReEditVideoData(@Nullable String reason, int status, @Nullable String title,
                           @Nullable Long subjectTagId, @Nullable String subjectTagName,
                           @Nullable VideoData video) {
        this.reason = reason;
        this.status = status;
        this.title = title;
        this.subjectTagId = subjectTagId;
        this.subjectTagName = subjectTagName;
        this.video = video;
    }


    @Nullable
    public final String getReason() {
        return reason;
    }

    @Nullable
    public final Long getSubjectTagId() {
        return subjectTagId;
    }

    @Nullable
    public final String getSubjectTagName() {
        return subjectTagName;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final VideoData getVideo() {
        return video;
    }

    /**
     * True only for STATUS_DELETED (-1); every other code, including unknown ones, gives false.
     */
    public final boolean isDelete(){
        return  status == ManuscriptStatus.STATUS_DELETED;
    }

    public final boolean isReject(){
        return  status == ManuscriptStatus.STATUS_REJECTED;
    }

    public final void setSubjectTagId(@Nullable Long subjectTagId) {
        this.subjectTagId = subjectTagId;
    }

    public final void setSubjectTagName(@Nullable String subjectTagName) {
        this.subjectTagName = subjectTagName;
    }
}
