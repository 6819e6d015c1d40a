/*
 * Lays out picked local files as square cells whose view type is each LocalFile's type, resolved
 * through LocalFileTypeResolver against the three layouts registered in init. Image and file cells
 * show an upload progress read from the item's width field, where 100 means finished. A tap on a
 * cell's delete button goes to onRemoveClick, which edits the files list in place and passes the
 * position to onRemoveListener. Below nine entries it drops a trailing empty-path entry and
 * appends a fresh one.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import app.gallery.ScreenUtils
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile

class LocalFileAdapter(
    context: Context,
    private val files: MutableList<LocalFile>,
    listener: BaseListAdapter.OnItemClickListener? = null
) : BaseListAdapter<LocalFile>(files, 0, listener) {

    var onRemoveListener: ((position: Int) -> Unit)? = null
    /**
     * A third of the screen width after subtracting ViewUtil.dimenToPx(76): with a 1080-pixel
     * screen and 228 from dimenToPx, each cell is 284 pixels. The same value sets the cell height
     * and the image load size.
     */
    private var itemSize = (ScreenUtils.getScreenWidth(context) - ViewUtil.dimenToPx(76)) / 3

    init {
        val delegate = LocalFileTypeResolver().apply {
            registerSingle(TYPE_ADD, 2131493334)
            registerSingle(TYPE_IMAGE, 2131493335)
            registerSingle(TYPE_FILE, 2131493332)
        }
        setMultiTypeDelegate(delegate)
    }

    override fun convert(holder: BaseListAdapter<LocalFile>.BaseViewHolder, layoutId: Int, position: Int) {
        val item = files[position]
        when (item.type) {

            TYPE_ADD -> {
                holder.setImageResource(R.id.add_image, 2131231890)
            }

            TYPE_IMAGE -> {
                val image = holder.getView<View>(R.id.cover) as ImageView
                val progressView: View = holder.getView<View>(R.id.msg_sending)
                updateProgress(holder, item, progressView)

                image.loadImage(
                    source = item.path,
                    imageWidth = itemSize,
                    imageHeight = itemSize,
                    placeDrawable = 2131231486
                )
            }

            TYPE_FILE -> {
                val progressView: View = holder.getView<View>(R.id.msg_sending)
                updateProgress(holder, item, progressView)
                val path = item.path
                val text = item.folderName
                // Only a folderName containing the lowercase text "pdf" gets the first icon; a
                // null folderName or any other text gets the second.
                val resId =
                    if (text != null && text.contains("pdf")) 2131231654 else 2131231913

                holder.setImageResource(R.id.file_icon, resId)
                val fileName = holder.getView<View>(R.id.file_name) as TextView

                val nameText = item.displayName
                // The suffix is the file's own extension, from the last dot of its name (not of the
                // folders above it); a name with no dot has none.
                val name = path!!.substringAfterLast('/')
                val suffix = if ('.' in name) name.substring(name.lastIndexOf('.')) else ""
                val fullText = nameText + suffix

                holder.setText(R.id.file_name, fullText)
                AppTextUtils.applyEllipsisSuffix(fileName, fullText, nameText, suffix)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListAdapter<LocalFile>.BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            // Every cell, the add cell included, is made itemSize tall, which keeps it square with
            // the image load size.
            itemView.layoutParams.height = itemSize

            // Only image and file cells get a delete handler.
            if (viewType != TYPE_ADD) {
                setOnChildFunctionClick(R.id.delete_btn) { view: View, position: Int ->
                    onRemoveClick(view, position)
                }
            }
        }
    }


    /**
     * The width field doubles as progress, so removal runs only at 0 or 100; a tap while an item
     * sits at 40 does nothing.
     */
    private fun onRemoveClick(view: View, position: Int) {
        val file = files[position]
        val width = file.width
        val countBefore = files.size
        if (width == 0 || width == 100) {
            files.removeAt(position)
            onRemoveListener?.invoke(position)
            // Nine items with paths, remove one: eight remain, the last keeps its path, an empty
            // entry is appended and the size is nine again, so an insertion at 8 is signalled.
            // Five items plus a trailing empty entry, remove one: that entry is dropped and a new
            // one appended, giving five against six before, so only the removal is signalled.
            if (files.size < 9) {
                val size = files.size - 1
                if (size > -1) {
                    val path = files[size].path
                    if (path.isNullOrEmpty()) {
                        files.removeAt(size)
                    }
                }
                files.add(LocalFile("", 0L, 0L))
            }
            // The removed row is signalled; when no add cell was there before (a full list), the
            // one appended at the end is signalled as inserted.
            notifyItemRemoved(position)
            if (files.size == countBefore) notifyItemInserted(files.size - 1)
        }
    }

    private fun updateProgress(
        holder: BaseListAdapter<LocalFile>.BaseViewHolder,
        file: LocalFile,
        progressView: View
    ) {
        val progressBar = holder.getView<View>(R.id.progress) as ProgressBar
        progressBar.progress = file.width

        // At 100 both views are hidden and the method returns early. Below 100 any view left GONE
        // is shown again, which matters for a recycled holder last bound to a finished item.
        if (file.width == 100) {
            progressBar.visibility = View.GONE
            progressView.visibility = View.GONE
            return
        }

        if (progressBar.visibility == View.GONE) {
            progressBar.visibility = View.VISIBLE
        }

        if (progressView.visibility == View.GONE) {
            progressView.visibility = View.VISIBLE
        }
    }

    class LocalFileTypeResolver : MultiTypeDelegate<LocalFile>() {
        /**
         * The item's own type value is used directly as the view type, so the keys registered in
         * init are the type values items carry.
         */
        override fun getItemType(entity: LocalFile, position: Int): Int {
            return entity.type
        }
    }

    companion object {
        const val TYPE_ADD = 0
        const val TYPE_IMAGE = 1
        const val TYPE_FILE = 2
    }
}
