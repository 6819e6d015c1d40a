/*
 * Models course detail data in four nested levels. The top object holds the book id and name,
 * order id, sort id, video count and a single detail Item. The Item holds a creation time, VIP
 * code, count and a list of chapter Child entries. Each Child holds a chapter id, name, test
 * count, play code, new-video flag and a list of Name entries. Each Name holds knowledge text,
 * PDF, summary, counts, and video ids and codes. Every field is nullable and goes through
 * accessors that pass values unchanged.
 */
package cn.org.dalrifen.solterex.ksbd.course;

import androidx.annotation.Keep;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@Keep
public final class KsbdCourseDetailGoodData {
    @Nullable
    private Long bookId;
    @Nullable
    private String bookName;
    /**
     * detail is one Item rather than a list, so every chapter is reached through
     * detail.getChilds(); a null detail leaves no chapters to read.
     */
    @Nullable
    private Item detail;
    /**
     * orderId and sortId are nullable Long values; unboxing either one to long while it is null
     * throws NullPointerException.
     */
    @Nullable
    private Long orderId;
    @Nullable
    private Long sortId;
    /**
     * The top-level videoNum is stored independently. The Item and each Child carry their own
     * videoNum, and no code here sums or compares them.
     */
    @Nullable
    private Integer videoNum;
    @Nullable
    public final Long getBookId() {
        return this.bookId;
    }

    public final void setBookId(@Nullable Long bookId) {
        this.bookId = bookId;
    }
    @Nullable
    public final String getBookName() {
        return this.bookName;
    }

    public final void setBookName(@Nullable String bookName) {
        this.bookName = bookName;
    }
    @Nullable
    public final Item getDetail() {
        return this.detail;
    }

    public final void setDetail(@Nullable Item detail) {
        this.detail = detail;
    }
    @Nullable
    public final Long getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(@Nullable Long orderId) {
        this.orderId = orderId;
    }
    @Nullable
    public final Long getSortId() {
        return this.sortId;
    }

    public final void setSortId(@Nullable Long sortId) {
        this.sortId = sortId;
    }
    @Nullable
    public final Integer getVideoNum() {
        return this.videoNum;
    }

    public final void setVideoNum(@Nullable Integer videoNum) {
        this.videoNum = videoNum;
    }


    @Keep
    public static final class Item {
        @Nullable
        private List<Child> childs;
        /**
         * createTime is a String kept as given; nothing here parses it as a date.
         */
        @Nullable
        private String createTime;
        @Nullable
        private Integer isVip;
        @Nullable
        private Integer videoNum;
        @Nullable
        public final List<Child> getChilds() {
            return this.childs;
        }

        /**
         * setChilds keeps the given list reference, so later changes to that list show through
         * getChilds.
         */
        public final void setChilds(@Nullable List<Child> childs) {
            this.childs = childs;
        }
        @Nullable
        public final String getCreateTime() {
            return this.createTime;
        }

        public final void setCreateTime(@Nullable String createTime) {
            this.createTime = createTime;
        }
        @Nullable
        public final Integer getVideoNum() {
            return this.videoNum;
        }

        public final void setVideoNum(@Nullable Integer videoNum) {
            this.videoNum = videoNum;
        }

        /**
         * Despite the is prefix, this returns the raw nullable Integer code, not a boolean;
         * callers must null-check it and compare the value themselves.
         */
        @Nullable
        public final Integer isVip() {
            return this.isVip;
        }

        /**
         * This setter pairs with isVip() and stores the Integer code unchanged, null included.
         */
        public final void setVip(@Nullable Integer isVip) {
            this.isVip = isVip;
        }

        @Keep
        public static final class Child {
            @Nullable
            private Long chapterId;
            @Nullable
            private String chapterName;
            /**
             * chapterTestNum is a per-chapter count stored as given; it is not summed from the
             * Names' knowledgeTestNum values.
             */
            @Nullable
            private Integer chapterTestNum;
            @Nullable
            private Integer isPlay;
            @Nullable
            private List<Name> names;
            /**
             * The chapter-level newVideo is separate from the newVideo on each Name; nothing here
             * derives one from the other.
             */
            @Nullable
            private Boolean newVideo;
            /**
             * sortId is a nullable ordering key; this class stores it but never orders the
             * children by it.
             */
            @Nullable
            private Long sortId;
            @Nullable
            private Integer videoNum;
            @Nullable
            public final Long getChapterId() {
                return this.chapterId;
            }

            public final void setChapterId(@Nullable Long chapterId) {
                this.chapterId = chapterId;
            }
            @Nullable
            public final String getChapterName() {
                return this.chapterName;
            }

            public final void setChapterName(@Nullable String chapterName) {
                this.chapterName = chapterName;
            }
            @Nullable
            public final Integer getChapterTestNum() {
                return this.chapterTestNum;
            }

            public final void setChapterTestNum(@Nullable Integer chapterTestNum) {
                this.chapterTestNum = chapterTestNum;
            }

            /**
             * Returns the Integer code as stored, not a boolean; a null must be handled before
             * unboxing it or comparing it to a number.
             */
            @Nullable
            public final Integer isPlay() {
                return this.isPlay;
            }

            /**
             * Named setPlay, this setter writes the isPlay field and stores the value unchanged.
             */
            public final void setPlay(@Nullable Integer isPlay) {
                this.isPlay = isPlay;
            }
            @Nullable
            public final List<Name> getNames() {
                return this.names;
            }

            /**
             * names may be null or empty; this class neither copies the list nor sorts it.
             */
            public final void setNames(@Nullable List<Name> names) {
                this.names = names;
            }
            @Nullable
            public final Boolean getNewVideo() {
                return this.newVideo;
            }

            public final void setNewVideo(@Nullable Boolean newVideo) {
                this.newVideo = newVideo;
            }
            @Nullable
            public final Long getSortId() {
                return this.sortId;
            }

            public final void setSortId(@Nullable Long sortId) {
                this.sortId = sortId;
            }
            @Nullable
            public final Integer getVideoNum() {
                return this.videoNum;
            }

            public final void setVideoNum(@Nullable Integer videoNum) {
                this.videoNum = videoNum;
            }


            @Keep
            public static final class Name {
                @Nullable
                private Long bookId;
                /**
                 * hitViewCount and knowledgeTestNum are nullable Integer counts; a missing value
                 * stays null rather than becoming 0.
                 */
                @Nullable
                private Integer hitViewCount;
                /**
                 * isKey is a String, not a Boolean, and its contents are not parsed here.
                 */
                @Nullable
                private String isKey;
                /**
                 * knowledgePdf and knowledgeText are plain Strings kept as given; nothing here
                 * fetches or renders them.
                 */
                @Nullable
                private String knowledgePdf;
                @Nullable
                private Integer knowledgeTestNum;
                @Nullable
                private String knowledgeText;
                @Nullable
                private Boolean newVideo;
                @Nullable
                private String summary;
                @Nullable
                private Integer type;
                /**
                 * videoCode and videoId are stored separately; no link between them is checked
                 * here.
                 */
                @Nullable
                private String videoCode;
                @Nullable
                private Long videoId;
                /**
                 * The play permission is held as Integer here but as Long in
                 * KsbdCourseDetailSingleData, so moving the value between the two needs an
                 * explicit conversion.
                 */
                @Nullable
                private Integer videoPlayPermission;
                /**
                 * videoType sits beside type; both are raw nullable Integer codes with no meaning
                 * assigned in this class.
                 */
                @Nullable
                private Integer videoType;
                @Nullable
                public final Long getBookId() {
                    return this.bookId;
                }

                public final void setBookId(@Nullable Long bookId) {
                    this.bookId = bookId;
                }
                @Nullable
                public final Integer getHitViewCount() {
                    return this.hitViewCount;
                }

                public final void setHitViewCount(@Nullable Integer hitViewCount) {
                    this.hitViewCount = hitViewCount;
                }

                /**
                 * Returns the isKey String as stored; the is prefix does not make this a boolean
                 * check.
                 */
                @Nullable
                public final String isKey() {
                    return this.isKey;
                }

                /**
                 * Named setKey, this setter writes the isKey field without change.
                 */
                public final void setKey(@Nullable String isKey) {
                    this.isKey = isKey;
                }
                @Nullable
                public final String getKnowledgePdf() {
                    return this.knowledgePdf;
                }

                public final void setKnowledgePdf(@Nullable String knowledgePdf) {
                    this.knowledgePdf = knowledgePdf;
                }
                @Nullable
                public final Integer getKnowledgeTestNum() {
                    return this.knowledgeTestNum;
                }

                public final void setKnowledgeTestNum(@Nullable Integer knowledgeTestNum) {
                    this.knowledgeTestNum = knowledgeTestNum;
                }
                @Nullable
                public final String getKnowledgeText() {
                    return this.knowledgeText;
                }

                public final void setKnowledgeText(@Nullable String knowledgeText) {
                    this.knowledgeText = knowledgeText;
                }
                @Nullable
                public final Boolean getNewVideo() {
                    return this.newVideo;
                }

                public final void setNewVideo(@Nullable Boolean newVideo) {
                    this.newVideo = newVideo;
                }
                @Nullable
                public final String getSummary() {
                    return this.summary;
                }

                public final void setSummary(@Nullable String summary) {
                    this.summary = summary;
                }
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
                @Nullable
                public final Long getVideoId() {
                    return this.videoId;
                }

                public final void setVideoId(@Nullable Long videoId) {
                    this.videoId = videoId;
                }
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

                /**
                 * Like every setter here, it overwrites the field with the argument, null
                 * included.
                 */
                public final void setVideoType(@Nullable Integer videoType) {
                    this.videoType = videoType;
                }
            }

        }

    }

}
