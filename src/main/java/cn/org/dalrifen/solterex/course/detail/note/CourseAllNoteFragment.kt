/*
 * Shows a paged list of course notes for one course type and typeId inside a panel that can be
 * dragged down to close, and keeps that list in step with note events from other screens. onCreate
 * reads the arguments and builds the request body. onViewCreated wires the controls, builds the
 * RecyclerView, starts the first load and registers for events, which onDestroyView unregisters.
 * Every load goes through loadData: it replaces noteList on page 1 or appends to it on later
 * pages. Sort tabs and the only-me switch change the body and reload from page 1, and each change
 * to the shared noteList is followed by the matching adapter notification.
 */
package cn.org.dalrifen.solterex.course.detail.note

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
import cn.org.dalrifen.solterex.databinding.CommonLayoutList2Binding
import cn.org.dalrifen.solterex.databinding.CoursePopupCourseDetailAllNoteBinding
import cn.org.dalrifen.solterex.engine.bean.UserMemberIconData
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.module.photoview.PreviewActivity
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.kt.ListData2
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.route.RouteParam
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.SrlRefreshHelper
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.BaseFragment
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.customview.CourseAllNoteRoot
import cn.org.dalrifen.solterex.view.customview.ExpandableTextView
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

/**
 * Implements OnClickListener itself, so one onClick handles close, take-note and both sort tabs.
 */
class CourseAllNoteFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * The argument goes into the bundle and is read back in onCreate. The callback is only a
         * plain field, so a fragment the system recreates has a null callback, and every
         * callback?. call then does nothing.
         */
        fun newInstance(arg: CourseDetailArg, callback: ICourseAllNoteCallback): CourseAllNoteFragment {
            val fragment = CourseAllNoteFragment()
            val bundle = Bundle()
            RouteParam.putObj(bundle, arg)
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Actions the host carries out: dismiss the panel, open the note editor, or open the detail of
     * a tapped note.
     */
    interface ICourseAllNoteCallback {
        fun close()
        fun toTakeNote()
        fun toNoteDetail(note: CourseNoteItemData)
    }

    /**
     * Request body; pageNum is the next page to fetch, and reloadData resets it to 1.
     */
    private lateinit var body: CourseNoteListBody
    private lateinit var arg: CourseDetailArg
    var callback: ICourseAllNoteCallback? = null
    private lateinit var binding: CoursePopupCourseDetailAllNoteBinding
    private lateinit var listBinding: CommonLayoutList2Binding
    /**
     * The single list handed to the adapter and the divider decoration; it is changed in place,
     * never replaced.
     */
    private val noteList = mutableListOf<CourseNoteItemData>()
    /**
     * Running sum of scroll dy from the list's scroll listener; 0 means the list is at its top.
     */
    private var scrollOffset = 0
    /**
     * Built on first use, which is the first like tap.
     */
    private val likeSync by lazy { createLikeSync() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getParcelable<Parcelable>("params") as? CourseDetailArg)?.also {
            this.arg = it
        }
        body = CourseNoteListBody(1,arg.type, arg.typeId)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CoursePopupCourseDetailAllNoteBinding.inflate(inflater)
        // The list layout is bound inside pslContent's success view, so rvList and srlRefresh live
        // there.
        listBinding = CommonLayoutList2Binding.bind(binding.pslContent.successView!!)
        return binding.root
    }


    private fun isFirstPage() = body.pageNum == 1

    /**
     * Fetches page body.pageNum through pslContent.autoCompose; params is passed on unchanged to
     * FlagCallbackWrapper with pslContent.
     */
    private fun loadData(params:Int){    //加载后台数据
        binding.pslContent.autoCompose(ApiManager.getInstance().ktServiceV2.getCourseNoteList(body))
            .subscribe(object : FlagCallbackWrapper<Result<ListData2<CourseNoteItemData>>>(params,binding.pslContent) {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(t: Result<ListData2<CourseNoteItemData>>) {
                    // pageNum still holds the requested page at this point, because it is only
                    // advanced further down.
                    val isFirstPage = isFirstPage()     //是否是第一页
                    if (isFirstPage) {          //若是第一页，无论之前内容如何都全部清除
                        noteList.clear()
                        binding.pslContent.showSuccessLayout()
                    }
                    // Example: with 20 notes held and 10 arriving, start is 20 and size is 10,
                    // giving notifyItemRangeInserted(20, 10).
                    var start = noteList.size       //新数据插入的起始位置
                    var size = 0
                    val listData = t.body?.listData
                    if (listData != null) {
                        noteList.addAll(listData)
                        size = listData.size
                    }
                    listBinding.rvList.adapter?.also {
                        if (isFirstPage) {
                            it.notifyDataSetChanged()
                        } else {
                            it.notifyItemRangeInserted(start, size)
                        }
                    }
                    listBinding.rvList.adapter?.notifyDataSetChanged()
                    // A missing body counts as the end, so no further page is requested.
                    val isEnd = t.body?.isEnd ?: true
                    SrlRefreshHelper.resetRefreshState(listBinding.srlRefresh, isFirstPage, isEnd, false)
                    // pageNum advances only while more pages remain, so the next load-more fetches
                    // the following page.
                    if (!isEnd) {
                        body.pageNum++      //到下一页
                    }
                    // Checked after the update, so an empty first page replaces the success layout
                    // shown above with the empty layout.
                    if (noteList.isEmpty()) {
                        binding.pslContent.showEmptyLayout()
                    }
                }

                override fun onError(msg: String, code: Int) {
                    super.onError(msg, code)
                    // Resets the refresh or load-more indicator so the list can be pulled again.
                    SrlRefreshHelper.resetRefreshState(listBinding.srlRefresh, isFirstPage())
                }
            })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only calls with fromCallback true change the filter; any other call returns at once.
        binding.ssvOnlyMe.setOnSwitchStateChangeListener { on, fromCallback ->
            if (!fromCallback) {
                return@setOnSwitchStateChangeListener
            }
            if (on) {
                body.openOnlyMe()
            } else {
                body.closeOnlyMe()
            }
            // A filter change restarts from page 1 so old and new results are not mixed.
            reloadData(9)

        }
        binding.ivClose.setOnClickListener(this)
        binding.tvNote.setOnClickListener(this)
        binding.tvHot.setOnClickListener(this)
        binding.tvNew.setOnClickListener(this)
        // Hot is the sort tab selected at start.
        binding.tvHot.isSelected = true
        // Sums the drag distance across move calls, so up can decide whether to close and can undo
        // the offset.
        var ref = 0f
        binding.canr.setCallback(object : CourseAllNoteRoot.Callback {
            override fun canIntercept(): Boolean {
                // Intercepts the drag only when the list is scrolled to its top; otherwise the
                // gesture scrolls the list.
                return scrollOffset == 0
            }

            override fun move(diff: Float) {
                ref += diff
                binding.root.y += diff
            }

            override fun up() {
                // Example: with a root height of 900 the limit is 300 (integer division); a 320
                // drag closes the panel, while a 200 drag moves the root back by subtracting ref.
                if (abs(ref) >= binding.root.height / 3) {
                    callback?.close()
                } else {
                    binding.root.y -= ref
                }
                ref = 0f
            }

        })
        binding.pslContent.setRetry {reloadData(9)}
        listBinding.srlRefresh.apply {
            // Pull-to-refresh is off; load-more fetches the next page without resetting pageNum.
            setEnableRefresh(false)
            setOnLoadMoreListener{
                loadData(8)
            }
        }
        initRecyclerView() //初始化笔记列表
        // Loads page 1 first, then subscribes to note events.
        reloadData(6) //加载笔记
        EventUitl.register(this)
    }


    private fun initRecyclerView(){
        listBinding.rvList.also { rv ->
            rv.layoutManager = LinearLayoutManager(activity)
            // Adds a 16dp white gap above each child for which isNoteItemView returns true.
            rv.addItemDecoration(
                MyLinearDividerDecoration.Builder(activity).setColor(R.color.white)
                    .setHeightOrWidth(16.dp).isTopOrLeft(true)
                    .setListener { parent, view -> //这个ItemTypeListener决定了该item是否添加间隔
                        return@setListener isNoteItemView(parent,view)
                    }.builder()
            )
            // The adapter reads noteList directly, so every change to it must be followed by a
            // matching notify call.
            rv.adapter = object : BaseListAdapterKT<CourseNoteItemData>(noteList, R.layout.course_item_detail_note,
                object : BaseListAdapterKT.BaseListItemClickListener {
                    override fun onItemClickListener(position: Int) {
                        callback?.toNoteDetail(noteList[position])
                    }
                }) {
                private val childClickListener =
                    object : BaseListChildItemClickListener { //绑定响应事件
                        override fun onItemChildClickListener(view: View, position: Int) {
                            val item = noteList[position]
                            when (view.id) {
                                R.id.tvSupport -> {
                                    // Requests the opposite like state and passes this fragment's
                                    // hashCode; updateNoteLike compares against that value to
                                    // ignore its own event.
                                    likeSync.like(item.id, !item.like, this@CourseAllNoteFragment.hashCode()){
                                        // Applies the result to the item and redraws the row at
                                        // the position captured when it was tapped.
                                        CourseNoteLikeSync.updateLike(item,it)
                                        notifyItemChanged(position)
                                    }
                                }
                                R.id.ivImg -> {
                                    // The preview opens only when the note has an image URL.
                                    item.imgData?.url?.also {
                                        PreviewActivity.startPreviewAct(
                                            rv.context, listOf(it)
                                        )
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }

                override fun bindData(vh: BaseListVH, viewType: Int, position: Int) {
                    // Binding is delegated to CourseDetailAdapter.bindNoteData, with the child
                    // click listener passed along.
                    CourseDetailAdapter.bindNoteData(vh, noteList[position], childClickListener)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListVH {
                    val vh = super.onCreateViewHolder(parent, viewType)
                    val adapter = this
                    // Set up once per view holder. The collapse listener reads
                    // bindingAdapterPosition at click time, so it stays correct after inserts and
                    // removals. It skips NO_POSITION, which occurs while a layout update is
                    // pending.
                    vh.retrieveView<ExpandableTextView>(R.id.etvContent).apply {
                        setSuffix(NOTE_SUFFIX)
                        setSuffixStyleDelegate(NoteSuffixStyleDelegate)
                        setOnCollapseListenerListener(NoteSuffixExpendListener {
                            vh.bindingAdapterPosition.also { adapterPosition ->
                                if (adapterPosition != RecyclerView.NO_POSITION) {
                                    adapter.listener?.onItemClickListener(adapterPosition)
                                }
                            }
                        })
                    }
                    return vh
                }
            }
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // scrollOffset is built only by adding up each dy.
                    scrollOffset += dy
                }
            })
        }
    }


    /**
     * The decoration asks this for each child; positions outside noteList return false instead of
     * indexing out of range.
     */
    private fun isNoteItemView(parent:RecyclerView,view:View):Boolean{
        val position = parent.getChildAdapterPosition(view)
        if (position !in noteList.indices) {
            return false
        }
        val noteItem = noteList[position]
        // Only items whose itemType is 11 get the gap.
        return noteItem.itemType == 11
    }

    private fun reloadData(params:Int) { //重新加载数据
        body.pageNum = 1
        loadData(params)
    }

    private fun switchSort(hot: Boolean) { //切换最新和最热两种状态函数
        // setHottest or setNewest returns a Boolean; when it is false, the tabs and the list stay
        // as they are.
        if(if (hot) body.setHottest() else body.setNewest()) {
            binding.tvHot.isSelected = hot
            binding.tvNew.isSelected = !hot
            reloadData(9)
        }
    }

    override fun onClick(v: View?) {
        // Compares by identity against the bound views.
        if (v === binding.ivClose) {
            callback?.close()
        } else if (v === binding.tvNote) {
            callback?.toTakeNote()
        } else if (v === binding.tvHot) {
            switchSort(true)
        } else if (v === binding.tvNew) {
            switchSort(false)
        }
    }

    private fun createLikeSync(): CourseNoteLikeSync {
        return CourseNoteLikeSync(this)
    }

    /**
     * Builds the item from the current user's profile plus the note's fields, not liked and with 0
     * likes, then notifies a single insertion.
     */
    private fun  insertNote(note: H5EditCourseData, position: Int) {
        val userInfo = UserUtils.getUserInfo()
        noteList.add(
            position, CourseNoteItemData(
                arg.type, arg.typeId, note.content,
                userInfo.headUrl, userInfo.nickName, userInfo.hospital,
                note.id, note.imgInfo, false, 0, note.status,
                userInfo.uid, note.updateTime, note.contentFormat, UserMemberIconData.getCurrentUserMemberIconData()
            )
        )
        listBinding.rvList.adapter?.notifyItemInserted(position)
    }

        @Subscribe
        fun newNote(event: NewCourseNoteEvent) { //插入一条新笔记
            // Handles only notes for this fragment's type and typeId, and only once arg has been
            // set.
            if (::arg.isInitialized && event.type == arg.type && event.typeId == arg.typeId) {
                try {
                    if (binding.tvNew.isSelected) { //若点了最新
                        insertNote(event.c, 0) //在顶部插入笔记
                    } else {
                        // Under hot sort, a new note with 0 likes goes before the first note with
                        // 0 likes. Example: likes [5, 2, 0, 0] give pos 2. An empty list gives 0.
                        // If every note has likes, as in [3, 1], the method returns without
                        // inserting.
                        var pos = 0
                        if (noteList.isNotEmpty()) {
                            pos = -1 //找到第一个点赞为0的位置
                            for (i in noteList.indices) {
                                if (noteList[i].likesCount == 0) { //若当前笔记点赞数为0
                                    pos = i
                                    break
                                }
                            }
                            if (pos == -1) {
                                return
                            }
                        }
                        insertNote(event.c, pos)
                    }
                    // A size of 1 after the insert means the list was empty, so the empty layout
                    // is swapped for the list.
                    if (noteList.size == 1) { //若是第一个笔记 （从无到有）
                        binding.pslContent.showSuccessLayout()
                    }
                } catch (e: Throwable) {
                }
            }
        }

        @Subscribe
        fun deleteNote(event: DeleteCourseNoteEvent) { //删除笔记
            try {
                // i tracks the iterator's index; the item is removed by index and the loop breaks
                // at once, so the iterator is never advanced after the removal.
                var i = 0
                val it = noteList.iterator()
                while (it.hasNext()) {
                    if (event.id == it.next().id) { //若id相同
                        noteList.removeAt(i) //删除
                        listBinding.rvList.adapter?.notifyItemRemoved(i)
                        break
                    }
                    i++
                }
                if (noteList.isEmpty()) {
                    binding.pslContent.showEmptyLayout()
                }
            } catch (e: Throwable) {
            }
        }

        @Subscribe
        fun editNote(event: EditCourseNoteEvent) { //更新笔记
            try {
                val c = event.c
                var i = 0
                val it = noteList.iterator()
                while (it.hasNext()) { //修改相应位置数据并刷新
                    val next = it.next()
                    if (c.id == next.id) {
                        next.content = c.content
                        next.contentFormat = c.contentFormat
                        next.imgInfo = c.imgInfo
                        next.status = c.status
                        next.updateTime = c.updateTime
                        listBinding.rvList.adapter?.notifyItemChanged(i)
                        return
                    }
                    i++
                }
            } catch (e: Throwable) {
            }
        }

        @Subscribe
        fun updateNoteLike(event: SyncCourseNoteLikeEvent) { //同步其他页面的点赞状态
            // Skips events this fragment sent itself, using the same hashCode passed to
            // likeSync.like.
            if (event.hostHashCode == hashCode()) {
                return
            }
            try {
                var i = 0
                val it = noteList.iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    if (next.id == event.id) {
                        CourseNoteLikeSync.updateLike(next, event.isLike)
                        listBinding.rvList.adapter?.notifyItemChanged(i)
                        break
                    }
                    i++
                }
            } catch (e: Throwable) {
            }
        }

        /**
         * Pairs with the register call in onViewCreated, so the handlers stop reaching the binding
         * once the view is gone.
         */
        override fun onDestroyView() {
            EventUitl.unregister(this)
            super.onDestroyView()
        }
}
