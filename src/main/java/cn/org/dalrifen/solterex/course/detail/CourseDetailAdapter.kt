/*
 * Drives a multi-type course detail list in which each item's itemType picks the layout registered
 * in init and the branch of convert that binds it. Lecturer carousels, the introduction web view,
 * comment holders and note text are set up once in onCreateViewHolder. Rows are rebound in
 * convert. Chapter rows expand or collapse by inserting or removing their catalog entries right
 * after the chapter, then calling courseInfo.updateAnchors. Clicks go to the
 * CourseDetailVideoPresenter: whole-row clicks through the companion onItemClicked, and child-view
 * clicks through ChildClickListener. The introduction web view is held weakly, and releaseWebView
 * must be called to destroy it.
 */
package cn.org.dalrifen.solterex.course.detail

import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.base.BaseView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.CourseChapterData
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.course.detail.note.CourseNoteItemData
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.RecyclerViewUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.utils.webview.WebViewPreviewImg
import cn.org.dalrifen.solterex.view.customview.ExpandableTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.comment.item.CommentItemHolder
import app.course.detail.CourseDetailState2
import app.course.detail.CourseListItem
import app.course.detail.IntroduceItem
import app.course.detail.LecturerListItem
import app.course.detail.ProfessorInfo
import app.course.detail.ReportGroupEntry
import app.course.detail.ShowToggleItem
import app.course.detail.TipTextItem
import app.course.detail.TitleButtonItem
import app.course.detail.TitleTextItem
import app.course.detail.TypedItem
import app.decoration.GroupDecoration
import app.decoration2.GridDividerDecoration
import app.decoration2.LinearDividerDecoration
import app.decoration2.RectCalculatingDecoration
import app.color.dpToPx
import ext.dpToPx
import ext.dpToPxInt
import ext.getDimension2
import app.color.setCompoundDrawables
import app.color.setGone
import app.color.setInvisible
import app.color.setVisible
import app.color.setVisibleOrGone
import app.color.setVisibleOrInvisible
import app.color.whenNotEmpty
import app.ui.item.BeanItemBinder
import app.ui.item.CommentHelper
import cn.org.dalrifen.solterex.course.detail.note.CourseNoteUtilKt
import app.note.NoteItemClickHandler
import app.note.SuffixSpanAppender
import app.webview.WebViewHelper
import wendu.dsbridge.DWebView
import java.lang.ref.WeakReference

/**
 * 课程详情页列表适配器
 * */
class CourseDetailAdapter(
    private val view: BaseView, beans: List<TypedItem>,
    private val courseInfo: CourseDetailState2,
    private val click: CourseDetailVideoPresenter,
    private val viewType: Int,
) : BaseListAdapter<TypedItem>(beans, listener = { pos: Int ->
    onItemClicked(beans, click, view, viewType, pos)
}) {

    // Returns each item's own itemType, so the type codes in items must match the codes registered
    // in init.
    private class ItemTypeProvider : MultiTypeDelegate<TypedItem>() {
        override fun getItemType(t: TypedItem, position: Int): Int {
            return t.itemType
        }
    }

    // Decides whether the type 10 tip row shows; while it is null that row is always gone.
    var textFilter: ((TextView) -> Boolean)? = null
    // Indexes click positions into the list passed at construction, not into a later copy.
    private val itemClickListener = ChildClickListener(beans, this)
    // Held weakly so the adapter does not keep the web view alive; releaseWebView reads it back.
    private var webViewRef: WeakReference<WebView>? = null
    private var previewImg: WebViewPreviewImg? = null

    // Chapter expand and collapse edit rows through this view, which requires the adapter's data
    // to be a MutableList.
    private val mutableItems: MutableList<TypedItem>
        get() = data as MutableList<TypedItem>

    // Layouts are registered per type before setMultiTypeDelegate is called, and the initial list
    // is handed to the state object.
    init {

        val multiTypeDelegate = ItemTypeProvider()
        multiTypeDelegate.registerSingle(0, 2131493058)// 0 讲师
        multiTypeDelegate.registerSingle(1, 2131493326)// 1 带按钮的标题
        multiTypeDelegate.registerSingle(2, 2131493057)// 2 课程介绍
        multiTypeDelegate.registerSingle(3, 2131493055)// 3 课程目录条目
        multiTypeDelegate.registerSingle(10, 2131493066)// 10 可隐藏的提示
        multiTypeDelegate.registerSingle(4, 2131493061)
        multiTypeDelegate.registerSingle(5, 2131493295)// 5 推荐课程
        multiTypeDelegate.registerSingle(6, 2131493257)// 6 评论
        multiTypeDelegate.registerSingle(7, 2131493322)// 7 空提示
        multiTypeDelegate.registerSingle(9, 2131493084)// 9 查看全部
        multiTypeDelegate.registerSingle(11, 2131493060)// 11 课程笔记
        multiTypeDelegate.registerSingle(12, 2131493011)
        multiTypeDelegate.registerSingle(13, 2131493056)// 13 章节
        setMultiTypeDelegate(multiTypeDelegate)
        courseInfo.displayList = beans
    }
    // Rotates the arrow to 0 when expanded and 180 when collapsed, and reads the position at click
    // time because earlier chapters may have shifted rows since binding.
    private fun bindChapter(holder: BaseViewHolder, chapter: CourseChapterData) {
        holder.setText2(R.id.tv_chapter_title, chapter.chapterTitle)
        // expanded->不翻转 180度，否则旋转180度
        holder.findView<ImageView>(R.id.boold_body_iv).rotation = if (chapter.expanded) 0f else 180f
        holder.itemView.setOnClickListener { v: View ->
            val pos = holder.adapterPosition
            // NO_POSITION means the holder is being removed or a layout is pending, so the click
            // is tracked but ignored.
            if (pos == RecyclerView.NO_POSITION ) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            toggleChapter(chapter, pos)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    // Ignores stale indexes: the row at index must be this exact chapter instance (identity
    // check), or nothing happens.
    private fun toggleChapter(chapter: CourseChapterData, index: Int) {
        if (index < 0 || index >= data.size) {
            return
        }
        val typedItem = data[index]
        if (typedItem !== chapter) {
            return
        }
        if (chapter.expanded) {
            collapseChapter(chapter, index)
        } else {
            expandChapter(chapter, index)
        }
    }

    // Returns index + 1 if the chapter is already expanded, -1 if it has no entries, else the
    // first inserted position. For example, a chapter at 4 with 3 entries inserts them at 5 to 7
    // and returns 5.
    private fun expandChapter(chapter: CourseChapterData, index: Int): Int {
        if (chapter.expanded) {
            return index + 1
        }
        chapter.expanded = true
        val cataList = chapter.classifyList
        // Refreshed before the empty check so the arrow flips even when there is nothing to
        // insert.
        notifyItemChanged(index)
        if (cataList == null || cataList.isEmpty()) {
            return -1
        }
        val start = index + 1
        mutableItems.addAll(start, cataList)
        notifyItemRangeInserted(start, cataList.size)
        // Positions after the chapter have moved, so anchors are recomputed.
        courseInfo.updateAnchors()
        return start
    }

    // Assumes the chapter's entries sit directly after it, as expandChapter put them.
    private fun collapseChapter(chapter: CourseChapterData, index: Int) {
        if (!chapter.expanded) {
            return
        }
        chapter.expanded = false
        val cataList = chapter.classifyList
        notifyItemChanged(index)
        if (cataList.isNullOrEmpty()) {
            return
        }
        val start = index + 1
        // coerceAtMost 输出较小值，方式list.size< start+ cataList.size
        val removeCount = (start + cataList.size).coerceAtMost(data.size) - start
        if (removeCount <= 0) {
            return
        }
        // Clearing the subList removes the range from the backing list in place.
        mutableItems.subList(start, start + removeCount).clear()
        notifyItemRangeRemoved(start, removeCount)
        courseInfo.updateAnchors()
    }

    // 查找目录条目的位置，条目在未展开的章节中时先展开该章节
    fun indexOfCatalog(catalog: CourseDetailItemCatalog): Int {
        // Looks for a visible row first, then scans chapters for one whose entries contain the
        // catalog, expands it if needed and returns the new position; returns -1 if no chapter
        // holds it.
        val index = data.indexOf(catalog)
        if (index != -1) {
            return index
        }
        val size = data.size
        for (i in 0 until size) {
            val item = data[i]
            if (item is CourseChapterData) {
                val classifyList = item.classifyList
                if (classifyList != null && classifyList.contains(catalog)) {
                    if (!item.expanded) {
                        expandChapter(item, i)
                    }
                    return data.indexOf(catalog)
                }
            }
        }
        return -1
    }

    // Per-holder setup runs only at creation, so types 0 and 2 bind content from the first
    // matching item in data at that moment; later changes to those items are not rebound.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        when (viewType) {
            0 -> for (item in data) {
                if (item.itemType == 0) {
                    bindLecturer(
                        holder.findView<View>(R.id.recyle_view) as RecyclerView,
                        (item as LecturerListItem).lecturerList
                    )
                    break
                }
            }

            2 -> {
                val webView = holder.findView<View>(R.id.introduce) as DWebView
                for (myDean in data) {
                    if (myDean.itemType == 2) {
                        loadWebContent(webView, (myDean as IntroduceItem).introduce)
                        break
                    }
                }
            }

            // Stored in the tag and reused by convert for type 6, so each comment holder builds
            // its helper once.
            6 -> holder.tag = CommentItemHolder(
                view, holder,
                click.commentPanel,
                2,
                0L, click.commentListener, true
            )
            // The expand callback goes through onMoreClicked to the item click listener, which for
            // type 11 ends in onNoteEditClick.
            11 -> {
                val item = holder.findView<ExpandableTextView>(R.id.item_tv_content)
                item.setSuffix(CourseNoteUtilKt.getNOTE_SUFFIX())
                item.contentBuilder = SuffixSpanAppender
                item.setExpandCallback(
                    NoteItemClickHandler(
                        { onMoreClicked(holder, this) }
                    )
                )
            }
        }
        return holder
    }

    // Builds a horizontal grid with at most 3 spans, where spans are rows in horizontal
    // orientation, and adds page snapping. With 5 lecturers, spanCount is 3 and each item is the
    // screen width minus 72dp. With 2 lecturers, spanCount is 2 and each item is the screen width
    // minus 30dp.
    private fun bindLecturer(v: RecyclerView, list: List<ProfessorInfo>) {
        if (list.isEmpty()) {
            return
        }
        val spanCount = list.size.coerceAtMost(3)
        v.setNestedScrollingEnabled(false)
        val adapter: BaseListAdapter<ProfessorInfo> = object : BaseListAdapter<ProfessorInfo>(
            list, R.layout.lecturer_item,
            object : BaseListAdapter.OnItemClickListener {
                // Positions index the same list the inner adapter shows.
                override fun onItemClick(position: Int) {
                    click.showLecturer(
                        list[position]
                    )
                }
            }) {
            // Computed once when the inner adapter is built and applied to every item's width.
            val itemWidth: Int = ViewUtil.getScreenWidth(
                view
                    .hostContext()
            ) - dpToPxInt(if (list.size > spanCount) 72 else 30)

            override fun convert(holder: BaseListAdapter<ProfessorInfo>.BaseViewHolder, itemViewType: Int, position: Int) {
                holder.itemView.layoutParams.width = itemWidth
                val item = list[position]
                (holder.findView<View>(R.id.course_cover) as ImageView).loadImage(
                    item.professorHeadUrl, placeDrawable = R.drawable.my_avatar,
                    imageWidth = dpToPxInt(42), imageHeight = dpToPxInt(42),
                    isCircle = true
                )
                // Name and title are joined with a dot; either may be null.
                val strings = arrayOfNulls<String>(2)
                strings[0] = item.professorName
                strings[1] = item.professorTitle
                holder.findView<TextView>(R.id.prefessor_name)
                    .setText(AppTextUtils.joinWithDot(*strings))
                holder.findView<TextView>(R.id.prefessor_hospital)
                    .setText(item.professorHospital)
            }
        }
        v.setAdapter(adapter)
        RecyclerViewUtils.disableItemAnimations(v)
        // Snaps one page at a time in the horizontal list.
        PagerSnapHelper().attachToRecyclerView(v)
        v.addItemDecoration(
            LinearDividerDecoration.Builder(
                v.getContext()
            ).setDividerSize(dpToPxInt(15))
                .setFlags(1).setIncludeEdges(true)
                .setColorRes(R.color.transparent).build()
        )
        v.setLayoutManager(GridLayoutManager(v.getContext(), spanCount, RecyclerView.HORIZONTAL, false))
        // Asks getGridEdgeType for each item's edge code.
        v.addItemDecoration(GroupDecoration(v.getContext()) { groupIndex: Int ->
            getGridEdgeType(list, spanCount, groupIndex)
        })
        // Adds the grid divider, with RectDividerProvider supplying each item's inset.
        v.addItemDecoration(
            GridDividerDecoration(
                v.getContext(), spanCount, dpToPxInt(15), RectDividerProvider()
            )
        )
    }

    // Loads the HTML as base64, using an empty page for null content, and attaches the image
    // preview bridge. Images are scanned once the page finishes loading, because they do not exist
    // before that. Each call replaces the stored web view reference and preview helper.
    fun loadWebContent(webView: DWebView, content: String?) {
        webViewRef = WeakReference(webView)
        WebViewHelper.setupLongClickListener(webView)
        WebViewHelper.setupWebView(webView)
        var html = content
        if (html == null) {
            html = ""
        }
        WebViewHelper.loadHtmlBase64(webView, html)
        previewImg = WebViewPreviewImg(webView)
        previewImg!!.attachJsBridge(webView.getContext())
        webView.setWebViewClient(object : WebViewClient() {
            public override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Read through the field, so a later call that replaces previewImg is the one
                // scanned.
                val helper = previewImg
                helper?.scanImages()
            }
        })
    }

    // Releases the preview helper before destroying the web view; if the web view was already
    // collected, the weak reference yields null.
    fun releaseWebView() {
        previewImg?.release()
        val ref = webViewRef
        WebViewHelper.destroyWebView(ref?.get())
    }

    // Finds the first catalog whose current questionInfo has the same groupId, replaces it and
    // refreshes that row. It then refreshes the following row only if that row is a catalog and
    // setAnswered returns true. For example, a match at 6 refreshes 6 and then checks 7. With no
    // match it returns without touching any row. Exceptions are logged, not rethrown.
    fun updateQuestionInfo(data: ReportGroupEntry) {
        try {
            var i = 0
            val it: Iterator<TypedItem> = this.data.iterator()
            var p: Int
            var item: TypedItem
            while (true) {
                // p always holds the position after i, so after the break it points at the row
                // following the match.
                p = i + 1
                if (!it.hasNext()) {
                    return
                }
                item = it.next()
                if (item is CourseDetailItemCatalog) {
                    val current = item.questionInfo
                    if (current != null && current.groupId == data.groupId) {
                        item.questionInfo = data
                        notifyItemChanged(i)
                        break
                    }
                }
                i = p
            }
            if (p < this.data.size) {
                val next = this.data[p]
                if (next is CourseDetailItemCatalog && next.setAnswered()) {
                    notifyItemChanged(p)
                }
            }
        } catch (e: Exception) {
            LogUtils.logError(e.toString())
        }
    }


    // Types 0 and 2 have no branch here because they are bound when the holder is created.
    override fun convert(holder: BaseViewHolder, itemViewType: Int, position: Int) {
        val item = data[position]
        val itemView = holder.itemView
        when (item.itemType) {
            3 -> bindCatalog(
                holder,
                item as CourseDetailItemCatalog,
                position
            )

            6 -> {
                val commentBean = item as CommentNewBean
                // localHasReply is true only when the resolved type equals the course's comment
                // type and the bean's type id, or the course id when that is null, equals the
                // course id. So a null type id leaves only the type check.
                val commentType = CommentHelper.toCommentType(courseInfo.type)
                val cmtType = commentBean.resolveCommentType(commentType)
                val voucherCourseId = courseInfo.id
                val courseId = commentBean.getTypeId(commentType) ?: voucherCourseId
                commentBean.localHasReply =
                    commentType == cmtType && voucherCourseId == courseId
                (holder.tag as CommentItemHolder).bind(commentBean)
            }

            13 -> bindChapter(
                holder = holder,
                chapter = item as CourseChapterData
            )
            7 -> (holder.itemView as TextView)
                .setText(
                    (item as TitleTextItem).text
                )
            9 -> holder.setTextRes(
                R.id.iosTipTextView,
                (item as TipTextItem).text
            )

            10 -> {
                val view = holder.findView<TextView>(R.id.show_black_info)
                // The filter is invoked on every bind and may act on the view; the row is gone
                // unless all four checks pass.
                val condition =
                    item is ShowToggleItem && (item).isShow && textFilter != null && textFilter!!.invoke(
                        view
                    )
                setVisibleOrGone(view, condition)
            }

            1 -> bindTitle(holder, item as TitleButtonItem)
            5 -> bindRecommend(holder, item as CourseListItem)
            11 -> bindNote(
                holder, item as CourseNoteItemData,
                itemClickListener
            )
        }
    }

    private fun bindRecommend(holder: BaseViewHolder, item: CourseListItem) {
        BeanItemBinder.bind(holder, item)
    }

    // The button shows when a text resource or a left drawable is non-zero. Its click action is
    // chosen by the title resource; other titles are only tracked.
    private fun bindTitle(holder: BaseViewHolder, item: TitleButtonItem) {
        val title = item.title
        holder.findView<TextView>(R.id.txt).setText(title)
        val btn = holder.findView<TextView>(R.id.iosNavButton)
        var anyShow = false
        val textRes = item.btnText
        if (textRes != 0) {
            btn.setText(textRes)
            anyShow = true
        }
        val left = item.btnLeftImg
        if (left != 0) {
            btn.setCompoundDrawables(6, left)
            anyShow = true
        }
        setVisibleOrGone(btn, anyShow)
        btn.setOnClickListener { v: View ->
            when (title) {
                R.string.course_comment -> click.refreshComments()
                R.string.comment_text_select -> click.toggleFollow(courseInfo)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    // Catalog rows are indented 36dp when the course has chapters and 20dp otherwise, so entries
    // sit under their chapter.
    private fun bindCatalog(
        holder: BaseViewHolder, catalog: CourseDetailItemCatalog,
        pos: Int,
    ) {
        val iv = holder.itemView
        val pad = dpToPxInt(20)
        if (courseInfo.hasChapter) iv.setPaddingRelative(
            pad + dpToPxInt(16),
            iv.paddingTop,
            iv.paddingEnd,
            iv.paddingBottom
        )
        else iv.setPaddingRelative(
            pad,
            iv.paddingTop,
            iv.paddingEnd,
            iv.paddingBottom
        )

        val title = holder.findView<TextView>(R.id.course_tip_text)
        bindCatalogTitle(title, catalog)
        bindDuration(holder.findView<View>(R.id.course_course_duration) as TextView, catalog)
        val lock = holder.findView<ImageView>(R.id.course_directory_catalog_lock)
        val locked = holder.findView<ImageView>(R.id.course_directory_catalog_imglockc)
        bindCatalogState(catalog, holder.findView<View>(R.id.course_free_listen) as TextView, lock, locked)
        bindQuestion(holder, catalog)
        bindSurvey(holder, catalog.hasSurvey(), catalog.surveyTaskName)
        bindCatalogWares(holder, catalog, pos)
        // Uses the current position, falling back to the bind-time one. On success the callback
        // marks the catalog shared and refreshes the row, finding it by lookup because rows may
        // have shifted meanwhile.
        iv.setOnClickListener { v: View ->
            val current = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: pos
            click.handleCatalogClick(catalog, current, 0, holder.itemView) {
                setVisible(lock)
                setGone(locked)
                catalog.setShared()
                val index = data.indexOf(catalog)
                if (index != -1) notifyItemChanged(index)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    // Offline entries show only the offline label in a lighter gray. Otherwise the duration shows,
    // and on accessible courses the progress ratio is joined to it, except for is2OtherPage
    // entries where a null second part is passed.
    private fun bindDuration(duration: TextView, catalog: CourseDetailItemCatalog) {
        val isOffline = catalog.isOffline
        duration.setTextColor(
            CommonUtils.getColorById(if (isOffline) R.color.gray_aeaeae else R.color.gray_ababab)
        )
        if (isOffline) {
            duration.setText(R.string.offline_read)
            return
        }
        var text = AppTextUtils.formatDurationLocalized(
            view.hostContext(),
            catalog.duration
        )
        // Progress is appended only when the course is accessible.
        if (courseInfo.isAccessible()) {
            text = AppTextUtils.joinWithDot(
                text,
                if (catalog.is2OtherPage) null else AppTextUtils.formatProgressRatio(
                    view.hostContext(), catalog.duration,
                    catalog.playDuration
                )
            )
        }
        duration.text = text
    }

    // viewIndex picks one indicator: 0 is the play icon, 1 the free-listen label, 2 the locked
    // image, and 3 hides all three. A playing entry with playState 1 is always 0. Example: not
    // accessible, no trial, not answered, no answer lock, not shared and no share needed gives 3.
    private fun bindCatalogState(
        catalog: CourseDetailItemCatalog,
        freePlay: TextView,
        lock: ImageView,
        locked: ImageView,
    ) {
        if (catalog.isOffline) {
            setInvisible(freePlay)
            setGone(lock)
            setGone(locked)
            return
        }
        val stopped = catalog.playState == 1
        lock.setSelected(stopped)
        val viewIndex: Int
        if (!stopped) {
            if (courseInfo.isAccessible()) viewIndex =
                if (catalog.isAnswered || !catalog.isAnswerLock && catalog.isNoShareLimit) 0 else 2
            else if (catalog.isTrySee) viewIndex = 1
            else if (catalog.isAnswered) viewIndex = 0
            else if (!catalog.isAnswerLock) viewIndex =
                if (catalog.isShared) 0 else if (catalog.isNeedShare) 2 else 3
            else viewIndex = 2
        } else {
            viewIndex = 0
        }
        setVisibleOrGone(lock, viewIndex == 0)
        // Invisible rather than gone, so the label's space stays reserved.
        freePlay.setVisibleOrInvisible(viewIndex == 1)
        setVisibleOrGone(locked, viewIndex == 2)
        if (viewIndex == 0) bindPlayIcon(lock, catalog, stopped)
    }

    // playState non-zero gives the blue suspension icon, selected when playState is 1; completed
    // entries get the whole icon; others get a plain suspension icon. Selection and tint are reset
    // in each branch because views are recycled.
    private fun bindPlayIcon(iv: ImageView, catalog: CourseDetailItemCatalog, stopped: Boolean) {
        if (catalog.playState != 0) {
            iv.setImageResource(R.drawable.catalog_suspension_corner_btn)
            iv.setSelected(stopped)
            iv.setColorFilter(CommonUtils.getColorById(R.color.blue_508CEE))
            return
        }
        if (catalog.isCompleted) {
            iv.setSelected(false)
            iv.clearColorFilter()
            iv.setImageResource(R.drawable.catalog_whole_corner_btn)
            return
        }
        iv.setImageResource(R.drawable.catalog_suspension_corner_btn)
        iv.setSelected(false)
        iv.clearColorFilter()
    }

    @SuppressLint("SetTextI18n")
    private fun bindCatalogTitle(tip: TextView, catalog: CourseDetailItemCatalog) {
        // Numbers below 10 are zero-padded: 7 gives "07 Title" and 12 gives "12 Title".
        val number = catalog.orderNum
        val tip2 = if (number < 10) "0$number" else number.toString()
        // Color precedence is playing, then offline, then completed, then the default black.
        var color: Int = R.color.black_333333
        if (catalog.playState != 0) color =
            R.color.blue_508CEE
        else if (catalog.isOffline) color = R.color.gray_aeaeae
        else if (catalog.isCompleted) color = R.color.gray_ababab
        tip.text = tip2 + " " + catalog.title
        tip.setTextColor(CommonUtils.getColorById(color))
    }

    // Shows only the first ware's classifyTitle; its click passes an extra 1 to
    // handleCatalogClick, unlike the whole-row click.
    private fun bindCatalogWares(
        holder: BaseViewHolder,
        catalog: CourseDetailItemCatalog, position: Int,
    ) {
        val wares = holder.findView<View>(R.id.catalog_ware_classify) as TextView
        val hasWares = catalog.courseWares?.isNotEmpty() == true
        setVisibleOrGone(wares, hasWares)
        catalog.courseWares.whenNotEmpty { wares0 ->
            wares.text = wares0[0].classifyTitle
            wares.setOnClickListener { v: View ->
                val current = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: position
                click.handleCatalogClick(catalog, current, 0, holder.itemView, 1)
            }
        }
    }

    // The container shows only when questionInfo exists; the report button goes through
    // ChildClickListener to showQuestion.
    private fun bindQuestion(holder: BaseViewHolder, catalog: CourseDetailItemCatalog) {
        val report = catalog.questionInfo
        val hasReport = report != null
        val container = holder.findView<ViewGroup>(R.id.report_layout_container)
        setVisibleOrGone(container, hasReport)
        if (report != null) {
            holder.findView<TextView>(R.id.survey_score_tip).setText(report.leftSideText)
            holder.setOnChildClickListener(R.id.report_btn, this.itemClickListener)
        }
    }

    // The review button goes through ChildClickListener to showSurvey.
    private fun bindSurvey(holder: BaseViewHolder, hasSurvey: Boolean, taskName: String?) {
        setVisibleOrGone(holder.findView<View>(2131296799), hasSurvey)
        if (hasSurvey) {
            holder.setText2(2131297864, taskName)
            holder.setOnChildClickListener(R.id.review_btn, this.itemClickListener)
        }
    }

    companion object {
        /**
         * Reads from the list captured at construction. Type 5 opens the course, 11 opens note
         * editing, and 9 acts by its text resource: the add-course text shows the media page and
         * the print-out text opens all comments with the adapter's viewType.
         */
        fun onItemClicked(
            entries: List<TypedItem>,
            clickHandler: CourseDetailVideoPresenter,
            host: BaseView,
            viewType: Int,
            pos: Int,
        ) {
            val item = entries[pos]
            val itemType = item.itemType
            when (itemType) {
                5 -> clickHandler.openCourseFromLabel(
                    host.hostContext(), item as CourseListItem
                )

                11 -> clickHandler.onNoteEditClick(item as CourseNoteItemData)
                else -> {}
            }
            // iosTipTextView 查看更多
            when (itemType) {
                9 -> when ((item as TipTextItem).text) {
                    R.string.mine_tv_add_course -> clickHandler.showMediaPage(
                        host.hostContext()
                    )

                    R.string.print_out -> clickHandler.openAllComments(host.hostContext(), viewType)
                    else -> {}
                }
            }
        }

        /**
         * Lives in the companion so any BaseListAdapter holder can bind a note row.
         */
        fun bindNote(
            holder: BaseListAdapter<*>.BaseViewHolder, cnid: CourseNoteItemData,
            listener: BaseListAdapter.OnItemChildClickListener,
        ) {
            (holder.findView<View>(R.id.img) as ImageView).loadImage(
                cnid.headUrl,
                widthDimenId = 2131165339, heightDimenId = 2131165339
            )
            holder.setText2(R.id.note_title, cnid.nickName)
            // The expand control is checked while the note is not open.
            holder.setCheckedCompat(R.id.item_tv_expand_type, !cnid.isOpen())
            val tv = holder.findView<ExpandableTextView>(R.id.item_tv_content)
            val content = cnid.contentFormat
            tv.setMyText(content)
            // The content and image views are gone when their value is null or empty.
            setVisibleOrGone(tv, content != null && content.length != 0)
            val img = holder.findView<ImageView>(R.id.item_img)
            val imgData = cnid.getImgData()
            val url = imgData?.url
            val noUrl = url == null || url.length == 0
            setVisibleOrGone(img, !noUrl)
            if (!noUrl) {
                // Scales the width to keep the aspect ratio at a fixed height, multiplying before
                // dividing to keep integer precision. For example, 800x400 with a 270px height
                // gives 800 * 270 / 400 = 540. A missing or zero height divides by 1.
                val defaultHeight = getDimension2(R.dimen.dimen_90dp).toInt()
                img.loadImage(
                    url,
                    imageWidth = (imgData?.width ?: 1) * defaultHeight / (imgData?.height?.takeIf { it != 0 } ?: 1),
                    imageHeight = defaultHeight
                )
                holder.bindChildClickListener(img, listener)
            }
            holder.setText2(R.id.course_date, cnid.updateTime)
            val like = holder.findView<TextView>(R.id.likes)
            like.setText(cnid.likesCount.toString())
            like.isSelected = cnid.like
            // Likes and image clicks go to the shared ChildClickListener, which refreshes the row
            // after a like.
            holder.bindChildClickListener(like, listener)
            UserSessionHelper.showMemberIcon(
                holder.findView<ImageView>(R.id.human_iv),
                cnid.membership
            )
        }

        /**
         * With spanCount 3 and 5 items, positions 0 to 4 give 1, 2, 3, 1, 3. A last item with mod
         * 0 gives 4, and out-of-range positions give 0. With spanCount 1 every item gives 1 except
         * the last, which gives 4, because the mod 0 check comes first.
         */
        private fun getGridEdgeType(list: List<*>, spanCount: Int, pos: Int): Int {
            var edge = 0
            if (pos < 0 || pos >= list.size) {
                return edge
            }
            val mod = pos % spanCount
            if (pos == list.size - 1) {
                // last item
                edge = if (mod == 0) 4 else 3
            } else if (mod == 0) {
                edge = 1
            } else if (mod == spanCount - 1) {
                edge = 3
            } else {
                edge = 2
            }
            return edge
        }

        private fun setNoop() {
        }

        /**
         * Dispatches by view id, acting only when the item at pos has the type that view expects.
         */
        class ChildClickListener(
            private val items: List<TypedItem>,
            private val adapter: CourseDetailAdapter,
        ) : BaseListAdapter.OnItemChildClickListener {
            private fun refreshItem(adapter: CourseDetailAdapter, pos: Int) {
                adapter.notifyItemChanged(pos)
            }

            public override fun onItemChildClick(v: View, pos: Int) {
                val item: TypedItem = this.items[pos]
                when (v.getId()) {
                    R.id.item_img -> if (item is CourseNoteItemData) adapter.click
                        .previewNoteImage(item)

                    R.id.likes -> if (item is CourseNoteItemData) adapter.click
                        .onNoteLikeClick(item) {
                            refreshItem(adapter, pos)
                        }

                    R.id.report_btn -> if (item is CourseDetailItemCatalog) adapter.click
                        .showQuestion(item)

                    R.id.review_btn -> if (item is CourseDetailItemCatalog) adapter.click
                        .showSurvey(item)
                }
            }
        }

        /**
         * Forwards "more" to the adapter's item click listener at the current position, ignoring
         * holders without a position.
         */
        private fun onMoreClicked(holder: BaseListAdapter<TypedItem>.BaseViewHolder, adapter: CourseDetailAdapter) {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) {
                return
            }
            adapter.getOnItemClickListener()?.onItemClick(pos)
        }
    }

    // Gives every lecturer item the same 0.5dp right inset.
    private class RectDividerProvider : RectCalculatingDecoration.RectCallback {
        public override fun getItemRect(itemIndex: Int): Rect {
            return Rect(0, 0, dpToPx(.5f).toInt(), 0)
        }
    }
}
