/*
 * Drives a grid of upload tiles for instruction files: each LocalFile's type picks an add, picture
 * or document layout, and every tile is sized to one third of the screen width minus 76dp. Picture
 * and document tiles show upload progress with a bar and cover and carry a delete button. Deleting
 * removes the file from list, tells deleteListener, and, while fewer than nine entries remain,
 * puts a fresh empty-path add tile at the end.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils

class UploadInstructionAdapter(context: Context, private val list: MutableList<LocalFile>, listener: BaseListItemClickListener? = null) : BaseListAdapterKT<LocalFile>(list, 0, listener) {

    /**
     * Called with the removed index after the item leaves the list and before the grid is
     * notified.
     */
    var deleteListener: ((position: Int) -> Unit)? = null

    /**
     * 每项的宽高：屏幕宽度减去76dp后三等分
     */
    private var itemHeight: Int = 0

    init {
        val multiTypeDelegate = object : MultiTypeDelegate<LocalFile>() {
            override fun getItemType(bean: LocalFile, position: Int): Int {
                // 可根据业务需求自定义Model类型
                return bean.type
            }
        }
        multiTypeDelegate.registerItemType(TYPE_ADD, R.layout.item_upload_instruction_add)
        multiTypeDelegate.registerItemType(TYPE_PICTURE, R.layout.item_upload_photo_instruction)
        multiTypeDelegate.registerItemType(TYPE_DOC, R.layout.item_upload_doc_instruction)
        setMultiTypeDelegate(multiTypeDelegate)

        // Integer pixels: on a 1080px-wide screen where 76dp is 228px, each tile is (1080 - 228) /
        // 3 = 284px.
        itemHeight = (ScreenUtils.getScreenWidth(context) - UIUtil.dip2px(76)) / 3

    }

    companion object {
        //0:添加 1:图片 2:文件
        const val TYPE_ADD = 0
        const val TYPE_PICTURE = 1
        const val TYPE_DOC = 2
    }

    override fun bindData(holder: BaseListVH, position: Int, realPosition: Int) {
        val bean = list[realPosition]
        when(bean.type){
            TYPE_ADD ->{
                holder.setImageResource(R.id.iv_add, R.drawable.upload_instructions_icon)
            }
            TYPE_PICTURE ->{
                val ivPhoto = holder.retrieveView<ImageView>(R.id.iv_photo)
                updateProgress(holder, bean, holder.retrieveView<View>(R.id.v_cover))
                ivPhoto.load(bean.path, width = itemHeight, height = itemHeight, placeholderRes = R.drawable.image_placeholder)
            }
            TYPE_DOC ->{
                val coverView = holder.retrieveView<View>(R.id.v_cover)
                updateProgress(holder, bean, coverView)
                val path = bean.path
                val mimetype = bean.mimeType
                // Any mimeType containing "pdf" gets the PDF icon; every other type, a null one
                // included, gets the Word icon.
                val imgResId = if (mimetype != null && mimetype.contains("pdf")) {
                    R.drawable.pdf_icon
                } else {
                    R.drawable.word_icon
                }
                holder.setImageResource(R.id.ivDocType, imgResId)
                val tvName = holder.retrieveView<TextView>(R.id.tvName)
                val name = bean.name
                // The extension keeps its dot: path "/docs/plan.docx" with name "plan" gives
                // ".docx" and the label "plan.docx", which is then passed with its parts to
                // StringUtil.setShowDocName.
                val docType = path!!.substring(path.lastIndexOf("."))
                val newName = name + docType
                holder.setText(R.id.tvName, newName)
                StringUtil.setShowDocName(tvName, newName, name, docType)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListVH {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.itemView.layoutParams.height = itemHeight
        if(viewType != TYPE_ADD){
            holder.setChildClickListener(R.id.v_delete){ view, position ->
               onDeleteClicked(view, position.toInt())
            }

        }
        return holder
    }

    private fun onDeleteClicked(view: View, position: Int) {
        val progress = list[position].progress
        val countBefore = list.size
        // Only files at progress 0 or 100 are removed; a tap at any progress in between does
        // nothing.
        if(progress == 0 || progress == 100){
            list.removeAt(position)
            deleteListener?.invoke(position)

            // A trailing empty-path entry is dropped and a fresh one appended, so the last entry
            // is an empty-path one.
            if(list.size < 9){
                //判断最后一个有没有添加option的图标，有就先删除
                val lastNum = list.size - 1
                if(lastNum > -1){
                    val filePath = list[lastNum].path
                    if(filePath == null || filePath.isEmpty()){
                        list.removeAt(lastNum)
                    }
                }
                // The new add tile is appended before notifyItemRemoved is sent; when no add tile
                // was there before (a full grid), it is notified as inserted at the end.
                list.add(LocalFile("", 0, 0))
            }
            notifyItemRemoved(position)
            // Example: 5 files plus the add tile (6) lose a file and end at 5, so nothing is
            // inserted; 9 files end at 9 and the new tile is inserted at index 8.
            if(list.size == countBefore) notifyItemInserted(list.size - 1)
        }
    }

    private fun updateProgress(holder: BaseListVH, bean: LocalFile, coverView: View) {

        val progressBar = holder.retrieveView<ProgressBar>(R.id.pb_upload)
        val progress = bean.progress
        progressBar.progress = progress
        // At 100 the bar and cover hide; any other value shows both, which also resets views
        // recycled from a finished tile.
        if(progress == 100){
            progressBar.visibility= View.GONE
            coverView.visibility = View.GONE
        }else {

            if (progressBar.visibility== View.GONE) {
                progressBar.visibility = View.VISIBLE
            }
            if (coverView.visibility == View.GONE) {
                coverView.visibility = View.VISIBLE
            }
        }

    }
}
