/*
 * Lets the user finish a video post before upload: it reads a PublishVideoParam, shows its cover,
 * title and subject label, and hands the param to PublishVideoService to upload in the background.
 * Every edit (picked cover, tapped label, typed title) is written into the shared param field,
 * which is then either saved through VideoDraft or passed to the service. In republish mode the
 * param is first filled from a manuscript detail request. A failed request there waits for a login
 * event and then retries. Back and the title bar's left button both open an exit dialog that
 * either deletes the draft or saves it.
 */
package cn.org.dalrifen.solterex.ugc.video.publish

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.UgcActivityPublishVideoBinding
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.ugc.video.detail.DeleteUgcBody
import cn.org.dalrifen.solterex.ugc.video.preview.PreviewVideoActivity
import cn.org.dalrifen.solterex.ugc.video.preview.PreviewVideoParam
import cn.org.dalrifen.solterex.ugc.video.publish.service.PublishVideoService
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import app.membership.LoginChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.customview.round.RoundEditText
import cn.org.dalrifen.solterex.view.customview.wximgpicker.view.ImageSelectorActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.config.UrlConfig
import app.admire.UnattentionConfirmDialog
import app.decoration2.LinearDividerDecoration
import app.dialog2.DialogHelper
import event.UgcVideoEvent
import app.color.LinkSegment
import app.color.TextHolder
import ext.dpToPxInt
import app.color.setClickableSegments
import app.color.setVisible
import app.color.setVisibleOrGone
import image.ImageLoader
import api.ApiClient
import app.permission.requestStorage
import app.device.ApiResponse
import app.device.ApiResponse2
import app.route.IntentExtras.putParcelableParams
import app.route.RouteHelper
import java.io.File

/**
 * Route target for the publish screen; it can be opened through the router with a JSON extra or
 * through launch with a parcelable param.
 */
@Route(path = "/app/ugcVideoPublish")
class PublishVideoActivity : BaseBindingActivity<UgcActivityPublishVideoBinding>(UgcActivityPublishVideoBinding::inflate) {
    companion object {
        /**
         * True only for a non-empty string that is either a URL or a path to an existing file;
         * null and "" both give false.
         */
        fun String?.isVideoPathValid(): Boolean =
                !isNullOrEmpty() && (CommonUtils.isUrl(this) || File(this).exists())

        /**
         * Returns whether the param is acceptable, whatever the context is: a positive typeId or a
         * valid video path passes. With a null context it still returns true but starts nothing. A
         * given label overwrites the param's subject tag before the param is packed into the
         * intent.
         */
        fun launch(context: Context?, param: PublishVideoParam, label: UgcVideoSubjectLabel? = null): Boolean {
            val success = param.typeId > 0 || param.path.isVideoPathValid()
            if (success) {
                label?.let {
                    param.subjectTagId = it.tagId
                    param.subjectTagName = it.tagName
                }
                if (context != null) {
                    val intent = Intent(context, PublishVideoActivity::class.java).putParcelableParams(param)
                    context.startActivity(intent)
                }
            }

            return success
        }
    }

    private val requestAlbum by requestStorage {
        ImageSelectorActivity.startForResult(this, 1, 2, true, true, true, 6)
    }

    /**
     * Shared editing state; it is assigned only in loadParams, so every later handler relies on
     * onCreate having returned early when loading failed.
     */
    lateinit var param: PublishVideoParam
    /**
     * Labels from queryTagList, backing the SubjectLabelAdapter; entries are only appended, never
     * cleared.
     */
    val subjectLabels = mutableListOf<UgcVideoSubjectLabel>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the cover picker started by requestAlbum
        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            val imgList = ImageSelectorActivity.getSelectedImages(data)
            if (!imgList.isNullOrEmpty()) {
                param.cover = imgList[0]
                refreshCover()
            }
        }
    }

    /**
     * Back never finishes directly; the user must choose in the exit dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //load params
        val loadParams = loadParams()
        // An invalid or missing param ends the screen before any view is wired, so no handler
        // below can touch an unassigned param.
        if (!loadParams) {
            showToast(R.string.invalid_params)
            finish()
            return
        }

        //init title bar
        binding.btvTitle.setOnLeftClickListener {
            showExitDialog()
        }

        //init video preview
        binding.ivCover.setOnClickListener {
            previewVideo()
        }

        //选择封面
        binding.tvCover.setOnClickListener {
            requestAlbum.invoke()
        }

        setupTitleInput()
        binding.rtvPublish.setOnClickListener {
            if (validateTitle()) {
                //保存到草稿箱
                submitVideo(1)
                // The draft is saved with status 1 before the service starts, and startPublish
                // then finishes the activity.
                startPublish()
            }
        }

        //去除分类话题
        binding.ivCloseLabel.setOnClickListener {
            clearSubjectTag()
        }

        // Republish loads the stored contribution and keeps the content hidden behind loading
        // until it arrives. A fresh post renders straight from the param it was given.
        if (param.isRepublish()) {
            setSuccessViewWithParent(binding.clContent)
            showLoading()
            doWhenLoginSuccess {
                loadReEditData()
            }
            loadReEditData()
        } else {
            refreshCover()
            refreshTitle()
            refreshLabel()
            loadSubjectLabels()
        }
    }

    /**
     * Prefers the router's JSON extra and falls back to the parcelable "params" extra. A blank
     * string or a JSON parse error both lead to that fallback. The param is kept only when
     * checkParam passes, and the result is false if neither source gives a usable one.
     */
    private fun loadParams(): Boolean {
        val param = RouteHelper.getRouteExtra(intent)
                ?.let { if (!it.isNullOrEmpty()) it else null }
                ?.let {
                    try {
                        return@let JsonUtils.getGson().fromJson(it, PublishVideoParam::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@let null
                }
                ?: intent.getParcelableExtra<Parcelable>("params") as? PublishVideoParam
        return param?.let {
            val checkParam = it.checkParam()
            if (checkParam) this.param = it
            checkParam
        } ?: false
    }

    /**
     * The left button drops the user's stored draft and leaves; the right button saves the current
     * state as a draft (status 0) and leaves.
     */
    private fun showExitDialog() {
        DialogHelper.showConfirmRes(this, object : DialogHelper.DialogCallback() {
            override fun onLeftClick(dialog: DialogInterface) {
                VideoDraft.deleteByUserId();
                finish()
            }

            override fun onRightClick(dialog: DialogInterface) {
                saveAndFinish()
            }

        })
    }

    /**
     * The title is read from the input inside submitVideo, so typed text that never reached param
     * is still saved.
     */
    private fun saveAndFinish() {
        submitVideo()
        finish()
    }

    /**
     * A title of only spaces counts as empty, because the text is trimmed before the check.
     */
    private fun validateTitle(): Boolean {
        val validate = binding.etContent.text.toString().trim().isNotEmpty()
        if (!validate) showToast(R.string.hint_input_title)
        return validate
    }

    private fun clearSubjectTag() {
        param.subjectTagId = null
        param.subjectTagName = null
        refreshLabel()
    }

    /**
     * The whole param, including cover, label and title, goes to the service in the intent; this
     * screen closes right after, so progress is not shown here.
     */
    private fun startPublish() {
        val intent = Intent(this, PublishVideoService::class.java).putParcelableParams(param)
        startService(intent)
        showToast(R.string.start_submit_in_back)
        finish()
    }

    private fun previewVideo() {
        PreviewVideoActivity.start(this, PreviewVideoParam(param.videoName, param.path))
    }

    /**
     * Appends the fetched labels and refreshes an existing adapter. The list is built and shown
     * only when there is at least one label, so an empty result leaves the row hidden.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadSubjectLabels() {
        bindToLifecycle(ApiClient.getInstance().getContentService()
                .queryTagList(EmptyRequestBody()))
                .subscribe(object : ApiCallback<ApiResponse2<PageResult<UgcVideoSubjectLabel>>>(0, this@PublishVideoActivity) {
                    override fun onSuccess(e: ApiResponse2<PageResult<UgcVideoSubjectLabel>>) {
                        e.body?.listData?.let {
                            subjectLabels.addAll(it)
                            binding.rvLabel.adapter?.notifyDataSetChanged()
                        }

                        if (subjectLabels.isNotEmpty()) setupLabelList()
                    }
                })
    }

    /**
     * Tapping a label copies its id and name into param and redraws the label chip. The spacing
     * between items is a transparent 10dp divider.
     */
    private fun setupLabelList() {
        binding.rvLabel.setVisibleOrGone(true)
        binding.rvLabel.run {
            layoutManager = LinearLayoutManager(this@PublishVideoActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = SubjectLabelAdapter(subjectLabels) {
                param.subjectTagId = it.tagId
                param.subjectTagName = it.tagName
                refreshLabel()
            }
            addItemDecoration(LinearDividerDecoration.Builder(this@PublishVideoActivity)
                    .setDividerSize(10.dpToPxInt())
                    .setColorRes(R.color.colorTransparent)
                    .build())
        }
    }

    private fun refreshTitle() {
        val title = param.title ?: ""
        binding.etContent.setText(title)
        binding.etContent.setSelection(title.length)
    }

    /**
     * The chip shows only when both a tag id and a non-empty tag name are set, so a name without
     * an id hides it.
     */
    private fun refreshLabel() {
        val show = param.subjectTagId != null && !param.subjectTagName.isNullOrEmpty()
        binding.groupLabel.setVisibleOrGone(show)
        if (show) {
            binding.tvLabel.text = param.subjectTagName
        }
    }

    /**
     * Fallback order is the picked cover, then the server's first image, then a frame taken from
     * the video at param.path.
     */
    private fun refreshCover() {
        if (!loadImage(param.cover) && !loadImage(param.firstImg)) {
            ImageLoader.getInstance().loadVideoFrame(binding.ivCover, param.path, 4.dpToPxInt())
        }
    }

    /**
     * Loads a rounded image only for a URL or an existing local file and reports whether it did,
     * which lets refreshCover try the next source.
     */
    private fun loadImage(url: String?): Boolean {
        val loadImage = !url.isNullOrEmpty() && (CommonUtils.isUrl(url) || File(url).exists())
        if (loadImage) {
            ImageLoader.getInstance().loadRoundImage(url, binding.ivCover, 4.dpToPxInt(), 2131165992, 2131165991, 2131231634)
        }
        return loadImage
    }

    private fun setupTitleInput() {
        val limit = CommonUtils.getIntegerById(R.integer.video_publish_title_limit)
        // The filter allows one character past the limit, so the watcher can see an overflow, cut
        // it back and warn the user. With a limit of 30, a 31st character is accepted, and
        // afterTextChanged trims the text back to 30.
        binding.etContent.filters = arrayOf(InputFilter.LengthFilter(limit + 1))
        binding.etContent.addTextChangedListener(LengthLimitWatcher(limit, this@PublishVideoActivity, binding.etContent))
    }

    private class LengthLimitWatcher(private val maxLength: Int, private val activity: PublishVideoActivity, private val editText: RoundEditText): TextWatcher {

        override fun beforeTextChanged(chars: CharSequence?, cursor: Int, before: Int, count: Int) {}

        override fun onTextChanged(chars: CharSequence?, cursor: Int, before: Int, count: Int) {}

        /**
         * Over the limit it truncates and shows a tip. Within the limit it updates the counter
         * text with the current length and the limit.
         */
        override fun afterTextChanged(editable: Editable?) {
            val length =  editable?.length?:0
            if (length > maxLength) {
                editable?.let {
                    // setText fires afterTextChanged again with length equal to maxLength, which
                    // takes the else branch and refreshes the counter.
                    editText.setText(it.subSequence(0, maxLength))
                    editText.setSelection(maxLength)
                }
                ToastUtils.showTip(activity.getString(R.string.hint_title_too_long, maxLength))
            } else {
                activity.binding.tvNum.text = activity.getString(R.string.player_count, length, maxLength)
            }
        }

    }

    /**
     * Fills param from the stored contribution identified by typeId, then redraws cover, title and
     * label and fetches labels, as a fresh post does.
     */
    private fun loadReEditData() {
        val api = ApiClient.getInstance().getContentService()
        bindToLifecycle(api.getManuscriptDetail(ManuscriptDetailBody(param.typeId)))
                .subscribe(object : ApiCallback<ApiResponse2<ReEditVideoData>>(6, this@PublishVideoActivity) {
                    override fun onFailure(msg: String, code: Int) {
                        super.onFailure(msg, code)
                        // Only a failure with code 0 shows the error content and arms a retry that
                        // runs after the next login.
                        if (code == 0) {
                            showErrorContent(message = getString(R.string.data_error))
                            doWhenLoginSuccess {
                                loadReEditData()

                            }
                        }
                    }

                    override fun onSuccess(e: ApiResponse2<ReEditVideoData>) {
                        e.body?.let {
                            // A deleted contribution ends the screen before anything is drawn.
                            if (it.isDelete) {
                                showToast(R.string.deleted)
                                finish()
                                return
                            }

                            hideLoading()
                            it.video?.let { video ->
                                param.path = video.videoUrl
                                param.firstImg = video.contentCoverImgUrl
                                param.cover = video.coverImgUrl
                                param.videoName = video.videoName
                                param.size = video.fileSize
                                // The response duration is scaled by 1000 before storing, e.g. 15
                                // becomes 15000.
                                param.duration = video.duration * 1000
                                param.screenType = video.screenType
                                param.id = video.contributionId
                                // The reject notice needs the contribution id for its delete
                                // button, so it is shown only when video data is present.
                                if (it.isReject) showRejectReason(it.reason, video.contributionId)
                            }
                            param.title = it.title
                            param.subjectTagId = it.subjectTagId
                            param.subjectTagName = it.subjectTagName
                            refreshCover()
                            refreshTitle()
                            refreshLabel()
                            loadSubjectLabels()
                        } ?: showErrorToast(getString(R.string.hint_data_error))
                    }
                })
    }

    /**
     * Shows the reject label and reason, with the reason as a link to the upload rules page, and
     * reveals a delete button that asks for confirmation first.
     */
    private fun showRejectReason(reason: String?, videoId: Long) {
        binding.ivUnpass.setVisible()
        binding.tvUnpassReason.run {
            setVisible()
            setClickableSegments(arrayOf(TextHolder(getString(R.string.reject_reason)), LinkSegment(reason))) {
                BaseH5Activity.H5Launcher.openWithDefaults(this@PublishVideoActivity, null, UrlConfig.articleUploadRuleUrl)
            }
        }
        binding.tvDelete.run {
            setVisible()
            setOnClickListener {
                UnattentionConfirmDialog {
                    deleteVideo(videoId)
                }.show(supportFragmentManager, "confirmDeleteVideo")
            }
        }
    }

    /**
     * On success it posts an update event for typeId when that id is positive, so other screens
     * can refresh, and then closes.
     */
    private fun deleteVideo(id: Long) {
        val api = ApiClient.getInstance().getContentService()
        bindToLifecycle(api.deleteUgc(DeleteUgcBody(id)))
                .subscribe(object : ApiCallback<ApiResponse>() {
                    override fun onSuccess(e: ApiResponse) {
                        showToast(R.string.deleted)
                        if (param.typeId > 0) EventBusHelper.post(UgcVideoEvent.setUpdate(param.typeId))
                        finish()
                    }
                })
    }

    /**
     * Holds the most recent action given to doWhenLoginSuccess; each call replaces the previous
     * one.
     */
    private var loginAction: (() -> Unit)? = null

    /** Runs the action (again) once the user has logged in, e.g. after a request failed for want of a login. */
    private fun doWhenLoginSuccess(action: () -> Unit) {
        loginAction = action
        EventBusHelper.register(this)
    }

    /**
     * Runs on the main thread, since the stored action touches views; a logout event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChange(event: LoginChangeEvent) {
        if (event.isLogin) loginAction?.invoke()
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    /**
     * The default status 0 is the draft save from the exit dialog; publishing passes 1. The
     * trimmed title is copied into param first, so the draft matches what is on screen.
     */
    private fun submitVideo(status: Int = 0){
        param.title = binding.etContent.text.toString().trim()
        VideoDraft.save(param, status)
    }
}
