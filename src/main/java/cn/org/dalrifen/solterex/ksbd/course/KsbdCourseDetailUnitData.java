/*
 * Holds one unit of a course detail: chapter menu text, a video count and a list of Item entries,
 * each a mutable set of nullable video fields such as ids, progress, type and permission. Every
 * field is a boxed or reference value with a plain getter and setter, and nothing validates or
 * derives values, so absent data stays null and callers must check it. @Keep stops code shrinking
 * from removing or renaming these classes and members.
 */
package cn.org.dalrifen.solterex.ksbd.course;

import androidx.annotation.Keep;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * @Description: 课程详情单元数据
 */
@Keep
public final class KsbdCourseDetailUnitData {
    /**
     * 章节菜单
     */
    @Nullable
    private String chapterMenu;
    /**
     * 视频数量
     */
    @Nullable
    private Integer videoNum;
    /**
     * 视频集合
     */
    @Nullable
    private List<Item> videoResult;

    /**
     * 单个视频对象
     */
    @Keep
    public static final class Item {
        /**
         * 所有的测试id
         */
        @Nullable
        private Long allTestId;
        /**
         * 所属课程的id
         */
        @Nullable
        private Long appId;
        /**
         * 子表id
         */
        @Nullable
        private Long childTableId;
        /**
         * 详细信息
         */
        @Nullable
        private String details;
        /**
         * 视频进度百分数
         */
        @Nullable
        private Long percent;
        /**
         * 视频进度
         */
        @Nullable
        private Long progress;
        /**
         * 标号id
         */
        @Nullable
        private Long sortId;
        /**
         * 该视频总进度
         */
        @Nullable
        private Long totalProgress;
        /**
         * 视频类型
         */
        @Nullable
        private Integer type;
        /**
         * 视频编号
         */
        @Nullable
        private String videoCode;
        /**
         * 视频id
         */
        @Nullable
        private Long videoId;
        /**
         * 视频名称
         */
        @Nullable
        private String videoName;
        /**
         * 视频播放权限
         */
        @Nullable
        private Integer videoPlayPermission;
        /**
         * 播放类型
         */
        @Nullable
        private Integer videoType;

        /**
         * Every Item getter returns the stored boxed value. Null means the value was never set,
         * and unboxing null into a primitive throws NullPointerException.
         */
        @Nullable
        public final Long getAllTestId() {
            return this.allTestId;
        }

        /**
         * Each Item setter overwrites its field with the given value, null included, with no
         * checks.
         */
        public final void setAllTestId(@Nullable Long allTestId) {
            this.allTestId = allTestId;
        }

        @Nullable
        public final Long getAppId() {
            return this.appId;
        }

        public final void setAppId(@Nullable Long appId) {
            this.appId = appId;
        }

        @Nullable
        public final Long getChildTableId() {
            return this.childTableId;
        }

        public final void setChildTableId(@Nullable Long childTableId) {
            this.childTableId = childTableId;
        }

        @Nullable
        public final String getDetails() {
            return this.details;
        }

        public final void setDetails(@Nullable String details) {
            this.details = details;
        }

        /**
         * percent is stored on its own and is never derived from progress and totalProgress, so
         * setting one leaves the others as they were.
         */
        @Nullable
        public final Long getPercent() {
            return this.percent;
        }

        public final void setPercent(@Nullable Long percent) {
            this.percent = percent;
        }

        @Nullable
        public final Long getProgress() {
            return this.progress;
        }

        public final void setProgress(@Nullable Long progress) {
            this.progress = progress;
        }

        /**
         * sortId is only stored; this class never orders videoResult by it.
         */
        @Nullable
        public final Long getSortId() {
            return this.sortId;
        }

        public final void setSortId(@Nullable Long sortId) {
            this.sortId = sortId;
        }

        @Nullable
        public final Long getTotalProgress() {
            return this.totalProgress;
        }

        public final void setTotalProgress(@Nullable Long totalProgress) {
            this.totalProgress = totalProgress;
        }

        /**
         * type and videoType are separate fields, and neither is set from the other.
         */
        @Nullable
        public final Integer getType() {
            return this.type;
        }

        public final void setType(@Nullable Integer type) {
            this.type = type;
        }

        @Nullable
        public final String getVideoCode() {
            return this.videoCode;
        }

        public final void setVideoCode(@Nullable String videoCode) {
            this.videoCode = videoCode;
        }

        /**
         * videoId and videoCode are stored independently, and nothing keeps them consistent.
         */
        @Nullable
        public final Long getVideoId() {
            return this.videoId;
        }

        public final void setVideoId(@Nullable Long videoId) {
            this.videoId = videoId;
        }

        @Nullable
        public final String getVideoName() {
            return this.videoName;
        }

        public final void setVideoName(@Nullable String videoName) {
            this.videoName = videoName;
        }

        /**
         * Returned raw; what each permission number allows is decided outside this class.
         */
        @Nullable
        public final Integer getVideoPlayPermission() {
            return this.videoPlayPermission;
        }

        public final void setVideoPlayPermission(@Nullable Integer videoPlayPermission) {
            this.videoPlayPermission = videoPlayPermission;
        }

        @Nullable
        public final Integer getVideoType() {
            return this.videoType;
        }

        public final void setVideoType(@Nullable Integer videoType) {
            this.videoType = videoType;
        }

    }

    //get set


    @Nullable
    public final String getChapterMenu() {
        // Any string, null included, is stored and returned unchanged.
        return this.chapterMenu;
    }

    public final void setChapterMenu(@Nullable String value) {
        this.chapterMenu = value;
    }

    /**
     * videoNum is not tied to the size of videoResult, and setting either leaves the other
     * unchanged, so the two can disagree.
     */
    @Nullable
    public final Integer getVideoNum() {
        return this.videoNum;
    }

    public final void setVideoNum(@Nullable Integer value) {
        this.videoNum = value;
    }

    /**
     * Returns the same list reference that was stored, not a copy, so changes made through any
     * holder of that list show up here.
     */
    @Nullable
    public final List<Item> getVideoResult() {
        return this.videoResult;
    }

    /**
     * Stores the given list reference as it is; null is accepted and later read back as null.
     */
    public final void setVideoResult(@Nullable List<Item> value) {
        this.videoResult = value;
    }
}
