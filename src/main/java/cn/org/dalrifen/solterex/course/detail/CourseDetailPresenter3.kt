/*
 * Loads a course's detail and a short preview of its notes side by side, turns them into screen
 * state plus an ordered list of typed items, and reports every result through the
 * CourseDetailCallback passed to the constructor. loadCourseDetail zips the two requests, and
 * CourseDetailObserver either lets the DbCourseTypeFixer take over or calls dispatchCourseDetail.
 * The fixer's listener later routes its own success back into dispatchCourseDetail, without notes.
 * dispatchCourseDetail fills a CourseDetailState2 and a CourseSummary and calls buildItemList,
 * which records in the state where each section starts. The smaller load methods read or set the
 * notice switch or reload the note preview, each bound to the view's lifecycle.
 */
package cn.org.dalrifen.solterex.course.detail

import android.content.Intent
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.course.bean.CourseQuestionData
import cn.org.dalrifen.solterex.course.detail.note.CourseNoteItemData
import cn.org.dalrifen.solterex.course.detail.note.CourseNoteListBody
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ReportDBhelper
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import model.CommentClosedItem
import app.course.detail.CourseDetailState
import app.course.detail.CourseDetailState2
import app.course.detail.CourseNoteData
import app.course.detail.CourseSummary
import app.course.detail.IntroduceItem
import app.course.detail.LecturerListItem
import app.course.detail.ProfessorInfo
import app.course.detail.ShowToggleItem
import app.course.detail.SwitchFlag
import app.course.detail.FirstSetFlag
import app.course.detail.TipTextItem
import app.course.detail.TitleButtonItem
import app.course.detail.TitleTextItem
import app.course.detail.TypedItem
import app.course.detail.VideoNodeKey
import io.reactivex.Observable
import api.ApiClient
import app.presenter.ApiCallback
import app.network.body.SwitchTypeBody
import app.network.body.TypeBody
import app.device.ApiResponse2
import app.base.BaseView
import io.reactivex.schedulers.Schedulers

class CourseDetailPresenter3(val callback: CourseDetailCallback) {
    /**
     * A missing detail, course info or open object counts as enabled, so only an explicit false
     * enable stops dispatch.
     */
    private fun isEnabled(detail: CourseDetailState?): Boolean =
        detail?.courseInfo?.open?.enable ?: true

    fun loadCourseDetail(
        view: BaseView,
        type: Int,
        typeId: Long,
        videoNodeId: Long,
        videoNodeType: String?,
        categoryTypeUtils: DbCourseTypeFixer?,
    ) {
        // The node type string is parsed only when the fixer reports a valid catalog id; otherwise
        // the id stays null, which later decides both the resume catalog and whether the base
        // failure handling runs.
        val videoNodeTypeId =
            if (categoryTypeUtils?.isCatalogIdValid() == true) videoNodeType?.toLong() else null

        // The listener is installed before the request, so a retry started by the observer through
        // handleCourseDetail or fetchCourseDetail reports back here; its success passes null
        // notes, so the note section then shows the no-note text.
        categoryTypeUtils?.setListener(object : DbCourseTypeFixer.CourseTypeListener {

            override fun onSuccess(
                detail: CourseDetailState?,
                type: Int,
                typeId: Long,
                serverTime: Long,
            ) {
                dispatchCourseDetail(
                    detail, type, typeId, videoNodeTypeId, serverTime, null
                )
            }

            override fun onError() {
                callback.onLoadFailed()
            }
        })

        val client = ApiClient.getInstance().getContentService()
        val detailObs = client.getCourseInfo(VideoNodeKey(type, typeId, videoNodeId))
            .subscribeOn(Schedulers.io())
        // Page 1 with a page size of 3 asks only for a preview of the notes; loadNotes requests
        // the same page.
        val noteBody = CourseNoteListBody(1, type, typeId).apply {
            pageSize = 3
        }
        // A failed note call is turned into a default ApiResponse2, so zip still emits and only
        // the detail request can fail the whole load.
        val noteObs = client.getCourseNoteList(noteBody).subscribeOn(Schedulers.io())
            .onErrorReturn { ApiResponse2() }

        // zip emits once, after both responses arrive, with the result of mergeResponses; the
        // subscription is bound through the view's bindLifecycle.
        view.bindLifecycle(Observable.zip(detailObs, noteObs, ::mergeResponses))
            .subscribe(CourseDetailObserver(view, categoryTypeUtils, this, type, typeId, videoNodeTypeId))
    }

    /**
     * Handles the merged response for loadCourseDetail; request code 6 goes both to ApiCallback
     * and to the fixer calls.
     */
    private class CourseDetailObserver(
        private val host: BaseView,
        private val utils: DbCourseTypeFixer?,
        private val presenter: CourseDetailPresenter3,
        private val type: Int,
        private val typeId: Long,
        private val videoNodeTypeId: Long?,
    ) : ApiCallback<ApiResponse2<CourseNoteData>>(6, host) {

        override fun onSuccess(t: ApiResponse2<CourseNoteData>) {
            // detail is null when the detail request did not succeed, because mergeResponses then
            // leaves the body unset.
            val detail = t.body?.cd
            // A true result means the fixer has taken over; dispatching here as well would deliver
            // the course twice once the fixer's listener fires.
            if (
                utils?.handleCourseDetail(detail, host, 6, t.time) == true
            ) {
                return
            }
            presenter.dispatchCourseDetail(
                detail, type, typeId, videoNodeTypeId, t.time, t.body?.note
            )
        }

        override fun onFailure(msg: String, code: Int) {
            // Code 10006 with a fixer present starts a fresh fetch through the fixer instead of
            // reporting failure; without a fixer it is handled like any other failure.
            if (code == 10006 && utils != null) {
                utils.fetchCourseDetail(host, 6, null, 0)
                return
            }

            // The base failure handling runs only when no node type id was supplied, but
            // onLoadFailed is called in both cases.
            if (videoNodeTypeId == null) {
                super.onFailure(msg, code)
            }

            presenter.callback.onLoadFailed()
        }
    }

    private fun dispatchCourseDetail(
        detail: CourseDetailState?,
        type: Int,
        typeId: Long,
        videoNodeTypeId: Long?,
        serverTime: Long,
        note: PageResult<CourseNoteItemData>?,
    ) {
        // isEnabled returns false only when open is present, so the !! below cannot meet null; a
        // disabled course gets only onStatusChanged and no item list.
        if (!isEnabled(detail)) {
            callback.onStatusChanged(detail?.courseInfo?.open!!)
            return
        }

        val courseInfo = detail?.courseInfo
        // The play durations are handed to ReportDBhelper before getPlayProgress is read further
        // down.
        ReportDBhelper.updatePlayDurations(detail?.videoClassifyList)
        val courseState2 = CourseDetailState2(type, typeId)
        courseState2.shareInfo = detail?.shareInfo

        // 课程相关
        courseInfo?.run {
            courseState2.courseState = accessState
            courseState2.collected = collected
            courseState2.title = title
            courseState2.coverUrl = coverUrl
            courseState2.categoryId = categoryId
            courseState2.exchangeCodeUrl = exchangeCodeUrl
            courseState2.thirdFlag = thirdFlag
            courseState2.evaluate = detail?.evaluateInfo
            courseState2.evaluateAlertFullTime = detail?.evaluateAlertFullTime ?: 0
            courseState2.courseMaterialsPic = courseMaterialsPic
            courseState2.isOffline = isActive

            // auth数据
            courseState2.limitBean.run {
                watchAuth = courseInfo.watchAuth
                identityAuth = courseInfo.identityAuth
                watchAuthTypeNew = courseInfo.watchAuthTypeNew
                watchAuthInfo = courseInfo.watchAuthInfo
                identityAuthType = courseInfo.identityAuthType
                departmentAuthStr = courseInfo.departmentAuthStr
                departmentAuthFlag = courseInfo.departmentAuthFlag
                // Runs last, after every auth field on limitBean has been assigned.
                refreshDepartmentMap()
            }
        }

        // 逻辑相关
        courseState2.paymentMethods = detail?.paymentMethods
        courseState2.questionNeedAuth = detail?.isQuestionNeedAuth ?: false
        // Resume position: a node play record wins outright; without one, the course play record
        // is used and a supplied videoNodeTypeId then replaces its catalog id while keeping its
        // duration.
        detail?.nodePlayRecord?.apply {
            courseState2.resumeCatalogId = classifyId
            courseState2.resumePlayDuration = playDuration.toInt()
        } ?: run {
            detail?.playRecord?.apply {
                courseState2.resumeCatalogId = classifyId
                val pd = ReportDBhelper.getPlayProgress(classifyId)
                // A stored local progress above -1 wins over the server value; for example, pd 120
                // gives 120, while pd -1 with a server duration of 300.7 gives 300.
                courseState2.resumePlayDuration = if (pd > -1) pd else playDuration.toInt()
            }
            // 优先选用带过来的 nodeId 播放位置信息
            if (videoNodeTypeId != null) {
                // This also applies when playRecord is null, in which case the resume duration
                // keeps its default.
                courseState2.resumeCatalogId = videoNodeTypeId
            }
        }

        // course summary
        val courseSummary = CourseSummary()
        courseInfo?.run {
            courseSummary.title = title
            courseSummary.courseType = courseType
            courseSummary.courseApplyType = courseApplyType
            courseSummary.courseQualityType = courseQualityType
            courseSummary.categoryId = categoryId
            courseSummary.coursePrice = price
            // True only when the material picture string is non-null and non-empty.
            courseSummary.isDataProvided = !courseMaterialsPic.isNullOrEmpty()
            // isBusiness is nullable, and null counts as false.
            courseSummary.isBusiness = isBusiness == true
            // The course is marked locked as soon as any catalog needs a share; the loop stops at
            // the first one.
            detail?.videoClassifyList?.apply {
                for (i in indices) {
                    if (this[i].isNeedShare) {
                        courseSummary.isLockCourse = true
                        break
                    }
                }
            }
        }

        // item 相关
        val list = buildItemList(
            courseSummary, courseState2, detail,
            courseState2.courseState != 1, note
        )

        // 问题相关
        val questionList = detail?.questionList ?: ArrayList<CourseQuestionData>()
        callback.onQuestionsLoaded(questionList)
        // These two values are filled inside buildItemList, so they must be copied after it has
        // run.
        courseInfo?.let {
            it.hasAdditionalQuestionData = courseState2.hasAdditionalQuestionData
            it.catalogAnchor = courseState2.catalogAnchor
        }
        callback.onCourseInfoLoaded(
            courseState2, list, courseInfo, courseSummary, serverTime,
            detail?.thirdPlatformAuth, detail?.taskId
        )
    }

    /**
     * Returns null when detail is null; otherwise sections follow this order: lecturers,
     * introduction, typed auth toggle, catalog unless isThirdFlag, untyped auth toggle,
     * recommendations, comments, notes. Each anchor key is the map size at insertion, so keys
     * count 0, 1, 2 and so on, and each maps to a list position.
     */
    private fun buildItemList(
        courseSummary: CourseSummary,
        state: CourseDetailState2,
        detail: CourseDetailState?,
        forbidTrySee: Boolean,
        note: PageResult<CourseNoteItemData>?,
    ): MutableList<TypedItem>? {
        if (detail == null) {
            return null
        }
        val list = ArrayList<TypedItem>()
        // The state is new for each dispatch, so this stores anchor 0 pointing at the top of the
        // list.
        state.anchorIndexPairMap[state.anchorIndexPairMap.size] = 0
        // 讲师
        detail.professorList?.let {
            // Each index field is read before the add, so it names the position of the item added
            // next.
            state.lecturerIndex = list.size
            list.add(LecturerListItem(it))
            state.downloadDes = joinTeacherNames(it)
            courseSummary.masterList = it
        }
        // 课程介绍
        detail.courseInfo?.run {
            introduce?.let { list.add(IntroduceItem(it)) }
        }
        // 第三方授权相关
        detail.thirdPlatformAuth?.run {
            // A typed auth gets its toggle before the catalog, and an untyped one gets it after
            // the catalog, so each detail adds at most one toggle.
            if (isTypedAuth()) {
                state.liLaiAuthIndex = list.size
                list.add(ShowToggleItem())
            }
        }
        // 目录
        if (!state.isThirdFlag) {
            // catalogAnchor is the key the catalog anchor is about to take, for example 1 when
            // only the top anchor exists.
            state.catalogAnchor = state.anchorIndexPairMap.size
            state.anchorIndexPairMap[state.anchorIndexPairMap.size] = list.size
            state.catalogTitleIndex = list.size
            list.add(TitleButtonItem(R.string.catalog_title))
            val chapterList = detail.videoChapterList
            val catalogList: List<CourseDetailItemCatalog>?
            if (!chapterList.isNullOrEmpty()) {
                // 有章节，要根据这个完成功能
                state.hasChapter = true
                val idOfResumingCatalog = state.resumeCatalogId
                val temp = ArrayList<CourseDetailItemCatalog>()
                run {
                    for (k in chapterList.indices) {
                        val chapter = chapterList[k]
                        // 把章节逻辑全写于此
                        var matchResumingId = false
                        // A resume id of 0 means there is nothing to resume, so the search is
                        // skipped.
                        if (idOfResumingCatalog != 0L) {
                            val size = chapter.classifyList?.size ?: 0
                            for (j in size - 1 downTo 0) {
                                if (chapter.classifyList!![j].classifyId == idOfResumingCatalog) {
                                    matchResumingId = true
                                    break
                                }
                            }
                        }
                        // 目录全部完成且不含续播目录，则章节折叠，否则展开
                        chapter.expanded = !chapter.isAllCompleted() || matchResumingId
                        // A chapter stays expanded when any of its catalogs is unfinished or it
                        // holds the resume catalog; for example, a fully completed chapter that
                        // holds the resume catalog still opens.
                        list.add(chapter)
                        chapter.classifyList?.run {
                            // Order numbers restart at 1 in every chapter.
                            assignOrderNumbers(this)
                            // A collapsed chapter's catalogs stay out of the visible list, yet
                            // they still go into temp, so state.videoClassifyList holds every
                            // catalog in chapter order.
                            if (chapter.expanded) {
                                list.addAll(this)
                            }
                            temp.addAll(this)
                        }
                    }
                }
                state.videoClassifyList = temp
                catalogList = temp
            } else {
                // 无章节
                state.hasChapter = false
                // Without chapters, the flat classify list is shown in full and used unchanged.
                catalogList = detail.videoClassifyList
                detail.videoClassifyList?.let {
                    list.addAll(it)
                    state.videoClassifyList = it
                }
            }

            catalogList?.apply {
                for (i in indices) {
                    // Any catalog that carries question info makes hasAdditionalQuestionData true;
                    // this is later copied onto courseInfo.
                    if (this[i].questionInfo != null) {
                        state.hasAdditionalQuestionData = true
                        break
                    }
                }

                // forbidTrySee is true whenever courseState is not 1.
                if (forbidTrySee) {
                    for (k in indices) {
                        // Trace with both indices at -1 and items [share, offline, trySee]: index
                        // 0 sets firstCanPlayIndex to 0, index 1 moves it to 1, and index 2 sets
                        // firstTrySeeIndex to 2 while leaving firstCanPlayIndex at 1, then stops.
                        if (this[k].isTrySee) {
                            // 首个试看
                            state.firstTrySeeIndex = k
                            if (state.firstCanPlayIndex == -1) {
                                state.firstCanPlayIndex = k
                            }
                            break
                        } else if (this[k].isNeedShare || this[k].isOffline) {
                            state.firstCanPlayIndex = k
                            if (state.firstTrySeeIndex > -1) break
                        }
                    }
                }
            }
        }

        // 入口
        detail.thirdPlatformAuth?.run {
            if (!isTypedAuth()) {
                state.thirdAuthDataIndex = list.size
                list.add(ShowToggleItem())
            }
        }
        // 关联课推荐
        detail.recommendCourseList?.let {
            if (it.isNotEmpty()) {
                // The spacer (item type 4) separates the recommended courses from the catalog
                // above.
                list.add(SpacerItem())
                list.addAll(it)
            }
        }
        // 评论
        state.anchorIndexPairMap[state.anchorIndexPairMap.size] = list.size
        state.commentTitleIndex = list.size
        val commentClosed = detail.courseInfo?.isCommentClosed ?: false
        // With comments closed, both extra button arguments are 0.
        list.add(
            TitleButtonItem(
                R.string.course_detail_comment,
                if (commentClosed) 0 else R.string.share_commented,
                if (commentClosed) 0 else 2131231099
            )
        )
        if (commentClosed) {
            list.add(CommentClosedItem())
        } else {
            val commentList = detail.commentInfo?.list
            if (!commentList.isNullOrEmpty()) {
                list.addAll(commentList)
                detail.commentInfo?.let {
                    if (it.isShowAll) {
                        // The tip is added only when the comment info sets isShowAll.
                        list.add(TipTextItem())
                    }
                }
            } else {
                // An empty or missing comment list gets a placeholder text item.
                list.add(TitleTextItem())
            }
        }

        // 笔记
        state.anchorIndexPairMap[state.anchorIndexPairMap.size] = list.size
        state.noteTitleIndex = list.size
        list.add(
            TitleButtonItem(
                R.string.course_detail_note,
                R.string.share_commented_note,
                2131231119
            )
        )

        // The note section always comes last, so the note title index is the final anchor.
        addNoteItems(note, list)

        return list
    }

    private fun addNoteItems(
        note: PageResult<CourseNoteItemData>?,
        list: MutableList<TypedItem>,
    ) {
        // Shared by buildItemList and NoteListCallback so that both paths produce the same shape:
        // the notes plus a tip, or a single no-note text item.
        val notes = note?.listData
        if (!notes.isNullOrEmpty()) {
            list.addAll(notes)
            list.add(TipTextItem(R.string.course_note_tip))
        } else {
            list.add(TitleTextItem(R.string.no_note))
        }
    }

    /**
     * Builds the download description: for [A, B, C] it gives "A、B等3人", for [A] it gives A's name,
     * a space and A's hospital, and for an empty list it gives "". Null names come out as "null"
     * through string concatenation.
     */
    private fun joinTeacherNames(list: List<ProfessorInfo>): String? {
        return if (list.isEmpty()) {
            ""
        } else {
            val first = list[0]
            if (list.size > 1) {
                ("" + first.professorName + "、" + list[1].professorName
                        + "等" + list.size + "人")
            } else {
                "" + first.professorName + " " + first.professorHospital
            }
        }
    }

    /**
     * Numbers the catalogs 1 to n in list order, writing the number onto each item.
     */
    private fun assignOrderNumbers(catalogs: List<CourseDetailItemCatalog>) {
        for (i in catalogs.indices) {
            val catalog = catalogs[i]
            catalog.orderNum = i + 1
        }
    }

    fun loadNoteStatus(view: BaseView, type: Int, typeId: Long) {
        // When the user is not logged in, the method returns without any callback.
        if (!UserSessionHelper.isLoggedIn()) return
        val client = ApiClient.getInstance().getContentService()
        // Type 1 is sent as 2; every other type is passed through unchanged, matching
        // loadCatalogProgress.
        view.bindLifecycle(client.queryWechatNoticeSwitch(TypeBody(if (type == 1) 2 else type, typeId)))
            .subscribe(
                CatalogCountCallback(view, this)
            )
    }

    private class CatalogCountCallback(view: BaseView, val presenter: CourseDetailPresenter3) :
        ApiCallback<ApiResponse2<SwitchFlag>>(0, view) {

        override fun onSuccess(t: ApiResponse2<SwitchFlag>) {
            // The flag may be null when the response has no body, and it is passed on as is.
            presenter.callback.onTabSelected(t.body?.switchFlag)
        }

    }

    fun loadNotes(view: BaseView, type: Int, typeId: Long) {
        val client = ApiClient.getInstance().getContentService()
        val body = CourseNoteListBody(1, type, typeId).apply {
            pageSize = 3
        }
        // Unlike loadCourseDetail, this request adds no subscribeOn or onErrorReturn, so failures
        // go to the ApiCallback defaults.
        view.bindLifecycle(client.getCourseNoteList(body)).subscribe(
            NoteListCallback(view, this)
        )
    }

    private class NoteListCallback(view: BaseView, private val presenter: CourseDetailPresenter3) :
        ApiCallback<ApiResponse2<PageResult<CourseNoteItemData>>>(0, view) {

        override fun onSuccess(t: ApiResponse2<PageResult<CourseNoteItemData>>) {
            val list = ArrayList<TypedItem>()
            presenter.addNoteItems(t.body, list)
            // The fresh note items, or the single no-note text item, are delivered through
            // onChaptersLoaded.
            presenter.callback.onChaptersLoaded(list)
        }
    }

    /**
     * Sends the switch value with the same type-1-to-2 mapping used by loadNoteStatus.
     */
    fun loadCatalogProgress(view: BaseView, switch: Int, type: Int, typeId: Long) {
        view.bindLifecycle(
            ApiClient.getInstance().getContentService().setWechatNoticeSwitch(
                SwitchTypeBody(switch, if (type == 1) 2 else type, typeId)
            )
        ).subscribe(
            ReminderCallback(view, this)
        )
    }

    private class ReminderCallback(
        private val host: BaseView,
        private val presenter: CourseDetailPresenter3
    )
        : ApiCallback<ApiResponse2<FirstSetFlag>>(0, host) {

        override fun onSuccess(t: ApiResponse2<FirstSetFlag>) {
            presenter.callback.onLoadComplete()
        }

        override fun onFailure(msg: String, code: Int) {
            super.onFailure(msg, code)
            // After the base handling, this code clears the user flag and opens
            // OpenRemindActivity, but only when the host is a BaseActivity.
            if (code == 19980217) {
                DSApplication.userInfo.isFocusedYxjYszGzh = false
                (host as? BaseActivity)?.let {
                    it.startActivity(Intent(it, OpenRemindActivity::class.java))
                }
            }
        }


    }

    class SpacerItem : TypedItem {
        override fun getItemType(): Int = 4
    }

    private companion object {
        /**
         * The code and message come from the detail response; a body is created only when the
         * detail succeeded, so a successful note page is dropped whenever the detail failed,
         * because merged.body is still null.
         */
        fun mergeResponses(
            r1: ApiResponse2<CourseDetailState>,
            r2: ApiResponse2<PageResult<CourseNoteItemData>>
        ): ApiResponse2<CourseNoteData> {
            val merged = ApiResponse2<CourseNoteData>().apply {
                code = r1.code
                msg = r1.msg
                if (r1.isSuccess) {
                    body = CourseNoteData().apply { cd = r1.body }
                }
            }
            if (r2.isSuccess) {
                merged.body?.note = r2.body
            }
            return merged
        }
    }
}
