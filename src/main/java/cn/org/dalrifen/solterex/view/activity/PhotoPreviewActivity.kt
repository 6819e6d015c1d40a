/*
 * Full-screen pager preview of a list of LocalFile images, with a strip of thumbnails below it,
 * where the user can mark each image as selected or not. The launch intent carries the list and a
 * start position. The pager and the thumbnail list both route position changes through
 * setCurrentPosition, which keeps the highlighted thumbnail, the scroll offset and the index badge
 * in step. The selected files go back to the caller in EXTRA_OUTPUT_LIST, with result 10002 from
 * the confirm button and RESULT_OK from back.
 */
package cn.org.dalrifen.solterex.view.activity

import ranges.RangeUtils
import app.adapter2.BaseListAdapter
import ext.dpToPxInt
import app.color.setVisibleOrGone
import cn.org.dalrifen.solterex.databinding.ActivityPhotoPreviewBinding
import app.decoration2.LinearDividerDecoration
import app.gallery.ScreenUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.RecyclerViewUtils
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.adapter.PhotoPreviewPagerAdapter
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile

open class PhotoPreviewActivity : BaseActivity() {
    companion object {
        const val REQUEST_CODE_PREVIEW = 0x44
        const val EXTRA_PREVIEW_SELECT_LIST = "previewSelectList"
        const val EXTRA_OUTPUT_LIST = "outputList"
        const val EXTRA_POSITION = "position"

        fun start(
            context: Activity,
            position: Int,
            selectImages: List<LocalFile>
        ) {
            context.startActivityForResult(
                createIntent(context, position, selectImages),
                REQUEST_CODE_PREVIEW
            )
        }

        /**
         * clazz lets subclasses such as PhotoOnlyPreviewActivity reuse the same extras while
         * launching their own class.
         */
        fun createIntent(
            context: Activity,
            position: Int,
            selectImages: List<LocalFile>,
            clazz: Class<*> = PhotoPreviewActivity::class.java
        ): Intent =
            Intent(context, clazz).apply {
                putExtra(
                    EXTRA_POSITION, position
                )
                putParcelableArrayListExtra(
                    EXTRA_PREVIEW_SELECT_LIST,
                    selectImages as ArrayList<LocalFile>
                )
            }
    }

    protected lateinit var binding: ActivityPhotoPreviewBinding
    /**
     * Running count of selected images, shown in the confirm button and clamped to 0..list size.
     */
    protected var selectedCount = 0
    /**
     * Thumbnail edge length in pixels, set in setupPreview and used for item size and for
     * centring.
     */
    private var itemSize = 0
    private var currentPosition = 0
    private var selectedImages = arrayListOf<LocalFile>()

    @SuppressLint("SetTextI18n")
    open fun initSelectViews(tvIndex: TextView, tvSelectedNum: TextView) {
        // Falls back to 1 when no position extra was passed, so the preview would then open on the
        // second image.
        currentPosition = intent.getIntExtra(EXTRA_POSITION, 1)
        selectedCount = selectedImages.size
        // Positions are 0-based, and the badge shows them 1-based.
        tvIndex.text = "${currentPosition + 1}"
        tvIndex.isSelected = true
        tvIndex.setOnClickListener {
            tvIndex.isSelected = !tvIndex.isSelected
            // The badge still toggles visually on an empty list, but there is no item to update.
            if (selectedImages.isEmpty()) {
                return@setOnClickListener
            }
            selectedImages[currentPosition].isSelected = tvIndex.isSelected
            binding.rvPreview.adapter?.notifyItemChanged(currentPosition)
            if (tvIndex.isSelected) {
                // Clamped so repeated toggles cannot exceed the list size; for example, with 3
                // images and a count of 3, ++ gives 4, which is clamped back to 3.
                selectedCount = RangeUtils.coerceAtMost(++selectedCount, selectedImages.size)
                updateIndexText()
            } else {
                selectedCount = RangeUtils.coerceAtLeast(--selectedCount, 0)
                tvIndex.text = ""
            }

            // The string resource is a format that takes the count, e.g. a confirm label with the
            // number 2.
            tvSelectedNum.text = String.format(getString(R.string.phone_picker_confirm_with_num), selectedCount)
            tvSelectedNum.isEnabled = selectedCount != 0
        }

        tvSelectedNum.text = String.format(getString(R.string.phone_picker_confirm_with_num), selectedCount)
        tvSelectedNum.isEnabled = true
        tvSelectedNum.setOnClickListener {
            val intent = Intent()
            val outputList = selectedImages.filterTo(ArrayList()) { it.isSelected }
            intent.putParcelableArrayListExtra(
                EXTRA_OUTPUT_LIST,
                outputList
            )
            // Uses the custom code 10002 rather than RESULT_OK, so the caller can tell a confirm
            // apart from a back press.
            setResult(10002, intent)
            finish()
        }

    }

    open fun setBarVisible(tvIndex: TextView, tvSelectedNum: TextView, visible: Boolean) {
        tvIndex.setVisibleOrGone(visible)
        tvSelectedNum.setVisibleOrGone(visible)
    }

    override fun initView() {
        binding = ActivityPhotoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Must be read before initSelectViews, which uses the list size for selectedCount.
        selectedImages =
            intent.getParcelableArrayListExtra(EXTRA_PREVIEW_SELECT_LIST) ?: arrayListOf()
        initSelectViews(tvIndex = binding.tvIndex, tvSelectedNum = binding.tvSelectedNum)

        // Runs after initSelectViews because the pager's start page uses the currentPosition set
        // there.
        setupPreview()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val intent = Intent()
        // Back still returns the currently selected files, with RESULT_OK.
        val outputList = selectedImages.filterTo(ArrayList()) { it.isSelected }
        intent.putParcelableArrayListExtra(
            EXTRA_OUTPUT_LIST, outputList
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Tapping the image toggles the content area and the top bar together.
     */
    fun onImgClick(view: View?) {
        val show = !binding.glContent.isVisible
        binding.glContent.setVisibleOrGone(show)
        setBarVisible(binding.tvIndex, binding.tvSelectedNum, show)
    }
    
    /**
     * Shows the ordinal of the current image among the selected ones. It counts the unselected
     * images at indices 0..currentPosition and subtracts that from currentPosition + 1. For
     * example, with [selected, unselected, selected] at position 2, one image is unselected, so
     * the badge shows 3 - 1 = 2.
     */
    fun updateIndexText() {
        if (selectedImages.isNullOrEmpty()) {
            return
        }

        var selectedIndex = 0
        for (index in selectedImages.indices) {
            val localFile = selectedImages[index]
            if (index == currentPosition + 1) {
                break
            }

            if (!localFile.isSelected) {
                selectedIndex++
            }
        }

        binding.tvIndex.text = "${currentPosition + 1 - selectedIndex}"
    }

    /**
     * Both the old and the new thumbnail are rebound so that the highlight moves. The scroll
     * offset centres the item; with a view 1080 px wide and itemSize 216, the offset is (1080 -
     * 216) / 2 = 432.
     */
    private fun setCurrentPosition(position: Int) {
        val lastPosition = currentPosition
        currentPosition = position
        val recyclerView = binding.rvPreview
        recyclerView.adapter?.run {
            notifyItemChanged(lastPosition)
            notifyItemChanged(position)
        }
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            position,
            (recyclerView.width - itemSize) / 2
        )
        updateSelectState()
    }

    /**
     * The cover is inverted: it shows on images that are not selected.
     */
    open fun setCoverVisible(coverView: View, visible: Boolean) {
        coverView.setVisibleOrGone(!visible)
    }

    private fun setupPreview() {
        // With no images, neither adapter is attached.
        if (selectedImages.isNullOrEmpty()) {
            return
        }

        // Five thumbnails fit across the screen width.
        itemSize = ScreenUtils.getScreenWidth(this) / 5
        binding.rvPreview.apply {
            layoutManager = LinearLayoutManager(this@PhotoPreviewActivity, RecyclerView.HORIZONTAL, false)

            RecyclerViewUtils.disableItemAnimations(this)
            
            addItemDecoration(
                LinearDividerDecoration.Builder(this@PhotoPreviewActivity)
                    .setDividerSize(10.dpToPxInt())
                    .setColorRes(R.color.transparent)
                    .setFilter { parent, view ->
                        val childAdapterPosition = parent.getChildAdapterPosition(view)
                        // Only draws the divider for children at real data positions.
                        childAdapterPosition > -1 && childAdapterPosition < selectedImages.size
                    }
                    .build()
            )

            adapter = object : BaseListAdapter<LocalFile>(
                selectedImages,
                R.layout.item_photo_preview,
                object : BaseListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // Also moves the pager; when the page actually changes, its page listener
                        // calls setCurrentPosition again.
                        setCurrentPosition(position)
                        binding.previewPager.setCurrentItem(position, true)
                    }
                }
            ) {
                override fun convert(holder: BaseListAdapter<LocalFile>.BaseViewHolder, dataType: Int, position: Int) {
                    holder.itemView.layoutParams.width = itemSize
                    holder.itemView.layoutParams.height = itemSize
                    val localFile = selectedImages[position]
                    val imageView = holder.getView<ImageView>(R.id.image)
                    imageView.load(
                        localFile.path,
                        width = itemSize,
                        height = itemSize,
                        placeholderRes = R.drawable.transparent_drawable
                    )
                    // Highlights only the thumbnail at currentPosition, which is why
                    // setCurrentPosition rebinds the old and new items.
                    imageView.isSelected = position == currentPosition
                    setCoverVisible(holder.getView(R.id.cover), localFile.isSelected)
                }
            }
        }

        binding.previewPager.adapter = PhotoPreviewPagerAdapter(this, selectedImages)
        // The listener is added afterwards, so this first jump does not run setCurrentPosition or
        // scroll the thumbnails.
        binding.previewPager.setCurrentItem(currentPosition)
        binding.previewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setCurrentPosition(position)
            }
        })
    }

    /**
     * Syncs the badge with the current image's flag: it shows the selected ordinal, or blank when
     * the image is unselected.
     */
    open fun updateSelectState() {
        binding.tvIndex.apply {
            isSelected = selectedImages[currentPosition].isSelected
            if (isSelected) {
                updateIndexText()
            } else {
                text = ""
            }
        }
    }
}
