/*
 * Shows a grid of local photos, with a camera cell at position 0 when showCamera is set, and keeps
 * the chosen photos in selectedPhotos, an ordered list matched by path. toggleImage adds or
 * removes a photo, then picks the narrowest refresh that still redraws the affected cells. convert
 * reads selectedPhotos on each bind to draw the pick number and the tint, and writes the result
 * into LocalFile.isSelected. replaceSelectedPhotos swaps the whole selection and redraws
 * everything.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import ext.dpToPxInt
import app.gallery.ScreenUtils
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile

class ImagePickerAdapter(
    private val context: Context,
    private val maxSelectable: Int,
    private val columns: Int = 1,
    private val showCamera: Boolean = true,
    includeOriginal: Boolean = true,
    private val photos: List<LocalFile>,
    itemClickListener: BaseListAdapter.OnItemClickListener? = null
) : BaseListAdapter<LocalFile>(photos, 0, itemClickListener) {

    /**
     * Order of picking matters: index + 1 is the number drawn on a cell, and size compared with
     * maxSelectable decides how unselected cells are tinted.
     */
    var selectedPhotos: ArrayList<LocalFile> = ArrayList()
    /**
     * Lowest and highest positions toggled so far, used to widen the refresh in toggleImage. A
     * value of 0 means unset.
     */
    private var rangeStart = 0
    private var rangeEnd = 0

    private var itemWidth: Int = 0

    init {
        val multiTypeDelegate = object :
            MultiTypeDelegate<LocalFile>() {
            override fun getItemType(t: LocalFile, position: Int): Int {
                // Only position 0, and only when showCamera is true, is the camera cell. Every
                // other position is a photo.
                return if (showCamera && position == 0)
                    TYPE_CAMERA
                else
                    TYPE_IMAGE
            }
        }
        multiTypeDelegate.registerSingle(TYPE_CAMERA, R.layout.list_item_camera)
        multiTypeDelegate.registerSingle(TYPE_IMAGE, R.layout.list_item_photo)
        setMultiTypeDelegate(multiTypeDelegate)

        // four columns separated by three gaps
        itemWidth = (ScreenUtils.getScreenWidth(context) - 5.dpToPxInt() * 3) / 4
    }

    /**
     * Forces every cell, camera or photo, into a square of itemWidth. For example, on a 1080 px
     * screen where 5dp is 15 px, the width is (1080 - 45) / 4 = 258 px.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemWidth
        return holder
    }

    override fun convert(holder: BaseViewHolder, itemType: Int, position: Int) {
        // Only photo cells are bound; the camera cell keeps its layout as inflated.
        if (getItemViewType(position) == TYPE_IMAGE) {
            val photoImageView = holder.getView(R.id.iv_photo) as ImageView
            val selectedIndexView = holder.getView(R.id.tv_selected) as TextView
            val photo = photos[position]

            photoImageView.loadImage(photo.path,
                placeDrawable = R.mipmap.ic_pictures_no)

            // find the matching entry in the selected list
            val selectedPhoto = selectedPhotos.firstOrNull { it.path == photo.path }

            val isPhotoSelected = selectedPhoto != null

            selectedIndexView.isSelected = isPhotoSelected

            // Mirrors the computed state into the LocalFile itself, so its flag follows
            // selectedPhotos after each bind.
            photo.isSelected = isPhotoSelected

            if (isPhotoSelected) {
                photoImageView.setColorFilter(ContextCompat.getColor(context, R.color.textOn))
                // Shows the 1-based pick order: the second photo chosen shows "2".
                selectedIndexView.text = (selectedPhotos.indexOf(selectedPhoto) + 1).toString()
            } else {
                // An unselected photo gets the textSecondary tint only while the selection is
                // exactly at maxSelectable.
                photoImageView.setColorFilter(ContextCompat.getColor(context, if (selectedPhotos.size == maxSelectable)
                    R.color.textSecondary
                else
                    R.color.textOn))
                selectedIndexView.text = ""
            }
        }
    }

    /**
     * A null or empty argument just clears the selection. The entries are added to the existing
     * selectedPhotos list, which stays the same object.
     */
    fun replaceSelectedPhotos(newSelectedPhotos: ArrayList<LocalFile>?) {
        selectedPhotos.clear()

        if (!newSelectedPhotos.isNullOrEmpty()) {  // replace selected photos
            selectedPhotos.addAll(newSelectedPhotos)
        }
        notifyDataSetChanged()
    }

    fun toggleImage(image: LocalFile, position: Int) {
        // Widens the remembered span to include this position. Toggles at 7 and then 3 leave
        // rangeStart 3 and rangeEnd 7.
        rangeStart = if (rangeStart == 0) position
        else
            rangeStart.coerceAtMost(position)
        rangeEnd = if (rangeEnd == 0) position
        else
            rangeEnd.coerceAtLeast(position)

        // modify selection
        val prevSelectionCount = selectedPhotos.size

        // If a photo with the same path is already selected, the toggle removes it; otherwise it
        // appends the photo as the newest pick.
        val existingPhotoIndex = selectedPhotos.indexOfFirst { it -> it.path == image.path }
        if (existingPhotoIndex >= 0) {
            selectedPhotos.removeAt(existingPhotoIndex)
        } else {
            selectedPhotos.add(image)
        }

        val afterSelectionCount =  selectedPhotos.size

        // Crossing the limit in either direction (with max 9: 9→8 or 8→9) changes the tint of
        // every unselected cell, so all cells are redrawn.
        if (prevSelectionCount == maxSelectable && afterSelectionCount == maxSelectable - 1 || prevSelectionCount == maxSelectable - 1 && afterSelectionCount == maxSelectable) {
            notifyDataSetChanged()
        } else if (rangeStart == rangeEnd) {
            notifyItemChanged(position)
        } else {
            // Redraws the whole span of toggled positions, since removals renumber the other
            // picks. Toggles at 3 and 7 refresh 5 items starting at 3.
            notifyItemRangeChanged(rangeStart, rangeEnd - rangeStart + 1)
        }
    }

    companion object {
        const val TYPE_CAMERA: Int = 1
        const val TYPE_IMAGE: Int = 2
        const val MODE_SINGLE: Int = 1
        const val MODE_MULTI: Int = 2
    }
}
