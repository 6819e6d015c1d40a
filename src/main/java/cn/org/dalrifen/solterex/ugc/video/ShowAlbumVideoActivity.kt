/*
 * Lets the user pick one local video from the device's media store, grouped by folder, then
 * preview it or pass it on to publishing. Launcher hands a saved draft to PublishVideoActivity
 * when one exists and that launch succeeds; otherwise this activity opens and calls requestAlbum,
 * whose callback starts a CursorLoader. loadVideosFromCursor groups the rows into folders and puts
 * a combined folder first. selectFolder copies one folder's items into videos, the list backing
 * the grid adapter, and the title popup switches folders. One selectedVideo drives the tick marks
 * and enables the preview and next buttons, which both build a PublishVideoParam carrying the
 * subject label read from the launch intent.
 */
package cn.org.dalrifen.solterex.ugc.video

import app.route.RouteHelper
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter2.BaseListAdapter
import app.adapter2.BaseListAdapter.OnItemChildClickListener
import app.adapter2.BaseListAdapter.OnItemClickListener
import app.decoration2.GridSpaceDecoration
import app.color.setVisibleOrGone
import app.permission.requestStorage
import app.route.IntentExtras
import route.getRouteExtra

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.UgcActivityShowAlbumVideoBinding
import cn.org.dalrifen.solterex.ugc.video.preview.PreviewVideoActivity
import cn.org.dalrifen.solterex.ugc.video.preview.PreviewVideoParam
import cn.org.dalrifen.solterex.ugc.video.publish.PublishVideoActivity
import cn.org.dalrifen.solterex.ugc.video.publish.PublishVideoParam
import cn.org.dalrifen.solterex.ugc.video.publish.UgcVideoSubjectLabel
import cn.org.dalrifen.solterex.ugc.video.publish.VideoDraft
import cn.org.dalrifen.solterex.ugc.video.publish.service.PublishVideoService
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.RecyclerViewUtils
import cn.org.dalrifen.solterex.utils.TextViewHelper
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity

import com.alibaba.android.arouter.facade.annotation.Route

import statusbar.StatusBarHelper
import image.ImageLoader

import java.io.File

@Route(path = "/app/selectPublishUgcVideo")
class ShowAlbumVideoActivity: BaseBindingActivity<UgcActivityShowAlbumVideoBinding>(UgcActivityShowAlbumVideoBinding::inflate), LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Does nothing for a null context and refuses to open while PublishVideoService.publishing is
     * set. This screen opens only when there is no draft or PublishVideoActivity.launch returns
     * false.
     */
    companion object Launcher {
        fun launch(context: Context?, label: UgcVideoSubjectLabel? = null) {
            if (context != null) {
                if (PublishVideoService.publishing) {
                    ToastUtils.showResToastAt(context, R.string.publishing_video)
                    return
                }
                val draft = VideoDraft.loadParam()
                if (draft == null || !PublishVideoActivity.launch(context, draft, label)) {
                    context.startActivity(RouteHelper.putParcelableParams(
                        Intent(context, ShowAlbumVideoActivity::class.java), label))
                }
            }
        }
    }

    /**
     * initData invokes this through the requestStorage flow, whose callback calls loadAlbum to
     * start the media-store loader.
     */
    private val requestAlbum by requestStorage { loadAlbum() }

    //专栏标签
    private var subjectLabel: UgcVideoSubjectLabel? = null
    //搜索的关键字
    private var keyword: String? = null
    //展示的相册
    private val videos = mutableListOf<ShowAlbumVideoBean>()
    //所有存在视频的相册
    private val folders = mutableListOf<PagedResult<ShowAlbumVideoBean>>()

    // The columns read by loadVideosFromCursor, in this order; sorted by column 4 (date added)
    private val projection = arrayOf(
        MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME
    )
    /**
     * Column names reused in the WHERE clause built by buildQueryArgs.
     */
    private val durationColumn = MediaStore.Video.Media.DURATION
    private val dataColumn = MediaStore.Video.Media.DATA

    /** The empty page says that no video was found. */
    override fun createDefaultEmptyView(): View = createEmptyView(0, getString(R.string.canNotFindVideoInfo))

    //选中的视频
    private var selectedVideo: ShowAlbumVideoBean? = null

    //所有视频的标题
    private lateinit var allVideoKey: String

    /**
     * Paints the bound root black and returns it; initView ignores the return value.
     */
    private fun createContentView(): View {
        return binding.root.apply {
            setBackgroundColor(CommonUtils.getColorById(R.color.black))
        }
    }

    override fun applyStatusBarStyle() {
        StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black))
    }

    /**
     * The title stays hidden until selectFolder or showEmptyState reveals it, and the loading view
     * stays until onLoadFinished replaces it.
     */
    override fun initData() {
        binding.tvTitle.setVisibleOrGone(false)
        showLoading()
        requestAlbum()
    }

    override fun initView() {
        createContentView()
        binding.avatar.setOnClickListener { v-> onBackClick(v) }
        binding.tvTitle.setOnClickListener { v-> onTitleClick(v) }

        binding.list.also {
            setSuccessViewWithParent(it)
            RecyclerViewUtils.disableItemAnimations(it)
            it.layoutManager = GridLayoutManager(this, 4)
            it.addItemDecoration(GridSpaceDecoration(1, 1, this))
            // The adapter reads itemClickListener and folderClickListener, which are already set
            // because property initializers finish before initView runs.
            it.adapter = createVideoAdapter()
        }

        binding.titleText.setOnClickListener { v-> onPreviewClick(v) }
        binding.nameText.setOnClickListener { v-> onNextClick(v) }

        // Must be set before loadVideosFromCursor runs, since it names the combined folder.
        allVideoKey = resources.getString(R.string.allVideos)
        // A label in the route JSON extra wins; if that is missing or fails to parse, the
        // Parcelable extra "params" is used, and anything that is not a UgcVideoSubjectLabel
        // leaves subjectLabel null.
        intent.let {
            var label: UgcVideoSubjectLabel? = null
            getRouteExtra(it).also { json->
                if (!json.isNullOrEmpty()) {
                    try {
                        label = JsonUtils.gson.fromJson(json, UgcVideoSubjectLabel::class.java)
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            subjectLabel = label ?: it.getParcelableExtra<Parcelable>("params") as? UgcVideoSubjectLabel
        }
    }

    /**
     * Sends the same publish param the next button would, so the preview screen can continue to
     * publishing; a null video does nothing.
     */
    private fun openPreview(video: ShowAlbumVideoBean?) {
        if (video == null) {
            return
        }
        PreviewVideoActivity.start(this, PreviewVideoParam(
            video.name,
            video.path,
            buildPublishParam(video)
        ))
    }

    /**
     * -1 is what indexOf gives for a video outside the current folder, so no row is refreshed
     * then.
     */
    private fun notifyItemChanged(index: Int) {
        if (index != -1) {
            binding.list.adapter?.notifyItemChanged(index)
        }
    }

    //选择某个文件夹
    @SuppressLint("NotifyDataSetChanged")
    private fun selectFolder(index: Int) {
        // Index 0 is the combined folder after a load; an index outside folders clears the grid
        // and shows the empty page. selectedVideo is not cleared here, so its tick returns when
        // its folder is shown again.
        var data: PagedResult<ShowAlbumVideoBean>? = null
        if (index in folders.indices) {
            data = folders[index]
        }
        if (data != null) {
            binding.tvTitle.text = data.title
            videos.clear()
            data.items?.also { videos.addAll(it) }
            binding.list.adapter?.notifyDataSetChanged()
            // An empty folder still leaves the title visible through showEmptyState as long as
            // folders has entries, so another folder can be picked.
            if (videos.isEmpty()) {
                showEmptyState()
            }else {
                showContent()
                binding.tvTitle.setVisibleOrGone(true)
            }
        }else {
            videos.clear()
            binding.list.adapter?.notifyDataSetChanged()
            showEmptyState()
        }
    }

    /**
     * The two null arguments stay unset here; the subject tag id and name are copied only when a
     * label came with the intent.
     */
    private fun buildPublishParam(video: ShowAlbumVideoBean) : PublishVideoParam {
        return PublishVideoParam(video.path, null, null, video.name, video.size, video.duration)
            .also {
                subjectLabel?.also { label ->
                    it.subjectTagId = label.tagId
                    it.subjectTagName = label.tagName
                }
            }
    }

    private fun showEmptyState() {
        showEmptyView()
        binding.tvTitle.setVisibleOrGone(folders.isNotEmpty())
    }

    /**
     * Lists every folder in a full-width popup under the title and marks the folder whose title
     * matches the current one; picking a row goes through FolderSelectListener.
     */
    private fun showFolderPopup() {
        val popupWindow = PopupWindow(this)
        val popupView = View.inflate(this, R.layout.album_folder_list_layout, null)
        popupWindow.contentView = popupView
        popupView.findViewById<RecyclerView>(R.id.list).also {
            it.layoutManager = LinearLayoutManager(this)
            RecyclerViewUtils.disableItemAnimations(it)
            it.adapter = AlbumFolderAdapter(
                binding.tvTitle.text.toString(),
                folders,
                FolderSelectListener(popupWindow)
            )
        }
        // With focus, outside touches and a background set, a tap outside closes the popup and the
        // dismiss listener turns the arrow back down.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.setOnDismissListener {
            restoreTitleArrow()
        }

        // y is the title's top in the window plus its height: a title at 120 with height 48 puts
        // the popup at 168.
        val location = IntArray(2)
        binding.tvTitle.let {
            it.getLocationInWindow(location)
            popupWindow.showAtLocation(it, Gravity.NO_GRAVITY, 0, location[1] + it.height)
            with(TextViewHelper) { it.setDrawables(0,0,R.drawable.ic_arrow_up, 0) }
        }
    }

    private fun restoreTitleArrow() {
        with(TextViewHelper) { binding.tvTitle.setDrawables(0,0,R.drawable.ic_arrow_down, 0) }
    }

    /**
     * Single selection: tapping the ticked video clears it, tapping another moves the tick. With
     * row 2 selected, tapping row 5 redraws rows 2 and 5; if the old pick is in another folder,
     * only row 5 is redrawn.
     */
    private fun toggleVideoSelection(index: Int) {
        val video = videos[index]
        if (selectedVideo == video) {
            selectedVideo = null
            notifyItemChanged(index)
            updateActionButtons()
            return
        }
        val oldIndex = selectedVideo?.let { videos.indexOf(it) } ?: -1
        selectedVideo = video
        notifyItemChanged(oldIndex)
        notifyItemChanged(index)
        updateActionButtons()
    }

    /**
     * Preview and next are enabled only while a video is selected.
     */
    private fun updateActionButtons() {
        val selected = selectedVideo != null
        binding.titleText.isEnabled = selected
        binding.nameText.isEnabled = selected
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onTitleClick(view: View) {
        showFolderPopup()
    }

    private fun onPreviewClick(view: View) {
        openPreview(selectedVideo)
    }

    /**
     * Finishing after the hand-off keeps this screen out of the back stack; without a selection
     * nothing happens.
     */
    private fun onNextClick(view: View) {
        selectedVideo?.let {
            PublishVideoActivity.launch(this, buildPublishParam(it))
            finish()
        }
    }

    /**
     * A RESULT_OK for request code 1 closes this screen; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                1 -> {
                    finish()
                }
            }
        }
    }

    /**
     * initLoader reuses an existing loader with id 0 rather than querying again.
     */
    private fun loadAlbum() {
        LoaderManager.getInstance(this).initLoader(0, null, this)
    }

    /**
     * Fallback when the media store has no bucket name; a path without a parent gives null and the
     * row is skipped.
     */
    private fun getParentFolderName(path: String): String? {
        return File(path).parentFile?.name
    }

    private fun getFileName(path: String): String? {
        return File(path).name
    }

    /**
     * Runs on the main thread, where the loader closes the cursor it replaces, so no read meets a
     * closed cursor. Rows with no path, zero duration, zero size or no folder name are skipped.
     * Column indexes follow the order of projection.
     */
    private fun loadVideosFromCursor(data: Cursor) {
        // mutableMapOf keeps insertion order, so folders appear in the order of their newest video
        // under the date-descending sort.
        val result = mutableMapOf<String, MutableList<ShowAlbumVideoBean>>()
        val allVideos = mutableListOf<ShowAlbumVideoBean>()
        // onLoadFinished calls this only with at least one row, so moveToFirst lands on a row
        // before the loop reads it.
        data.moveToFirst()
        do {
            val path = data.takeIf { it.isNull(1).not() }?.getString(1)
            if (path.isNullOrEmpty()) {
                // continue in a do-while still evaluates moveToNext, so skipped rows advance the
                // cursor.
                continue
            }

            val duration = data.getLong(2)
            if (duration == 0L) {
                continue
            }
            // Falls back to the file name from the path, then to the current time in milliseconds.
            val name = data.takeIf { it.isNull(3).not() }?.getString(3) ?: getFileName(path) ?: System.currentTimeMillis().toString()
            val size = data.takeIf { it.isNull(5).not() }?.getLong(5) ?: 0L
            if (size == 0L) {
                continue
            }
            val folderName = data.takeIf { it.isNull(6).not() }?.getString(6) ?: getParentFolderName(path)
            if (folderName.isNullOrEmpty()) {
                continue
            }
            val id = data.getLong(0)
            val video = ShowAlbumVideoBean(id, path, duration, name, size)
            // Appends to the folder's list, or creates it on that folder's first video.
            result[folderName]?.add(video) ?: result.put(folderName, mutableListOf(video))
            allVideos.add(video)
        }while (data.moveToNext())

        // Folders are built only while folders is empty; a later delivery leaves existing entries
        // unchanged and just shows folder 0 again. With no usable video, folders stays empty and
        // selectFolder(0) shows the empty page.
        if (allVideos.isNotEmpty()) {
            val isEmpty = folders.isEmpty()
            if (isEmpty) {
                result.forEach {
                    folders.add(PagedResult(it.key, it.value))
                }
            }
            if (isEmpty) {
                folders.add(0, PagedResult(allVideoKey, allVideos))
            }
        }
        runOnUiThread {
            showFirstFolder()
        }
    }

    private fun showFirstFolder() {
        selectFolder(0)
    }

    /**
     * A null cursor or one with no rows goes straight to the empty page instead of being read.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        if (data != null) {
            if (data.count == 0) {
                showEmptyState()
            }else {
                loadVideosFromCursor(data)
            }
        }else {
            showEmptyState()
        }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {

    }

    /**
     * Selection and bound arguments come from buildQueryArgs.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val query = buildQueryArgs()
        return CursorLoader(
            this,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            query.first,
            query.second,
            "${projection[4]} DESC"
        )
    }

    /**
     * Caps duration at 1800000 ms, which is 30 minutes. A non-empty keyword also requires the path
     * to start with it; it is bound as an argument, though % or _ inside it still act as LIKE
     * wildcards.
     */
    private fun buildQueryArgs(): Pair<String, Array<String>> {
        val keyword = this.keyword
        return if (keyword.isNullOrEmpty()) {
            Pair("${durationColumn} <= ?", arrayOf("1800000"))
        } else {
            Pair("${durationColumn} <= ? AND ${dataColumn} like ?", arrayOf("1800000", "$keyword%"))
        }
    }

    /**
     * The adapter reads videos directly, so selectFolder must notify it after changing that list.
     * A tap on a cell opens the preview through folderClickListener; a tap on the tick goes to
     * itemClickListener and toggles selection.
     */
    private fun createVideoAdapter(): BaseListAdapter<ShowAlbumVideoBean> {
        return object : BaseListAdapter<ShowAlbumVideoBean>(videos, R.layout.select_album_video_item, folderClickListener) {
            override fun convert(holder: BaseViewHolder, type: Int, position: Int) {
                val video = videos[position]
                ImageLoader.getInstance().load(holder.getView(R.id.image) as ImageView, video.path)
                val checkedView = holder.getView(R.id.imageSelectedTick) as ImageView
                // Equality is by id, so the tick follows the selected video across folder
                // switches.
                checkedView.isSelected = selectedVideo == video
                holder.bindChildClickListener(checkedView, itemClickListener)
                (holder.getView(R.id.imageTime) as TextView).text = video.getDurationText()
            }
        }
    }

    private val itemClickListener = object : OnItemChildClickListener {
        override fun onItemChildClick(view: View, position: Int) {
            when(view.id) {
                R.id.imageSelectedTick -> {
                    onVideoCheckClick(position)
                }
            }
        }
    }

    private fun onVideoCheckClick(position: Int) {
        toggleVideoSelection(position)
    }

    /**
     * Handles taps on whole grid cells; position indexes videos, the folder currently shown.
     */
    private val folderClickListener = object : OnItemClickListener {
        override fun onItemClick(position: Int) {
            previewFromPopup(videos[position])
        }
    }

    private fun previewFromPopup(video: ShowAlbumVideoBean) {
        openPreview(video)
    }

    /**
     * Selects the tapped folder, then closes the popup this listener was made for.
     */
    private inner class FolderSelectListener(private val window: PopupWindow): OnItemClickListener {
        override fun onItemClick(position: Int) {
            onFolderSelected(position)
            window.dismiss()
        }
    }

    private fun onFolderSelected(position: Int) {
        selectFolder(position)
    }

    /**
     * currentTitle is captured when the popup opens, so the marker shows the folder in view at
     * that moment.
     */
    private class AlbumFolderAdapter(
        private val currentTitle: String,
        folders: MutableList<PagedResult<ShowAlbumVideoBean>>,
        listener: OnItemClickListener
    ) : BaseListAdapter<PagedResult<ShowAlbumVideoBean>>(folders, R.layout.album_folder_list_item, listener) {
        override fun convert(holder: BaseViewHolder, position: Int, type: Int) {
            val folder = data[position]
            val items = folder.items
            val image = holder.getView(R.id.cover) as ImageView
            // The cover is the first item, the folder's newest video; an empty folder gets the
            // error drawable, and the count reads "(0)" when items is null.
            if (items.isNullOrEmpty()) {
                image.setImageResource(R.drawable.item_icon_default_error)
            }else {
                ImageLoader.getInstance().load(image, items[0].path)
            }
            val title = folder.title
            holder.setText(R.id.title, title)
            holder.setText(R.id.total, "(${items?.size ?: 0})")

            holder.getView<View>(R.id.selected).setVisibleOrGone(currentTitle == title)
        }
    }
}
