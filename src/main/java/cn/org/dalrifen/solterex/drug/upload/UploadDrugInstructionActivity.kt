/*
 * Lets the user upload proof for a drug's instruction leaflet and submit it with the approval and
 * revision dates. Drug details load once from the params' typeId, and a null body leaves the page
 * unfilled so that submit does nothing. The user picks either a PDF or up to nine pictures, and
 * each pick clears the other kind. Every file starts uploading as soon as it is picked; the
 * uploading counter tracks unfinished uploads, and each success adds an entry to vouchers. submit
 * goes ahead only when the details are loaded, no upload is still running and at least one voucher
 * exists.
 */
package cn.org.dalrifen.solterex.drug.upload

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiClient
import app.adapter.LocalFileAdapter
import app.adapter2.BaseListAdapter
import app.device.ApiResponse2
import app.presenter.ApiObserver
import app.route.RouteHelper
import app.route.Router
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActivityUploadDrugInstructionBinding
import cn.org.dalrifen.solterex.drug.inventory.LongHolder
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import cn.org.dalrifen.solterex.view.activity.PhotoPickActivity
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile
import com.alibaba.android.arouter.facade.annotation.Route
import upload.QiniuUploader
import java.util.Calendar
import java.util.Locale

/**
 * 上传药品说明书（路由 /app/uploaderDrugSpecification）：读出药品的默认信息，用户选 PDF 或图片作为凭证，
 * 填批准日期和最新修改日期后提交；成功后清单里该药品标为已上传。
 */
@Route(path = "/app/uploaderDrugSpecification")
class UploadDrugInstructionActivity :
    BaseBindingActivity<ActivityUploadDrugInstructionBinding>(ActivityUploadDrugInstructionBinding::inflate) {

    /**
     * Read from the launching intent in initView; its typeId is used for the details request, as
     * the fallback medId and in the success event.
     */
    private var params: UploadDrugInstructionParams? = null
    private var info: UploadDrugInfoBean? = null
    /**
     * Cap on real picture cells; the picker is asked for 9 minus the pictures already held.
     */
    private val maxPictures = 9
    /**
     * Shared with LocalFileAdapter, which shows it directly: the real files, followed by one
     * empty-path add cell only while fewer than maxPictures are held.
     */
    private val pictures = mutableListOf<LocalFile>()
    /** Uploaded vouchers in pick order; a PDF and pictures are never mixed. */
    private val vouchers = mutableListOf<UploadFileBean>()
    /**
     * Set by onPdfPicked and cleared by removePdf; openPdf uses the local uri, and pdfName is how
     * removePdf finds that file's voucher.
     */
    private var pdfUri: Uri? = null
    private var pdfName: String? = null
    /**
     * Incremented before each upload starts, and decremented on its success or error callback or
     * when it fails to start; submit refuses while it is above 0.
     */
    private var uploading = 0

    /**
     * Read by the upload callbacks' getCancelled, which may run off the main thread.
     */
    @Volatile
    private var destroyed = false

    /**
     * Both PDF and success views start hidden; the grid is set up before the details request so
     * the add cell is already there.
     */
    override fun initView() {
        super.initView()
        params = RouteHelper.getParams<UploadDrugInstructionParams>(intent)
        binding.layoutTitle.setOnLeftClickListener { finish() }
        binding.groupPdf.visibility = View.GONE
        binding.clSuccess.visibility = View.GONE
        binding.ivUpload.setOnClickListener { chooseUploadType() }
        binding.tvUploadProof.setOnClickListener { chooseUploadType() }
        binding.ivDeletePdf.setOnClickListener { removePdf() }
        binding.tvPdf.setOnClickListener { openPdf() }
        binding.ivRatifyDate.setOnClickListener { DateInstructionTipDialog(this).showWindow(it) }
        binding.etRatifyDate.setOnClickListener { pickDate(binding.etRatifyDate) }
        binding.etLatestDate.setOnClickListener { pickDate(binding.etLatestDate) }
        binding.tvUpload.setOnClickListener { submit() }
        setupPictureGrid()
        loadInfo()
    }

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    private fun loadInfo() {
        autoCompose(ApiClient.getInstance().contentService.getRewardCollectInfo(UploadDrugInstructionBody(params?.typeId)))
            .subscribe(object : ApiObserver<ApiResponse2<UploadDrugInfoBean>>() {
                override fun onSuccess(t: ApiResponse2<UploadDrugInfoBean>) {
                    bindInfo(t.body)
                }

                // On failure info stays null, so the page keeps its empty fields and submit
                // returns at once.
                override fun onFailure(errInfo: String, code: Int) {
                    showToast(errInfo)
                }
            })
    }

    /**
     * The approval number is prefilled into an editable field; submit falls back to this
     * approveCode if the user clears it.
     */
    private fun bindInfo(data: UploadDrugInfoBean?) {
        info = data ?: return
        binding.tvDrugName.text = data.showName
        binding.tvCompany.text = data.company
        binding.etRatifyNumber.text = data.approveCode
        binding.tvYiMi.text = data.jmNumRemark
        binding.tvYiMi.visibility = if (data.jmNumRemark.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvHint.text = data.remark
        binding.ivPoster.loadImage(data.imgUrl)
        binding.tvRule.setOnClickListener { Router.openUrl(data.ruleUrl) }
    }

    /** 0 picks a PDF, 1 picks pictures, as the dialog reports. */
    private fun chooseUploadType() {
        UploadDialog { type -> skipToAlbumWithPermissionCheck(type) }.show(supportFragmentManager, "upload")
    }

    /**
     * 0 opens the system picker for openable PDFs, answered under UPLOAD_REQUEST_CODE; any other
     * value opens PhotoPickActivity for the free slots.
     */
    fun skipToAlbum(albumType: Int) {
        if (albumType == 0) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("application/pdf")
                .addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, UploadCodes.UPLOAD_REQUEST_CODE)
        } else {
            // The empty-path add cell is not counted, so 4 pictures plus the add cell give 4 used
            // and 9 − 4 = 5 to pick.
            val used = pictures.count { !it.path.isNullOrEmpty() }
            PhotoPickActivity.start(this, maxPictures - used, 1, true, true, false)
        }
    }

    /**
     * Denial and "never ask again" both end in the same permission toast.
     */
    fun onReadAlbumDenied() {
        showToast(R.string.check_permissions)
    }

    fun onReadAlbumNeverAsk() {
        showToast(R.string.check_permissions)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Also hands the grant results to the two-argument overload.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves pictures, PDF and vouchers unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            UploadCodes.UPLOAD_REQUEST_CODE -> data?.data?.let { onPdfPicked(it) }
            // A missing or empty "outputList" is ignored by addPictures.
            PhotoPickActivity.REQUEST_CODE -> addPictures(data?.getParcelableArrayListExtra("outputList"))
        }
    }

    private fun setupPictureGrid() {
        // The grid opens with only the add cell.
        pictures.add(LocalFile(""))
        val adapter = LocalFileAdapter(this, pictures, object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Only the add cell reacts to a tap; tapping a real picture does nothing here.
                if (pictures[position].path.isNullOrEmpty()) {
                    skipToAlbumWithPermissionCheck(1)
                }
            }
        })
        adapter.onRemoveListener = {
            // The adapter has already taken the file out of pictures (the same list) and keeps the
            // add cell; the vouchers of files no longer listed go with it.
            val names = pictures.map { it.displayName ?: it.path?.substringAfterLast('/') }
            vouchers.removeAll { it.fileName !in names }
            binding.rvImageList.adapter?.notifyDataSetChanged()
        }
        binding.rvImageList.layoutManager = GridLayoutManager(this, 3)
        binding.rvImageList.adapter = adapter
    }

    private fun addPictures(list: ArrayList<LocalFile>?) {
        if (list.isNullOrEmpty()) return
        // A PDF and pictures are exclusive vouchers.
        removePdf()
        // The add cell is taken out and put back at the end, for example 3 pictures plus the add
        // cell and 2 picked give 5 pictures plus the add cell, while 9 pictures leave no add cell.
        pictures.removeAll { it.path.isNullOrEmpty() }
        pictures.addAll(list)
        if (pictures.size < maxPictures) pictures.add(LocalFile(""))
        binding.rvImageList.adapter?.notifyDataSetChanged()
        // Only the newly picked files are uploaded; earlier ones keep their vouchers.
        list.forEach { uploadPicture(it) }
    }

    private fun uploadPicture(file: LocalFile) {
        val path = file.path ?: return
        // The voucher is added only on success with a non-empty URL, so a picture whose upload
        // fails stays in the grid with no voucher; fileType 1 marks a picture.
        val name = file.displayName ?: path.substringAfterLast('/')
        uploading++
        val started = QiniuUploader.get().uploadImage(path, callback { url ->
            vouchers.add(UploadFileBean(name, url, 1))
        })
        // A false return means no callback will come, so the counter is rolled back here.
        if (!started) {
            uploading--
            showToast(R.string.app_component_error_failed)
        }
    }

    private fun onPdfPicked(uri: Uri) {
        // Picking a PDF drops every picture and every voucher, and leaves just the add cell.
        pictures.clear()
        pictures.add(LocalFile(""))
        binding.rvImageList.adapter?.notifyDataSetChanged()
        vouchers.clear()
        // Falls back to "instruction.pdf" when the provider gives no display name; the voucher for
        // the PDF uses fileType 0.
        val name = queryName(uri) ?: "instruction.pdf"
        pdfUri = uri
        pdfName = name
        binding.tvPdf.text = name
        binding.groupPdf.visibility = View.VISIBLE
        uploading++
        val started = QiniuUploader.get().uploadFile(this, uri, name, callback { url ->
            vouchers.add(UploadFileBean(name, url, 0))
        })
        if (!started) {
            uploading--
            showToast(R.string.app_component_error_failed)
        }
    }

    private fun removePdf() {
        pdfUri = null
        // Only the voucher of this PDF's name and type is removed.
        pdfName?.let { name -> vouchers.removeAll { it.fileType == 0 && it.fileName == name } }
        pdfName = null
        binding.groupPdf.visibility = View.GONE
    }

    private fun openPdf() {
        val uri = pdfUri ?: return
        PdfDetailActivity.start(this, PdfDetailActivity.TYPE_URI, uri = uri, title = pdfName)
    }

    private fun queryName(uri: Uri): String? {
        // Any exception, or a cursor with no row, yields null; use closes the cursor.
        return runCatching {
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull()
    }

    /**
     * Wraps onUrl so both kinds of upload keep the uploading counter in step; an empty URL still
     * counts the upload as done but adds no voucher.
     */
    private fun callback(onUrl: (String) -> Unit): QiniuUploader.UploadCallback {
        return object : QiniuUploader.UploadCallbackAdapter() {
            override fun onSuccess(url: String?) {
                uploading--
                if (!url.isNullOrEmpty()) onUrl(url)
            }

            override fun onError(msg: String?) {
                uploading--
                showToast(msg)
            }

            /**
             * Once onDestroy has run, the upload is reported as cancelled.
             */
            override fun getCancelled(): Boolean = destroyed
        }
    }

    private fun pickDate(target: TextView) {
        val calendar = Calendar.getInstance()
        // The dialog opens on today; the month is 0-based, so month 0 and day 5 are written as
        // "-01-05", zero-padded to yyyy-MM-dd.
        DatePickerDialog(this, { _, year, month, day ->
            target.text = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun submit() {
        // The checks run in order: details loaded, no upload still running, at least one voucher.
        val data = info ?: return
        if (uploading > 0) {
            showToast(R.string.hint_file_upload)
            return
        }
        if (vouchers.isEmpty()) {
            showToast(R.string.upload_drug_voucher_empty)
            return
        }
        // Blank dates are sent as null; medId comes from the details when it parses as a number,
        // otherwise from typeId; vouchers is copied so later picks do not change the body.
        val body = UploadFileBody(
            approveCode = binding.etRatifyNumber.text?.toString().orEmpty().ifEmpty { data.approveCode.orEmpty() },
            authTime = binding.etRatifyDate.text?.toString()?.takeIf { it.isNotBlank() },
            drugUpdateTime = binding.etLatestDate.text?.toString()?.takeIf { it.isNotBlank() },
            medId = data.medId?.toLongOrNull() ?: params?.typeId,
            voucherFile = ArrayList(vouchers)
        )
        showProgressDlg()
        autoCompose(ApiClient.getInstance().contentService.uploadReward(body))
            .subscribe(object : ApiObserver<ApiResponse2<String>>() {
                override fun hideLoading() {
                    // Closes the progress dialog opened just before the request.
                    closeProgressDlg()
                }

                override fun onSuccess(t: ApiResponse2<String>) {
                    binding.clSuccess.visibility = View.VISIBLE
                    // Listeners for LongHolder receive this drug's typeId.
                    EventBusHelper.post(LongHolder(params?.typeId))
                }

                override fun onFailure(errInfo: String, code: Int) {
                    showToast(errInfo)
                }
            })
    }

    companion object {
        /**
         * Fills the caller's intent for this page; the caller starts it.
         */
        @JvmStatic
        fun setIntent(context: Context, intent: Intent, params: UploadDrugInstructionParams): Intent {
            intent.setClass(context, UploadDrugInstructionActivity::class.java)
            return RouteHelper.putParcelableParams(intent, params)
        }

        /**
         * Fills the intent exactly as setIntent does and returns it; the activity is not started
         * here.
         */
        @JvmStatic
        fun start(context: Context, intent: Intent, params: UploadDrugInstructionParams): Intent {
            return setIntent(context, intent, params)
        }
    }
}
