/*
 * Shows the detail of one submitted upload. It reads an UploadDetailParams from the intent,
 * requests the detail by its typeId, and fills the screen when the response arrives. Text fields
 * are set directly. The voucher files become either a single tappable pdf name or a three-column
 * image grid that opens a preview. An audit feedback line with a red prefix chosen by status
 * appears only when feedback text is present. params must be set in initData before loadDetail
 * runs, because the request reads its typeId.
 */
package cn.org.dalrifen.solterex.drug.uploadDetail

import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import api.ApiClient
import ext.dpToPxInt
import ext.getResColor
import app.color.setGone
import app.color.setVisibleOrGone
import app.color.whenNotEmpty
import app.device.ApiResponse2
import app.gallery.ScreenUtils
import app.presenter.ApiCallback
import app.route.IntentExtras
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActivityUploadDrugDetailBinding
import app.databinding.ScrollContentBinding
import cn.org.dalrifen.solterex.drug.upload.PdfDetailActivity
import cn.org.dalrifen.solterex.drug.upload.UploadFileBean
import cn.org.dalrifen.solterex.module.photoview.PreviewActivity
import cn.org.dalrifen.solterex.utils.loadLegacy
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * @description: 提交详情
 */
@Route(path = "/app/uploadDetail")
class UploadDetailActivity : BaseBindingActivity<ActivityUploadDrugDetailBinding>(ActivityUploadDrugDetailBinding::inflate) {
    /**
     * Null when the intent carries neither form of the parameter; the request then goes out with a
     * null typeId.
     */
    private var params: UploadDetailParams? = null

    override fun initData() {
        // Tries the IntentExtras helper first, then falls back to a plain "params" extra cast to
        // the type.
        params = with(IntentExtras) { intent.getParcelableParam<UploadDetailParams>() }
            ?: intent.getParcelableExtra<Parcelable>("params") as? UploadDetailParams

        setSuccessViewWithParent(binding.clContent)
        binding.layoutTitle.setOnLeftClickListener {
            finish()
        }

        loadDetail()
    }

    private fun loadDetail() {
        bindToLifecycle(ApiClient.getInstance().getContentService().getRewardCollectDetail(UploadDetailBody(params?.typeId)))
            .subscribe(object : ApiCallback<ApiResponse2<UploadDetailBean>>(6, this@UploadDetailActivity) {
                override fun onSuccess(t: ApiResponse2<UploadDetailBean>) {
                    hideLoading()
                    // A missing body returns without touching the views, so the loading state is
                    // hidden but the fields stay empty.
                    onDetailLoaded(t.body ?: return)
                }
            })
    }

    private fun onDetailLoaded(it: UploadDetailBean) {
        binding.tvName.text = it.title
        binding.tvDate.text = it.createTime
        binding.ivType.loadLegacy(
            it.imgUrl
        )
        binding.tvDrugName.text = it.showName
        binding.tvCompanyName.text = it.company
        binding.tvRatifyText.text = it.approveCode
        // Missing dates show the placeholder text instead of an empty field.
        binding.tvRatifyDateText.text = it.authTime ?: "未上传"
        binding.tvLatestDateText.text = it.drugUpdateTime ?: "未上传"
        loadVoucherFiles(it.voucherFile)

        showAuditFeedback(it.status, it.auditFeedback)
    }

    private fun loadVoucherFiles(voucherFiles: ArrayList<UploadFileBean>?) {
        voucherFiles.whenNotEmpty { files ->
            val bean = files[0]
            // Only the first file's type decides the layout. With fileType 0 the pdf group shows
            // that one file alone. Any other value sends the whole list to the grid.
            if (bean.fileType == 0) {
                binding.groupPdf.setVisibleOrGone(true)
                binding.tvPdf.text = bean.fileName
                binding.tvPdf.setOnClickListener {
                    PdfDetailActivity.start(
                        this,
                        1,
                        url = bean.url,
                    )
                }
            } else {
                binding.rvImageList.setVisibleOrGone(true)
                // The url list is built once so the preview gets every image plus the tapped
                // index; for example, index 2 opens the third url.
                val list =
                    ArrayList(files.map { it.url })
                binding.rvImageList.layoutManager = GridLayoutManager(this, 3)
                binding.rvImageList.adapter = ImageAdapter(binding.rvImageList, files) {
                    PreviewActivity.launch(binding.rvImageList.context, list, it)
                }
            }
        }
    }

    class ImageAdapter(listView: RecyclerView, list: List<UploadFileBean>, onItemClick: (Int) -> Unit) :
        BaseListAdapter<UploadFileBean>(list, R.layout.item_detail_image, onItemClick) {
        /**
         * Leaves 76dp of horizontal space and splits the rest three ways: a 1080px screen at 3x
         * density gives (1080 - 228) / 3 = 284px square cells.
         */
        private val itemSize = (ScreenUtils.getScreenWidth(listView.context) - dpToPxInt(76)) / 3

        override fun convert(holder: BaseViewHolder, pos: Int, viewType: Int) {
            // With a header attached, adapter position 1 is the first data item, so one is
            // subtracted before indexing data.
            var pos2 = pos
            if (getHeaderView() != null) {
                pos2 -= 1
            }
            val data = data[pos2]
            data.run {
                holder.getView<ImageView>(R.id.image).loadLegacy(
                    url,
                    itemSize,
                    itemSize
                )
            }
        }
    }

    /**
     * Builds a standalone view from the scroll content layout, with the grey background and the
     * upload title; this method does not attach it anywhere.
     */
    fun createToolbar(): View = View.inflate(this,
        R.layout.layout_scroll_content, null).apply {
        val binding = ScrollContentBinding.bind(this)
        binding.content.setBackgroundColor(getResColor(R.color.grey_f6f8fb))
        binding.title.setText(R.string.title_upload)
    }

    private fun showAuditFeedback(status: Int?, auditFeedback: String?) {
        // Null or blank feedback hides the hint and returns before any prefix or span is built.
        if (auditFeedback == null || auditFeedback.isBlank()) {
            setGone(binding.tvHint)
            return
        }

        // 创建SpannableStringBuilder便于拼接富文本
        val builder = SpannableStringBuilder()

        // 设置前缀文本
        val prefixText = when (status) {
            3 -> "审核反馈: "

            2 -> "*  "

            else -> ""
        }

        builder.append(prefixText)
        // 设置前缀颜色为红色
        builder.setSpan(
            ForegroundColorSpan(getResColor(R.color.red_e9525b)),
            0,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 添加原文
        builder.append(auditFeedback)

        // 设置到TextView
        binding.tvHint.text = builder
    }
}
