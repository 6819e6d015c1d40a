/*
 * Holds a course-detail response and flattens it into a catalog list for display. getList picks
 * one of four payload lists by courseType and walks it depth-first, emitting CatalogEntry headers
 * for books, units and chapters and EpisodeEntry rows for videos. The level argument gives the
 * depth, from 0 to 2. Every episode gets the same lock type, derived from unlocked, and the
 * funcPointType read from this object. A null or unknown courseType yields an empty list.
 */
package cn.org.dalrifen.solterex.ksbd.course

import androidx.annotation.Keep

@Keep
class KsbdCourseDetailFunctionData {
    companion object {
        private const val COURSE_TYPE_SINGLE = 1
        private const val COURSE_TYPE_UNIT = 2
        private const val COURSE_TYPE_GOOD = 3
        private const val COURSE_TYPE_BOOK = 4
    }

    /**
     * Nullable, and only an explicit true counts as bought in isBuy.
     */
    var unlocked: Boolean? = false
    var courseType: Int? = 0
    var type = 0
    var videoData: List<KsbdCourseDetailSingleData>? = null
    var unitData: List<KsbdCourseDetailUnitData>? = null
    var kd2jData: List<KsbdCourseDetailGoodData>? = null
    var bookData: List<KsbdCourseDetailBookData>? = null
    /**
     * Copied into every EpisodeEntry that addPlay builds, so it must be set before getList runs.
     */
    var funcPointType: Int? = null

    /**
     * Adds a header row, and a null videoNumber becomes 0.
     */
    private fun MutableList<CatalogItem>.addExpend(text: String?, level: Int, videoNumber: Int?) {
        this.add(CatalogEntry(text, level, videoNumber ?: 0))
    }

    /**
     * courseId and bookId default to 0 for course types whose videos carry neither id.
     */
    private fun MutableList<CatalogItem>.addPlay(
        text: String?, level: Int, type: Int, score: Long?, videoId: Long?,
        courseId: Long = 0L, bookId: Long = 0L
    ) {
        this.add(
            EpisodeEntry(
                text,
                level,
                type,
                score,
                funcPointType,
                videoId,
                courseId = courseId,
                bookId = bookId
            )
        )
    }

    fun getList(vn: Long?): List<CatalogItem> {
        val list = mutableListOf<CatalogItem>()
        // Episode type is 0 when bought and 2 otherwise; for example, unlocked = null gives type 2
        // on every row.
        val type = if (isBuy()) 0 else 2
        when (courseType) {
            COURSE_TYPE_SINGLE -> {
                videoData?.forEach {
                    // Single courses are a flat list of level-0 episodes, and vn is passed as
                    // addPlay's score argument.
                    list.addPlay(it.videoName, 0, type, vn, it.videoId)
                }
            }
            COURSE_TYPE_UNIT -> {
                unitData?.forEach {
                    // Unit header at level 0, then its videos at level 1; a null videoResult
                    // leaves the header with no children.
                    list.addExpend(it.chapterMenu, 0, it.videoNum)
                    it.videoResult?.forEach { p ->
                        list.addPlay(p.videoName, 1, type, vn, p.videoId)
                    }
                }
            }
            COURSE_TYPE_GOOD -> {
                kd2jData?.forEach {
                    // A book with no detail, or with empty childs, still gets its level-0 header,
                    // so it appears with its video count.
                    if (it.detail == null) {
                        list.addExpend(it.bookName, 0, it.videoNum)
                    } else {
                        if (!it.detail?.childs.isNullOrEmpty()) {
                            list.addExpend(it.bookName, 0, it.videoNum)
                            // Chapters with names get their episodes at level 2, tagged with the
                            // book's id as courseId and the chapter's id as bookId; chapters
                            // without names still appear as level-1 headers. For example, book 7
                            // with chapter 3 holding two names gives a book header, a chapter
                            // header, then two episodes with courseId 7 and bookId 3.
                            it.detail?.childs?.forEach { detail ->
                                if (!detail.names.isNullOrEmpty()) {
                                    list.addExpend(detail.chapterName, 1, detail.videoNum)
                                    detail.names?.forEach { name ->
                                        list.addPlay(
                                            name.summary,
                                            2,
                                            type,
                                            vn,
                                            name.videoId,
                                            courseId = it.bookId ?: 0L,
                                            bookId = detail.chapterId ?: 0L
                                        )
                                    }
                                } else {
                                    list.addExpend(detail.chapterName, 1, detail.videoNum)
                                }
                            }
                        } else {
                            list.addExpend(it.bookName, 0, it.videoNum)
                        }
                    }
                }
            }
            COURSE_TYPE_BOOK -> {
                bookData?.forEach { bookData ->
                    if (!bookData.data.isNullOrEmpty()) {
                        list.addExpend(bookData.bookName, 0, bookData.videoNum)
                        bookData.data?.forEach {
                            if (!it.videoResult.isNullOrEmpty()) {
                                list.addExpend(it.chapterMenu, 1, it.videoNum)
                                it.videoResult?.forEach { result ->
                                    list.addPlay(
                                        result.bookName,
                                        2,
                                        type,
                                        vn,
                                        result.videoId,
                                        courseId = bookData.bookId ?: 0L
                                    )
                                }
                            } else {
                                list.addExpend(it.chapterMenu, 1, it.videoNum)
                            }
                        }
                    } else {
                        list.addExpend(bookData.bookName, 0, bookData.videoNum)
                    }
                }
            }
        }
        return list
    }

    fun isBuy() = unlocked == true
}
