/*
 * Holds the fields of a request that updates a subject, as a RequestBody2 implementation. Each
 * field is nullable and starts as null, and each has a getter and a setter. Nothing is validated
 * or derived here: a getter returns exactly what its setter last stored. Because the numeric
 * fields are boxed, a caller can tell a field that was never set (null) from one set to zero.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class UpdateSubjectBody implements RequestBody2 {
    @Nullable
    private List<Integer> channelList;
    @Nullable
    private Integer fee;
    @Nullable
    private List<Long> masterList;
    @Nullable
    private Long startTime;
    @Nullable
    private Long studioId;
    @Nullable
    private Long subjectId;
    @Nullable
    private String subjectImg;
    @Nullable
    private String subjectIntro;
    @Nullable
    private String subjectTitle;
    @Nullable
    private Integer subjectType;

    @Nullable
    public final List<Integer> getChannelList() {
        return this.channelList;
    }

    @Nullable
    public final Integer getFee() {
        return this.fee;
    }

    @Nullable
    public final List<Long> getMasterList() {
        return this.masterList;
    }

    @Nullable
    public final Long getStartTime() {
        return this.startTime;
    }

    @Nullable
    public final Long getStudioId() {
        return this.studioId;
    }

    @Nullable
    public final Long getSubjectId() {
        return this.subjectId;
    }

    @Nullable
    public final String getSubjectImg() {
        return this.subjectImg;
    }

    @Nullable
    public final String getSubjectIntro() {
        return this.subjectIntro;
    }

    @Nullable
    public final String getSubjectTitle() {
        return this.subjectTitle;
    }

    @Nullable
    public final Integer getSubjectType() {
        return this.subjectType;
    }

    public final void setChannelList(@Nullable List<Integer> channelList) {
        this.channelList = channelList;
    }

    public final void setFee(@Nullable Integer fee) {
        this.fee = fee;
    }

    public final void setMasterList(@Nullable List<Long> masterList) {
        this.masterList = masterList;
    }

    public final void setStartTime(@Nullable Long startTime) {
        this.startTime = startTime;
    }

    public final void setStudioId(@Nullable Long studioId) {
        this.studioId = studioId;
    }

    public final void setSubjectId(@Nullable Long subjectId) {
        this.subjectId = subjectId;
    }

    public final void setSubjectImg(@Nullable String subjectImg) {
        this.subjectImg = subjectImg;
    }

    public final void setSubjectIntro(@Nullable String subjectIntro) {
        this.subjectIntro = subjectIntro;
    }

    public final void setSubjectTitle(@Nullable String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public final void setSubjectType(@Nullable Integer subjectType) {
        this.subjectType = subjectType;
    }
}
