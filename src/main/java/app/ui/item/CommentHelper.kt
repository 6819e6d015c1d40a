/*
 * Forwards each conversion to CourseConstant and exposes it as a static for Java callers. Several
 * names lead to the same conversion, so the aliases always agree with their target.
 */
package app.ui.item

import cn.org.dalrifen.solterex.course.CourseConstant

/**
 * Course type codes: a course's content type maps to the type codes that comments, downloads and
 * unlocking use, and a download type back to a content type (the same mappings as CourseConstant).
 * Also holds the ids of the course labels the user has opened (saved in preferences, restored at
 * start); it is the same list that CourseConstant keeps.
 */
object CommentHelper {

    /**
     * Returns CourseConstant's courseLabel list; labelIds and typeIds return the same thing.
     */
    @JvmStatic
    fun getIds(): ArrayList<Long> = CourseConstant.INSTANCE.courseLabel

    @JvmStatic
    fun labelIds(): ArrayList<Long> = getIds()

    val typeIds: ArrayList<Long>
        get() = getIds()

    /** Download type 1 is content type 1; every other download type is content type 13. */
    @JvmStatic
    fun toCourseType(downloadType: Int): Int = CourseConstant.downloadType2ContentType(downloadType)

    /** Content type 1 comments with type 2, any other with type 5. */
    @JvmStatic
    fun toCommentType(contentType: Int): Int = CourseConstant.INSTANCE.contentType2CommentType(contentType)

    /**
     * Same as toCommentType: commentType(1) gives 2, and commentType(3) gives 5.
     */
    @JvmStatic
    fun commentType(contentType: Int): Int = toCommentType(contentType)

    /**
     * Also toCommentType under another name, so toTypeCode(1) is 2.
     */
    @JvmStatic
    fun toTypeCode(contentType: Int): Int = toCommentType(contentType)

    /** Content type 1 downloads as type 1, any other as type 2. */
    @JvmStatic
    fun toDownloadType(contentType: Int): Int = CourseConstant.INSTANCE.contentType2DownloadType(contentType)

    @JvmStatic
    fun downloadType(contentType: Int): Int = toDownloadType(contentType)

    /** Content type 1 unlocks with pay type 4, any other with pay type 1. */
    @JvmStatic
    fun unlockType(contentType: Int): Int = CourseConstant.INSTANCE.contentType2PayType(contentType)
}
