/*
 * Models a course book's video listing in three levels. The book has an id, name, video count and
 * VIP flag. A list of Item chapters each has a menu text, its own count and a list of videos.
 * Child video records carry ids, names, sort keys, a type and a play permission code. All fields
 * are nullable, no defaults are set, and every accessor stores or returns values as they are.
 */
package cn.org.dalrifen.solterex.ksbd.course;

import androidx.annotation.Keep;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@Keep
public final class KsbdCourseDetailBookData {
    @Nullable
    private Long bookId;
    @Nullable
    private String bookName;
    /**
     * getData and setData pass the list reference itself, so edits made through the returned list
     * change this object's data.
     */
    @Nullable
    private List<Item> data;
    /**
     * videoNum is set independently of data; nothing here computes it from the size of the chapter
     * list or of the chapters' video lists.
     */
    @Nullable
    private Integer videoNum;
    /**
     * vip is a nullable Boolean with three states; unboxing it in a condition while it is null
     * throws NullPointerException.
     */
    @Nullable
    private Boolean vip;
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
    public final List<Item> getData() {
        return this.data;
    }

    public final void setData(@Nullable List<Item> data) {
        this.data = data;
    }
    @Nullable
    public final Integer getVideoNum() {
        return this.videoNum;
    }

    public final void setVideoNum(@Nullable Integer videoNum) {
        this.videoNum = videoNum;
    }
    @Nullable
    public final Boolean getVip() {
        return this.vip;
    }

    public final void setVip(@Nullable Boolean vip) {
        this.vip = vip;
    }


    /**
     * Represents a chapter group with a chapterMenu text, a video count and its list of videos.
     */
    @Keep
    public static final class Item {
        @Nullable
        private String chapterMenu;
        /**
         * This per-chapter count is separate from the book-level videoNum, and neither one is
         * checked against the other.
         */
        @Nullable
        private Integer videoNum;
        /**
         * The video list may be null as well as empty, so loops over a chapter's videos need a
         * null check.
         */
        @Nullable
        private List<Child> videoResult;
        @Nullable
        public final String getChapterMenu() {
            return this.chapterMenu;
        }

        public final void setChapterMenu(@Nullable String chapterMenu) {
            this.chapterMenu = chapterMenu;
        }
        @Nullable
        public final Integer getVideoNum() {
            return this.videoNum;
        }

        public final void setVideoNum(@Nullable Integer videoNum) {
            this.videoNum = videoNum;
        }
        @Nullable
        public final List<Child> getVideoResult() {
            return this.videoResult;
        }

        public final void setVideoResult(@Nullable List<Child> videoResult) {
            this.videoResult = videoResult;
        }

        @Keep
        public static final class Child {
            @Nullable
            private Long bookId;
            @Nullable
            private String bookName;
            /**
             * bookSortId, cptSortId and sortId are three separate nullable ordering keys; this
             * class stores them but never sorts by them.
             */
            @Nullable
            private Long bookSortId;
            @Nullable
            private Long cptSortId;
            @Nullable
            private Long sortId;
            /**
             * type is a raw nullable Integer code with no interpretation in this class.
             */
            @Nullable
            private Integer type;
            /**
             * videoCode is a String and videoId is a Long; both are kept as given, with no link
             * enforced between them.
             */
            @Nullable
            private String videoCode;
            @Nullable
            private Long videoId;
            @Nullable
            private String videoName;
            /**
             * The play permission is a raw Integer code; no helper here turns it into a boolean,
             * unlike hasExpired or isBuy in the other beans.
             */
            @Nullable
            private Integer videoPlayPermission;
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
            public final Long getBookSortId() {
                return this.bookSortId;
            }

            public final void setBookSortId(@Nullable Long bookSortId) {
                this.bookSortId = bookSortId;
            }
            @Nullable
            public final Long getCptSortId() {
                return this.cptSortId;
            }

            public final void setCptSortId(@Nullable Long cptSortId) {
                this.cptSortId = cptSortId;
            }
            @Nullable
            public final Long getSortId() {
                return this.sortId;
            }

            public final void setSortId(@Nullable Long sortId) {
                this.sortId = sortId;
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
            public final String getVideoName() {
                return this.videoName;
            }

            public final void setVideoName(@Nullable String videoName) {
                this.videoName = videoName;
            }
            @Nullable
            public final Integer getVideoPlayPermission() {
                return this.videoPlayPermission;
            }

            public final void setVideoPlayPermission(@Nullable Integer videoPlayPermission) {
                this.videoPlayPermission = videoPlayPermission;
            }

        }

    }

}
