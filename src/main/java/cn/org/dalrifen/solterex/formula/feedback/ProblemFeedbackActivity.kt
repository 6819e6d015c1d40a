/*
 * Lets the user write a problem report about a formula, attach up to five pictures and send it.
 * Parameters come as JSON from a route extra, or else as a parcelable extra. Picked pictures go
 * into a list that the grid adapter also reads, with an empty-path placeholder at the end while
 * there is room for more. Pictures upload one after another, each success starting the next, and
 * their URLs collect in uploadedUrls in that order. Submitting waits until uploadedCount catches
 * up with pickedCount, then sends the text and the URLs joined by commas.
 */
package cn.org.dalrifen.solterex.formula.feedback

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import app.adapter.LocalFileAdapter
import app.adapter2.BaseListAdapter
import api.ApiClient
import app.color.setVisibleOrGone
import app.device.ApiResponse2
import app.gallery.GridSpacingDecoration
import app.gallery.ScreenUtils
import app.permission.requestStorage
import app.presenter.ApiCallback
import app.route.RouteHelper

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActivityFormulaPrblemFeedbackBinding
import app.databinding.TextPairBinding
import app.databinding.TwoTextViewBinding
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import cn.org.dalrifen.solterex.view.activity.PhotoOnlyPreviewActivity
import cn.org.dalrifen.solterex.view.activity.PhotoPickActivity
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile

import com.alibaba.android.arouter.facade.annotation.Route

import upload.QiniuUploader

@Route(path = "/app/formulaSaveFeedBack")
class ProblemFeedbackActivity : BaseBindingActivity<ActivityFormulaPrblemFeedbackBinding>(ActivityFormulaPrblemFeedbackBinding::inflate) {

    /**
     * Limit on grid cells: the placeholder is added only while pictures holds fewer than this, so
     * the grid never exceeds five entries.
     */
    private val maxPictures = 5
    /**
     * The adapter reads this same list, so a change made here shows in the grid only after a
     * notify call.
     */
    private val pictures = mutableListOf<LocalFile>()
    /**
     * URLs kept in upload order; since uploads run in list order, index i is meant to pair with
     * pictures[i], which removeUploadedItem relies on.
     */
    private val uploadedUrls = mutableListOf<String>()

    /**用已经上传的*/
    private  var uploadedCount = 0

    /**选取的图片数量*/
    private  var pickedCount = 0
    /**
     * Trimmed text of the problem field, refreshed on every edit; both the button state and the
     * submit click check it.
     */
    private var content = ""
    /**
     * Set by the placeholder click just before requestAlbum, then read when the permission grant
     * opens the picker.
     */
    private var pickLimit = 5
    private var params: ProblemFeedbackParams? = null

    /**
     * Both dialogs are built on first use and reused after that.
     */
    private var exitDialog: AlertDialog? = null
    private var uploadHintDialog: AlertDialog? = null

    private lateinit var uploadInstructionAdapter: LocalFileAdapter

    /**
     * Whether the trimmed text was non-empty after the previous edit.
     */
    private var hasContent = false
    /**
     * Volatile so that a read by UploadCallback.getCancelled on another thread sees the write made
     * in onDestroy.
     */
    @Volatile
    private var destroyed = false

    //申请存储权限后打开相册
    private val requestAlbum: () -> Unit by requestStorage({ s ->
        openPicker(pickLimit)
    })

    /**
     * 移除占位item
     * 占位item 放在列表最后一个
     */
    private fun removePlaceholder() {
        // If the last entry has a path, it is a real picture, so the method removes the first
        // entry of type 0, if any; otherwise the last entry is the placeholder and is dropped.
        // Example: [a, b, ""] becomes [a, b].
        if (pictures.isNotEmpty()) {
            val placeholder = pictures.last()
            if (!placeholder.path.isNullOrEmpty()) {
                val placeholderItem = pictures.find { it.type == 0 }
                placeholderItem?.let { pictures.remove(it) }
                return
            }
            pictures.remove(placeholder)
        }
    }

    private fun addPickedFiles(selected: ArrayList<LocalFile>?) {
        val list = selected ?: return
        if (list.isEmpty()) return
        // Counts every picked picture; the submit click compares it with uploadedCount to tell
        // whether uploads are still pending.
        pickedCount += list.size
        removePlaceholder()
        // startPos is where the new pictures begin once the placeholder is gone. Example: [a, ""]
        // with a uploaded gives startPos 1.
        val startPos = pictures.size
        list.forEach { s ->
            s.selected = false
        }
        pictures.addAll(list)
        // Example: two existing pictures plus three picked make five, so no placeholder comes
        // back; one plus two make three, and one is added.
        if (pictures.size < maxPictures) pictures.add(LocalFile(""))
        binding.rvImageList.adapter?.notifyDataSetChanged()
        // A new chain starts only when every earlier picture already has a URL. Otherwise the
        // running chain reaches the new pictures by itself through onUploadSuccess.
        if (uploadedUrls.size == startPos) uploadFile(list[0])
    }

    private fun setupPictureGrid() {
        if (pictures.size < maxPictures) pictures.add(LocalFile(""))

        uploadInstructionAdapter = LocalFileAdapter(this, pictures,
            object : BaseListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    val file = pictures[position]
                    if (file.path.isNullOrEmpty()) {
                        // used counts the placeholder, so remaining is the number of free slots.
                        // With [a, b, ""], used is 3 and 5 - 3 + 1 = 3 pictures may be picked. A
                        // lone placeholder gives 5, which is the same as the formula would give.
                        val used = pictures.size
                        val remaining =
                            if (used == 1) maxPictures else maxPictures - used + 1
                        pickLimit = remaining
                        requestAlbum()
                    } else if (file.type == 1) {
                        //预览
                        val list=pictures.filter { it.type==1 }
                        // The preview gets only entries of type 1, so the position is found again
                        // within that filtered list instead of being taken from the grid.
                        val position=list.indexOf(file)
                        PhotoOnlyPreviewActivity.start(this@ProblemFeedbackActivity,position,list)
                    }
                }
            })
        // Called by the adapter with the grid position of a removed picture; this activity only
        // updates its counters here.
        uploadInstructionAdapter.onRemoveListener = { position ->
            removeUploadedItem(position)
        }
        binding.rvImageList.apply {
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(
                GridSpacingDecoration(
                    3,
                    ScreenUtils.dpToPx(this@ProblemFeedbackActivity, 10f),
                    false
                )
            )
            layoutManager = GridLayoutManager(this@ProblemFeedbackActivity, 3)
            adapter = uploadInstructionAdapter
        }
    }

    /**
     * 移除上传成功
     */
    private fun removeUploadedItem(position: Int) {
        // Only positions below uploadedUrls.size have a recorded URL, so removing a picture that
        // is not up leaves the upload counters unchanged; any removed picture is no longer picked.
        if (position < uploadedUrls.size) {
            uploadedUrls.removeAt(position)
            uploadedCount -= 1
        }
        pickedCount-=1
    }

    private fun markFileComplete(file: LocalFile) {
        val index = pictures.indexOf(file)
        if (index > -1 && index < pictures.size) {
            // width holds upload progress, as onUploadProgress shows, so 100 marks the picture as
            // done. The index check skips a file that is no longer in the list.
            pictures[index].width = 100
            binding.rvImageList.adapter?.notifyItemChanged(index)
        }
    }

    private fun openPicker(maxPics: Int) {
        PhotoPickActivity.start(this, maxPics, 1, true, true,false)
        overridePendingTransition(R.anim.keep, 0)
    }

    /**
     * Wraps the handlers in an UploadCallback tied to this activity, which also supplies the
     * cancel flag.
     */
    private fun getCallback(handler: (String) -> Unit, progressHandler: ((Int) -> Unit)? = null):
            QiniuUploader.UploadCallbackAdapter = UploadCallback(handler, this, progressHandler)

    override fun initView() {
        //先序列号再取值，分别的路由跳转和常规跳转取值
        val paramsFromRoute = RouteHelper.getRouteExtra(intent)
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // Malformed JSON is logged and treated as absent, so the parcelable extra is
                    // tried next.
                    try {
                        JsonUtils.gson.fromJson(
                            it,
                            ProblemFeedbackParams::class.java
                        )
                    }catch (ex:Exception){
                        ex.printStackTrace()
                        null
                    }
                }
        // params can stay null. Every use below reads it with ?., so the views stay empty and
        // formulaId goes out as null.
        params = paramsFromRoute ?:
                intent.getParcelableExtra<Parcelable>("params") as? ProblemFeedbackParams


        binding.tvTip.apply {
            text = params?.rewardCue
            setVisibleOrGone(!text.isNullOrEmpty())
        }

        binding.tvName.text = params?.formulaName
        binding.etProblem.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The counter shows the raw length, spaces included, while content is trimmed.
                    val textCount = s?.length ?: 0
                    content = s.toString().trim()
                    binding.tvTextNum.text = getString(R.string.tips_char_format, textCount)
                    // Refreshes the button only when the trimmed text goes from empty to
                    // non-empty, or back to empty, so it is not restyled on every keystroke.
                    if (!hasContent || content.isEmpty()) {
                        updateSubmitButton()
                    }
                    hasContent = content.isNotEmpty()
                }
            })
            setOnTouchListener { v, event ->
                return@setOnTouchListener if (event.action == MotionEvent.ACTION_DOWN
                    || event.action == MotionEvent.ACTION_MOVE
                ) {
                    // Stops the parent from taking over down and move events so the field can
                    // scroll its own text; returning false still lets the field handle the touch.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    false
                } else {
                    false
                }
            }
        }
        binding.layoutTitle.setOnLeftClickListener { onNavigationBack() }
        binding.tvUpload.setOnClickListener {
            // While any picked picture is not yet uploaded, a hint dialog is shown instead of
            // submitting; blank text is also ignored here.
            if (uploadedCount < pickedCount) {
                showUploadHintDialog()
                return@setOnClickListener
            }
            if (content.isBlank()) return@setOnClickListener
            submitFeedback()
        }
        // Runs after the listeners are set, so the grid starts with its placeholder.
        setupPictureGrid()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val isOk = resultCode == Activity.RESULT_OK
        when {
            // Only request code 66 with RESULT_OK is handled; the picked files arrive under
            // outputList.
            isOk && requestCode == 66 -> {
                val list = data?.getParcelableArrayListExtra<LocalFile>("outputList")
                addPickedFiles(list)
            }
        }
    }

    private fun onNavigationBack() {
        // If at least one picture has already uploaded, leaving asks first through showExitDialog;
        // otherwise the screen closes at once, the same as in onBackPressed.
        if (uploadedCount > 0) {
            showExitDialog()
            return
        }
        finish()
    }

    override fun onBackPressed() {
        if (uploadedCount > 0) {
            showExitDialog()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Set before super so that getCancelled returns true for any upload still running.
        this.destroyed = true
        super.onDestroy()
    }

    private fun showExitDialog() {
        if (exitDialog == null) {
            val dialog = TextPairBinding.bind(View.inflate(this, R.layout.text_pair, null)).apply {
                // text4 confirms and closes the screen, while text1 only dismisses the dialog.
                text4.setOnClickListener {
                    exitDialog?.dismiss()
                    finish()
                }
                text1.setOnClickListener { exitDialog?.dismiss() }
            }
            exitDialog = AlertDialog.Builder(this, R.style.transparent_dialog).setView(dialog.root).create()
        }
        exitDialog?.show()
    }

    private fun showUploadHintDialog() {
        if (uploadHintDialog == null) {
            val dialog = TwoTextViewBinding.bind(View.inflate(this, R.layout.two_text_view, null)).apply {
                contentText.setOnClickListener { uploadHintDialog?.dismiss() }
            }
            uploadHintDialog = AlertDialog.Builder(this, R.style.transparent_dialog).setView(dialog.root)
                .create()
        }
        uploadHintDialog?.show()
    }

    private fun submitFeedback() {
        showLoading()
        // Joins the URLs with commas, then cuts the trailing comma: [u1, u2] gives "u1,u2". With
        // no URLs the string stays empty and is sent as pics.
        val img = StringBuilder()
        if (uploadedUrls.isNotEmpty()) {
            for (path in uploadedUrls) {
                img.append(path).append(",")
            }
            if (img.isNotBlank()) {
                img.replace(img.lastIndex, img.length, "")
                LogUtils.log("imgStr=$img")
            }
        }
        val body= ProblemFeedbackBody(content,
            formulaId = params?.formulaId,
            img.toString())
        // On failure the loading is hidden and the screen stays open, so the user can submit
        // again; on success it shows a toast and closes.
        bindToLifecycle(ApiClient.getInstance().getContentService().saveFormulaFeedback(body)).subscribe(object : ApiCallback<ApiResponse2<String>>(8,this@ProblemFeedbackActivity) {
            override fun onFailure(message: String, code: Int) {
                super.onFailure(message, code)
                hideLoading()
            }

            override fun onSuccess(data: ApiResponse2<String>) {
                hideLoading()
                showToast("提交成功")
                finish()
            }
        })
    }

    private fun updateSubmitButton() {
        // The button is dimmed to 0.6 alpha and disabled while content is empty.
        val ready = content.isNotEmpty()
        binding.tvUpload.alpha = if (ready) 1f else 0.6f
        binding.tvUpload.isEnabled = ready
    }

    private fun onUploadSuccess(file: LocalFile, url: String?) {
        if (!url.isNullOrEmpty()) {
            val slashIndex = url.indexOf("/")
            // A URL is kept only if it has a slash with at least one character after it: "a/b" is
            // kept, while "ab" and "a/" are not. Either way, the picture is still marked done and
            // counted.
            if (slashIndex != -1 && slashIndex + 1 < url.length) {
                uploadedUrls.add(url)
            }
            markFileComplete(file)
            uploadedCount++
        }
        // Uploads run one at a time in list order: uploadedCount doubles as the index of the next
        // picture, so a success starts the next file. The trailing placeholder has an empty path,
        // and uploadFile returns on it, which ends the chain; a success with no URL ends it too.
        if (!url.isNullOrEmpty() && uploadedCount < pictures.size) uploadFile(pictures[uploadedCount])
    }

    private fun onUploadProgress(file: LocalFile, progress: Int) {
        // Progress is stored in width and the cell at that index is refreshed.
        file.width = progress
        val index = pictures.indexOf(file)
        binding.rvImageList.adapter?.notifyItemChanged(index)
    }

    private fun uploadFile(file: LocalFile) {
        val path = file.path
        // A size of 0 is replaced by the current time in milliseconds; this happens before the
        // empty-path check, so the placeholder gets one as well.
        if (file.size == 0L) file.size = System.currentTimeMillis()
        if (path.isNullOrEmpty()) return

        val uploaded = QiniuUploader.get().uploadImage(
            path,
            getCallback(
                { url -> onUploadSuccess(file, url) },
                { progress -> onUploadProgress(file, progress) }
            )
        )
        // When uploadImage returns false, only a toast is shown, and no later picture is started
        // from here.
        if (!uploaded) {
            showToast(getString(R.string.phone_record_format))
        }
    }

    class UploadCallback(
        private val onSuccessCallback: (String) -> Unit,
        private val activity: ProblemFeedbackActivity,
        private val onProgressCallback: ((Int) -> Unit)?
    ) : QiniuUploader.UploadCallbackAdapter() {

        override fun onSuccess(key: String?) {
            LogUtils.log("serverUrl=$key")
            // A null key becomes an empty string, which onUploadSuccess treats as no URL, and that
            // ends the chain.
            onSuccessCallback.invoke(key ?: "")
        }

        override fun onError(s: String?) {
            activity.showToast(s)
            // The progress goes back to 0, so the grid lets the failed picture be taken out.
            onProgressCallback?.invoke(0)
        }

        override fun getCancelled(): Boolean {
            // True once the activity's onDestroy has run.
            return activity.destroyed
        }

        override fun onProgress(key: String?, percent: Double) {
            // percent is a fraction, so 0.42 becomes 42; toInt truncates, so 0.999 gives 99.
            onProgressCallback?.invoke((percent * 100).toInt())
        }
    }
}
