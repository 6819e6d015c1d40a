/*
 * Shows one formula feedback record. initView reads the route parameters and calls loadDetail,
 * which requests the detail by feedback id. On success, bindDetail fills the text fields, the type
 * image and the optional review hint. bindPictures splits the comma-separated picture string and
 * hands it to setupPhotoGrid, which builds a three-column grid; tapping a cell opens the preview
 * at that position.
 */
package cn.org.dalrifen.solterex.formula.detail

import app.adapter2.BaseListAdapter
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.module.photoview.PreviewActivity
import cn.org.dalrifen.solterex.utils.loadLegacy
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import cn.org.dalrifen.solterex.databinding.ActivityFormulaFeedbackDetailBinding
import app.databinding.ScrollContentBinding
import ext.dpToPxInt
import ext.getResColor
import app.color.setVisible
import app.color.setVisibleOrGone
import app.color.whenNotEmpty
import app.presenter.ApiCallback
import app.device.ApiResponse2
import app.route.RouteHelper
import app.gallery.ScreenUtils

@Route(path = "/app/formulaFeedBackDetail")
class FeedbackDetailActivity :
    BaseBindingActivity<ActivityFormulaFeedbackDetailBinding>(ActivityFormulaFeedbackDetailBinding::inflate) {

    @JvmField
    var params: FeedbackDetailParams? = null

    override fun initView() {
        // Route JSON first, then the "params" parcelable extra
        params = RouteHelper.getParams<FeedbackDetailParams>(intent)
        setSuccessViewWithParent(binding.clContent)
        binding.layoutTitle.setOnLeftClickListener { finish() }

        loadDetail()
    }

    private fun loadDetail() {
        // If params is null, the request body carries a null feedbackId, and the request is still
        // sent.
        bindToLifecycle(
            ApiClient.getInstance().getContentService()
                .getFeedbackDetail(
                    FeedbackDetailBody(
                        params?.feedbackId
                    )
                )
        ).subscribe(object : ApiCallback<ApiResponse2<FeedbackDetailBean>>(6, this@FeedbackDetailActivity) {
            override fun onSuccess(response: ApiResponse2<FeedbackDetailBean>) {
                hideLoading()
                // A null body returns after hideLoading, so the views keep their layout defaults.
                bindDetail(response.body ?: return)
            }
        })
    }

    /**
     * 显示详情
     */
    fun bindDetail(data: FeedbackDetailBean) {
        val binding = binding
        binding.tvName.text = data.formulaName
        binding.tvDate.text = data.feedbackTime
        binding.tvFeedback.text = data.content
        binding.ivType.loadLegacy(data.imgUrl)
        bindPictures(data.pics)

        binding.tvHint.text = data.reviewComment
        // The hint's visibility follows the same non-blank test as its text, so a null or blank
        // reviewComment never leaves an empty hint box.
        binding.tvHint.setVisibleOrGone(!data.reviewComment.isNullOrBlank())
    }

    fun bindPictures(pictures: String?) {
        pictures?.takeIf { it.isNotBlank() }?.let { content ->
            val photos = content.split(",")
            photos.whenNotEmpty {
                setupPhotoGrid(photos, it)
            }
        }
    }

    /**
     * 显示图片列表
     */
    private fun setupPhotoGrid(photos: List<String>, items: List<String>) {
        binding.rvImageList.run {
            setVisible(binding.groupImg)
            layoutManager = GridLayoutManager(this@FeedbackDetailActivity, 3)
            // photos and items are the same list here, so a tapped grid position indexes straight
            // into the list given to the preview.
            adapter = PhotoAdapter(this, items, next = { position: Int ->
                PreviewActivity.launch(context, photos, position)
            })
        }
    }

    /**
     * The background colour and title are set on the inflated view, and the view is returned
     * without being attached here.
     */
    fun createContentView(): View {
        val content = View.inflate(this, R.layout.scroll_content, null)
        val contentBinding = ScrollContentBinding.bind(content)
        contentBinding.run {
            content.setBackgroundColor(getResColor(R.color.activity_background))
            title.setText(R.string.formula_feedback_detail_description)
        }
        return content
    }

    /**
     * Three-column grid; each cell is (screen width - 76dp) / 3 wide and high.
     */
    class PhotoAdapter(
        view: RecyclerView,
        data: List<String>,
        next: (Int) -> Unit,
    ) : BaseListAdapter<String>(data, R.layout.formula_feedback_image_grid, next) {

        /**
         * Computed once per adapter. For example, on a 1080px-wide screen at density 3, 76dp is
         * 228px, giving (1080 - 228) / 3 = 284px per cell.
         */
        @JvmField
        val itemSize = (ScreenUtils.getScreenWidth(view.context) - 76.dpToPxInt()) / 3

        override fun convert(holder: BaseViewHolder, position: Int, type: Int) {
            // When a header view exists it takes position 0, so data indices are shifted back by
            // one.
            val dataIndex = if (getHeaderView() == null) position else position - 1
            holder.getView<ImageView>(R.id.image)
                .loadLegacy(data[dataIndex], itemSize, itemSize)
        }
    }
}
