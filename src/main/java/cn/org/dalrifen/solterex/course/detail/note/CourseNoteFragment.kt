/*
 * Shows one course's notes in a paged list inside a swipeable panel, and keeps that list in step
 * with note events from elsewhere in the app. A CourseNoteListBody holds the query (page, sort,
 * only-me filter). loadNotes sends it, and NoteListCallback either replaces the list on page 1 or
 * appends to it. The fragment, its adapter and the listeners all share the single items list, so
 * every change to that list is followed by the matching adapter notify call. EventBus handlers
 * insert, remove, edit or re-like items in place. NoteSwipeCallback moves the root view and closes
 * the panel when it is dragged far enough.
 */
package cn.org.dalrifen.solterex.course.detail.note

import app.adapter2.BaseListAdapter
import ext.dpToPxInt
import app.databinding.CourseAllNoteBinding
import app.databinding.RefreshListBinding2
import app.decoration2.LinearDividerDecoration
import app.device.ApiResponse2
import app.note.CommentEvent
import app.note.NoteCourseHolder
import app.note.NoteDeleteEvent
import app.note.NoteEditArgs
import app.note.NoteItemClickHandler
import app.note.SuffixSpanAppender
import app.presenter.ApiCallback
import app.route.IntentExtras
import api.ApiClient
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.detail.CourseDetailAdapter
import cn.org.dalrifen.solterex.engine.bean.UserMemberIconData
import cn.org.dalrifen.solterex.module.photoview.PreviewActivity
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.RefreshStateHelper
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.StatefulFragment
import cn.org.dalrifen.solterex.view.customview.CourseAllNoteRoot
import cn.org.dalrifen.solterex.view.customview.ExpandableTextView
import cn.org.dalrifen.solterex.view.customview.PageStateLayout
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe

class CourseNoteFragment : StatefulFragment(), View.OnClickListener {
    companion object {
        /**
         * The listener is kept only in the field and not in the arguments. Every use of it goes
         * through ?., so when it is null the close, add and select actions do nothing.
         */
        fun newInstance(data: CourseDetailArg, listener: NoteActionListener): CourseNoteFragment {
            val fragment = CourseNoteFragment()
            val args = Bundle()
            with(IntentExtras) { args.putParcelableToBundle(data) }
            fragment.arguments = args
            fragment.callback = listener
            return fragment
        }
    }

    private lateinit var binding: CourseAllNoteBinding
    private lateinit var listBinding: RefreshListBinding2
    private lateinit var body: CourseNoteListBody
    private lateinit var arg: CourseDetailArg

    var callback: NoteActionListener? = null
    private var scrollY: Int = 0

    private val items: MutableList<CourseNoteItemData> = ArrayList()
    private val presenter: NoteLikeHelper by lazy {
        NoteLikeHelper(this)
    }

    interface NoteActionListener {
        fun onNoteSelected(itemData: CourseNoteItemData)
        fun onAddNote()
        fun close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            val data = arguments.getParcelable<Parcelable?>("params")
            if (data is CourseDetailArg) {
                this.arg = data
            }
        }
        // This needs arg to have been read from the "params" entry above. If the arguments lack a
        // CourseDetailArg, reading the lateinit arg here throws.
        this.body = CourseNoteListBody(1, this.arg.type, this.arg.typeId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CourseAllNoteBinding.inflate(inflater)
        this.binding = binding
        // The list views live inside the page-state layout's success view, so list bindings are
        // taken from there rather than from the root binding.
        this.listBinding = RefreshListBinding2.bind(
            binding.listState.successView!!
        )
        return binding.root
    }

    override fun onDestroyView() {
        // This pairs with the register call at the end of onViewCreated. The handlers touch
        // binding views, so they must stop once the view is gone.
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch state and tvSelectAll are wired before the first load. tvSelectAll starts
        // selected, which matches the hottest branch of setSortByHottest.
        this.binding.switchAll.setOnSwitchStateChangeListener(::onOnlyMeSwitched)
        this.binding.ivEdit.setOnClickListener(this)
        this.binding.tvTitle.setOnClickListener(this)
        this.binding.tvSelectAll.setOnClickListener(this)
        this.binding.tvSelectCount.setOnClickListener(this)
        this.binding.tvSelectAll.isSelected = true
        this.binding.content.callback = NoteSwipeCallback(this)
        this.binding.listState.retry = ::onRetry
        val refreshLayout = this.listBinding.refreshLayout
        // Pull-to-refresh is off. Only load-more is used, and it fetches whatever pageNum the last
        // successful page left in body.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener { onRefresh() }
        initRecyclerView()
        resetAndLoad(6)
        EventBusHelper.register(this)
    }

    private fun onOnlyMeSwitched(checked: Boolean, isResponseUser: Boolean) {
        // Changes reported with isResponseUser false leave the filter and the list untouched.
        if (isResponseUser) {
            if (checked) {
                body.openOnlyMe()
            } else {
                body.closeOnlyMe()
            }
            resetAndLoad()
        }
    }

    private fun onRetry(fromHeader: Boolean) {
        resetAndLoad()
    }

    private fun onRefresh() {
        loadNotes(8)
    }

    private fun isFirstPage(): Boolean {
        // NoteListCallback reads this to decide between replacing and appending. It is only true
        // after resetAndLoad, or before the first page has advanced pageNum.
        return this.body.pageNum == 1
    }

    private fun initRecyclerView() {
        val recyclerView = this.listBinding.recyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        recyclerView.addItemDecoration(
            LinearDividerDecoration.Builder(activity)
                .setColorRes(2131100729)
                .setDividerSize(dpToPxInt(16))
                .setIncludeEdges(true)
                .setFilter(::shouldDecorateItem)
                .build()
        )
        // The adapter gets the same items instance, so it sees every mutation the fragment makes.
        recyclerView.adapter = NoteAdapter(
            this,
            recyclerView,
            this.items,
            NoteAdapterSelectListener(this)
        )
        // scrollY sums every dy. Scrolling down 120 and then up 120 brings it back to 0, which
        // NoteSwipeCallback treats as the top of the list.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollY += dy
            }
        })
    }

    private fun shouldDecorateItem(parent: RecyclerView, view: View): Boolean {
        // getChildAdapterPosition can return -1 for a view being removed, so the range check comes
        // before the itemType comparison with 11.
        val position = parent.getChildAdapterPosition(view)
        return position in items.indices && items[position].itemType == 11
    }

    private fun loadNotes(state: Int) {
        val pageView = this.binding.listState
        // The request is tied to the page-state view's lifecycle. The state number is passed on to
        // ApiCallback unchanged.
        pageView.bindLifecycle(ApiClient.getInstance().getContentService().getCourseNoteList(body))
            .subscribe(NoteListCallback(state, this))
    }

    class NoteListCallback(
        page: Int,
        private val fragment: CourseNoteFragment,
    ) : ApiCallback<ApiResponse2<PageResult<CourseNoteItemData>?>>(page, fragment) {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(data: ApiResponse2<PageResult<CourseNoteItemData>?>) {
            // For example, with 20 items loaded and a page of 10 returned, beforeInserted is 20,
            // and rows 20 to 29 are reported as inserted.
            val firstPage = fragment.isFirstPage()
            if (firstPage) {
                fragment.items.clear()
                fragment.binding.listState.showSuccess()
            }
            val beforeInserted = fragment.items.size
            val pageData = data.body
            var afterInserted = 0
            if (pageData != null) {
                val listData = pageData.listData
                if (listData != null) {
                    fragment.items.addAll(listData)
                    afterInserted = listData.size
                }
            }
            val adapter = fragment.listBinding.recyclerView.adapter
            if (firstPage) {
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyItemRangeInserted(beforeInserted, afterInserted)
            }
            fragment.listBinding.recyclerView.adapter?.notifyDataSetChanged()
            // A missing page body counts as the end, so load-more is shut off, and pageNum stays
            // where it is.
            val isEnd = pageData?.isEnd ?: true
            RefreshStateHelper.updateRefreshState(
                fragment.listBinding.refreshLayout,
                firstPage,
                isEnd,
                false
            )
            if (!isEnd) {
                // pageNum only advances after a page arrives that is not the last. A failed load
                // therefore retries the same page on the next load-more.
                fragment.body.pageNum++
            }
            if (fragment.items.isEmpty()) {
                fragment.binding.listState.showEmpty()
            }
        }

        override fun onFailure(message: String, code: Int) {
            // The base class handles the failure first. After that, the refresh layout's loading
            // state is ended for the page that was requested.
            super.onFailure(message, code)
            RefreshStateHelper.updateRefreshState(
                fragment.listBinding.refreshLayout,
                fragment.isFirstPage()
            )
        }
    }

    @Subscribe
    fun onNoteInserted(it: NoteEditArgs) {
        // Events for another course (a different type or typeId) are dropped. The isInitialized
        // check guards against an arg that was never set from the arguments.
        if (!this::arg.isInitialized || it.index != this.arg.type || it.timeMillis != this.arg.typeId) {
            return
        }
        try {
            // Sorted by newest: new note goes on top; by hottest: before the first note without likes
            if (this.binding.tvSelectCount.isSelected || this.items.isEmpty()) {
                insertNote(it.courseData, 0)
            } else {
                // For example, with like counts [5, 3, 0, 2] the note goes in at index 2. If every
                // loaded note has likes, nothing is inserted.
                var index = -1
                for (i in items.indices) {
                    val entry = items[i]
                    if (entry.likesCount == 0) {
                        index = i
                        break
                    }
                }
                if (index == -1) {
                    return
                }
                insertNote(it.courseData, index)
            }
            // A size of 1 means the list was empty before this insert, so the empty state shown
            // earlier is swapped for the list.
            if (this.items.size == 1) {
                this.binding.listState.showSuccess()
            }
        } catch (ignore: Throwable) {
        }
    }

    fun insertNote(courseData: H5EditCourseData, position: Int) {
        val userInfo = UserSessionHelper.getUserInfo()
        // The new row is built from the edited data plus the current session user's avatar,
        // nickname and uid, and from UserMemberIconData.getCurrentIcon(). Its like-related
        // arguments are false and 0.
        items.add(
            position, CourseNoteItemData(
                this.arg.type, arg.typeId, courseData.content,
                userInfo.headUrl, userInfo.nickName, courseData.id,
                courseData.imgInfo, false, 0, courseData.status, userInfo.uid,
                courseData.updateTime, courseData.contentFormat, UserMemberIconData.getCurrentIcon()
            )
        )
        this.listBinding.recyclerView.adapter?.notifyItemInserted(position)
    }

    @Subscribe
    fun onNoteDeleted(note: NoteDeleteEvent) {
        try {
            for (i in items.indices) {
                val item = items[i]
                if (note.id == item.id) {
                    // Only the first matching id is removed. The break stops the loop before the
                    // shifted indices are read.
                    items.removeAt(i)
                    listBinding.recyclerView.adapter?.notifyItemRemoved(i)
                    break
                }
            }
            if (items.isEmpty()) {
                binding.listState.showEmpty()
            }
        } catch (ignore: Throwable) {
        }
    }

    @Subscribe
    fun onNoteEdited(note: NoteCourseHolder) {
        try {
            val data = note.courseData
            for (i in items.indices) {
                val item: CourseNoteItemData = items[i]
                if (data.id == item.id) {
                    // The matching item is changed in place rather than replaced. Only its
                    // content, format, images, status and update time come from the event.
                    item.content = data.content
                    item.contentFormat = data.contentFormat
                    item.imgInfo = data.imgInfo
                    item.status = data.status
                    item.updateTime = data.updateTime
                    listBinding.recyclerView.adapter?.notifyItemChanged(i)
                    break
                }
            }
        } catch (ignore: Throwable) {
        }
    }

    private fun setSortByHottest(sort: Boolean = true) {
        // The UI and the list are only touched when the body method returns true. Otherwise the
        // selection and the loaded pages stay as they are.
        if (if (sort) this.body.setHottest() else this.body.setNewest()) {
            this.binding.tvSelectAll.isSelected = sort
            this.binding.tvSelectCount.isSelected = !sort
            resetAndLoad()
        }
    }

    @Subscribe
    fun onLikeChanged(event: CommentEvent) {
        // Ignore like changes this fragment sent itself
        if (event.sourceHash == hashCode()) {
            return
        }
        try {
            for (i in items.indices) {
                val data = items[i]
                if (data.id != event.id) {
                    continue
                }
                NoteLikeHelper.setLikeState(data, event.like)
                this.listBinding.recyclerView.adapter?.notifyItemChanged(i)
                break
            }
        } catch (ignore: Throwable) {
        }
    }

    private fun resetAndLoad(state: Int = 9) {
        // Resetting to page 1 makes NoteListCallback clear items before it adds the response. The
        // default state is 9, and onViewCreated passes 6 instead.
        this.body.pageNum = 1
        loadNotes(state)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivEdit -> callback?.close()
            binding.tvTitle -> callback?.onAddNote()
            binding.tvSelectAll -> setSortByHottest()
            binding.tvSelectCount -> setSortByHottest(false)
        }
    }

    class NoteAdapter(
        private val fragment: CourseNoteFragment,
        recyclerView: RecyclerView,
        list: List<CourseNoteItemData>,
        private val selectListener: BaseListAdapter.OnItemClickListener?,
    ) : BaseListAdapter<CourseNoteItemData>(
        list, 2131493060, selectListener
    ) {
        /**
         * This is built in init because NoteAdapterClickListener needs a reference to this
         * adapter.
         */
        private val itemListener: BaseListAdapter.OnItemChildClickListener

        init {
            this.itemListener = NoteAdapterClickListener(
                fragment, recyclerView, this
            )
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseListAdapter<CourseNoteItemData>.BaseViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            val textView = holder.findView<ExpandableTextView>(R.id.cell_list_text2)
            // The suffix, content builder and expand callback are set once per view holder, not on
            // every bind.
            textView.setSuffix(CourseNoteUtilKt.getNOTE_SUFFIX())
            textView.setContentBuilder(SuffixSpanAppender)
            textView.setExpandCallback(NoteItemClickHandler {
                // Tapping the expandable text goes to the same selectListener as tapping the row,
                // so both open the note.
                onExpandTextClick(holder, this)
            })
            return holder
        }

        private fun onExpandTextClick(
            holder: BaseListAdapter<CourseNoteItemData>.BaseViewHolder,
            adapter: NoteAdapter
        ) {
            val position = holder.adapterPosition
            // A holder that is being removed or not yet laid out has no adapter position, and the
            // tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            adapter.selectListener?.onItemClick(position)
        }

        override fun convert(
            holder: BaseListAdapter<CourseNoteItemData>.BaseViewHolder,
            position: Int,
            index: Int
        ) {
            // The index is used on the fragment's items list. This relies on that list being the
            // same one the adapter was given.
            val itemData = fragment.items[index]
            CourseDetailAdapter.bindNote(holder, itemData, itemListener)
        }

        class NoteAdapterClickListener(
            private val fragment: CourseNoteFragment,
            private val recyclerView: RecyclerView,
            private val adapter: NoteAdapter,
        ) : BaseListAdapter.OnItemChildClickListener {
            override fun onItemChildClick(view: View, position: Int) {
                val itemData = fragment.items[position]
                val viewId = view.id
                if (viewId == R.id.layoutMediaItem) {
                    // A media tap opens the preview with a single URL. It does nothing when the
                    // note has no image data or the image has no url.
                    val mediaItem = itemData.getImgData() ?: return
                    val url = mediaItem.url ?: return
                    val srcData = listOf(url)
                    PreviewActivity.launch(recyclerView.context, srcData)
                } else if (viewId == R.id.ivLike) {
                    // The request asks for the opposite of the current like state. The fragment's
                    // hashCode is sent so that onLikeChanged skips the resulting broadcast.
                    fragment.presenter.requestLike(itemData.id, !itemData.like, fragment.hashCode()) {
                        onLikeToggled(itemData, adapter, position, it)
                    }
                }
            }

            private fun onLikeToggled(
                data: CourseNoteItemData, adapter: NoteAdapter, position: Int, aBoolean: Boolean
            ) {
                // The position captured at click time is the one refreshed once the result
                // arrives.
                NoteLikeHelper.setLikeState(data, aBoolean)
                adapter.notifyItemChanged(position)
            }
        }
    }

    class NoteAdapterSelectListener(private val fragment: CourseNoteFragment) :
        BaseListAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            fragment.callback?.onNoteSelected(fragment.items[position])
        }
    }

    class NoteSwipeCallback(private val fragment: CourseNoteFragment) : CourseAllNoteRoot.SwipeListener {
        private var offset = 0f
        override fun shouldIntercept(): Boolean {
            // The panel only takes over drags when the list's accumulated scroll is exactly 0.
            return fragment.scrollY == 0
        }

        override fun onDrag(dy: Float) {
            // offset keeps the total shift of the root view, so onDragEnd can close the panel or
            // undo the exact movement.
            offset += dy
            val root = fragment.binding.root
            root.y += dy
        }

        override fun onDragEnd() {
            val absOffset = abs(offset)
            // Dragged at least a third of the height: close, otherwise move back
            if (absOffset >= fragment.binding.root.height / 3) {
                fragment.callback?.close()
            } else {
                fragment.binding.root.y += -offset
            }
            // offset is reset after every gesture, so each new drag starts counting from zero.
            offset = 0f
        }
    }
}
