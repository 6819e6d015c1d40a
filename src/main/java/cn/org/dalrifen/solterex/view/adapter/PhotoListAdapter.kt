/*
 * Shows a grid of local photos for picking, with an optional camera cell at position 0, and keeps
 * the picked photos in selectImages in pick order. bindData marks a picture cell as picked by
 * comparing paths, shows its 1-based pick number, and dims unpicked cells once maxCount is
 * reached. changeCheckboxState toggles one photo and chooses between a full refresh and a ranged
 * refresh, using position bounds it keeps across calls. onCreateViewHolder makes every cell a
 * square.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils

// 图片选择器列表adapter
class PhotoListAdapter(
    private val context: Context,
    private val maxCount: Int,
    private val columnCount: Int = 1,
    private val showCamera: Boolean = true,
    enabled: Boolean = true,
     private val photos:List<LocalFile>,listener: BaseListAdapterKT.BaseListItemClickListener? = null):BaseListAdapterKT<LocalFile>(photos,0,listener) {
    companion object {
        const val MODE_MULTIPLE = 1
        const val MODE_SINGLE = 2
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }

    //选中的图片
    var selectImages = ArrayList<LocalFile>()

    /**
     * Replaces the selection with the given list's contents, or clears it on null or empty, then
     * redraws every cell.
     */
    fun bindSelectImages(list: ArrayList<LocalFile>?) {
        selectImages.clear()
        if (!list.isNullOrEmpty()) {
            selectImages.addAll(list)
        }
        notifyDataSetChanged()
    }

    // 上次选择的item范围
    private var minSelectedPosition = 0
    /**
     * 0 doubles as the unset value, so the next call forgets a pick made at position 0.
     */
    private var maxSelectedPosition = 0

    // 图片ImageView的边长
    private val itemSize = (ScreenUtils.getScreenWidth(context) - getDp(5) * 3) / 4

    init {
          setMultiTypeDelegate(object :MultiTypeDelegate<LocalFile>(){
              override fun getItemType(t: LocalFile, position: Int): Int {
                  // With showCamera off, position 0 is a picture too.
                  return if (showCamera && position == 0) TYPE_CAMERA else TYPE_PICTURE
              }
          }.apply {
              registerItemType(TYPE_CAMERA, R.layout.item_photo_select_camera)
              registerItemType(TYPE_PICTURE, R.layout.item_photo_pick)
          })
    }

    override fun bindData(
        holder: BaseListAdapterKT<LocalFile>.BaseListVH,
        viewType: Int,
        position: Int
    ) {
        when(getItemViewType(position)){
            TYPE_PICTURE->{
                val imageView=holder.retrieveView(R.id.iv_photo) as ImageView
                val checkBox = holder.retrieveView(R.id.tv_check) as TextView
                val image = photos.get(position)
                imageView.load(image.path, placeholderRes = R.drawable.image_placeholder)
                // 判断图片是否被选中
                var isSelected = false
                // Picked state is matched by path, not by object identity, so a different
                // LocalFile for the same file still counts as picked.
                for (i in selectImages) {
                    if (i.path == image.path) {
                        isSelected = true
                        break
                    }
                }
                var selectedImage: LocalFile? = null
                for (item in selectImages)
                    if (item.path == image.path) {
                        selectedImage = item
                        break
                    }
                if (isSelected) {
                    checkBox.isSelected = true
                    image.isSelected = true
                    imageView.setColorFilter(ContextCompat.getColor(context, R.color.transparent))
                    // The number is the photo's 1-based place in pick order; the third photo
                    // picked shows "3".
                    checkBox.text = (selectImages.indexOf(selectedImage!!) + 1).toString()
                } else {
                    checkBox.isSelected = false
                    image.isSelected = false
                    // Once the limit is reached, every unpicked cell gets the transparent60_white
                    // overlay.
                    imageView.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            if (selectImages.size == maxCount) R.color.transparent60_white else R.color.transparent
                        )
                    )
                    checkBox.text = ""
                }
            }
        }

    }

    // 改变图片选中状态
    fun changeCheckboxState(image: LocalFile, position: Int) {
        // 更新上次选择的position范围
        minSelectedPosition = if (minSelectedPosition == 0) position else minSelectedPosition.coerceAtMost(position)
        // Apart from the 0 case, the bounds only widen across calls, so each ranged refresh covers
        // every position touched since the first pick.
        maxSelectedPosition = if (maxSelectedPosition == 0) position else maxSelectedPosition.coerceAtLeast(position)
        val selectedCount = selectImages.size
        var isFound = false
        var i = 0
        // Removal exits the loop at once, so the iterator is not used after the list changes.
        for (item in selectImages) {
            if (item.path == image.path) {
                isFound = true
                selectImages.removeAt(i)
                break
            }
            i++
        }
        if (!isFound) {
            selectImages.add(image)
        }
        // Crossing maxCount in either direction changes the overlay on every unpicked cell, so all
        // cells redraw; e.g. with maxCount 9, going from 9 to 8 or from 8 to 9.
        val newSelectedCount = selectImages.size
        // 判断是否需要notifyDataSetChanged以更新其它已选位置
        if (selectedCount == maxCount && newSelectedCount == maxCount - 1
            || selectedCount == maxCount - 1 && newSelectedCount == maxCount
        ) {
            // 图片选择由最大值少于最大，也要notifyDataSetChanged，其他可选图片
            notifyDataSetChanged()
        } else {
            // 只在上次选择的position范围内更新选中状态
            if (minSelectedPosition == maxSelectedPosition) {
                notifyItemChanged(position)
            } else {
                // For bounds 2 and 5 this refreshes 4 items starting at 2, which also redraws pick
                // numbers that shifted after a removal.
                notifyItemRangeChanged(
                    minSelectedPosition,
                    maxSelectedPosition - minSelectedPosition + 1
                )
            }
        }
    }

    /**
     * Forces each cell into an itemSize square, overriding the inflated layout's size.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListAdapterKT<LocalFile>.BaseListVH {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        val params = viewHolder.itemView.layoutParams
        params.width = itemSize
        params.height = itemSize
        return viewHolder
    }
}
