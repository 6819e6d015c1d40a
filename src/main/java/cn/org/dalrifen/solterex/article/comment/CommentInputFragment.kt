/*
 * Runs a bottom-sheet dialog for writing a comment or a reply. The input can hold text, at most
 * one image, emoji, tags and a chosen nickname or anonymous identity. A CommentArg arrives through
 * the arguments and is kept in commentArg, and onViewCreated fills the input from its draft text,
 * tags and image. On send, a compressed image is uploaded first if needed, then one of two
 * endpoints is called. A local comment or reply bean is then built and handed to
 * Callback.commentSuccess before the dialog closes. A global layout listener watches the soft
 * keyboard to size the emoji panel and to close the dialog when the keyboard goes away, and onStop
 * reports the current draft through Callback.dismiss.
 */
package cn.org.dalrifen.solterex.article.comment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.view.isVisible
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagItemBody
import cn.org.dalrifen.solterex.article.comment.bean.SelectCommentNickBean
import cn.org.dalrifen.solterex.databinding.ArticleDialogArticleCommentBinding
import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo
import cn.org.dalrifen.solterex.engine.bean.CommentArg
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.CommentResultBean
import cn.org.dalrifen.solterex.engine.bean.ImageInfo
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.engine.bean.UserMemberIconData
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.base.track.v1.BaseRequestTrack
import cn.org.dalrifen.solterex.network.base.track.v1.TrackPriceBody
import cn.org.dalrifen.solterex.network.body.AddCommentBody
import cn.org.dalrifen.solterex.network.body.AddCommentBody2
import cn.org.dalrifen.solterex.network.body.CommentResultData
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.BottomSheetDialogFragmentHelper
import cn.org.dalrifen.solterex.utils.CheckOperateUtil
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.BitmapUtils
import cn.org.dalrifen.solterex.utils.PromptUtil
import cn.org.dalrifen.solterex.utils.SoftInputUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.utils.qiniu.QiNiuUploadManager
import cn.org.dalrifen.solterex.view.BaseBottomDialogFragment
import cn.org.dalrifen.solterex.view.customview.wximgpicker.view.ImageSelectorActivity
import java.io.File
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/**
 * Annotated for PermissionsDispatcher, which generates selectImgWithPermissionCheck and the
 * two-argument onRequestPermissionsResult used below; the fragment is its own click listener for
 * the input row and its own key listener for the dialog.
 */
@RuntimePermissions
class CommentInputFragment : BaseBottomDialogFragment(), View.OnClickListener, DialogInterface.OnKeyListener {
    /**
     * Host hooks; all three are called only if setCallback was used, since callback stays null
     * otherwise.
     */
    interface Callback {

        /**
         * Receives exactly one non-null bean: replyData when the argument carried both a reply
         * comment id and reply uid, data otherwise; authComment and point come from the server on
         * the first endpoint and are false and 0 on the second.
         */
        fun commentSuccess(
            data: CommentNewBean?,
            replyData: ReplyComment?,
            authComment: Boolean,
            point: Int
        )

        /**
         * Called at most once per fragment, the first time the keyboard height is measured and
         * only when replying, with keyboard height plus the root layout height.
         */
        fun heightChange(height: Int)

        /**
         * Reports the draft (raw text, current image, selected tags) on every onStop; after a
         * successful post these are already cleared.
         */
        fun dismiss(input: String?, image: ChatImageInfo?, tags: List<CommentTagData>?)
    }

    companion object {
        private const val STATE_NONE = 0
        private const val STATE_DEFAULT = 1
        private const val STATE_EMOJI = 2
        /**
         * STATE_EMOJI also serves as the default anonymous status, read from and written to shared
         * preferences; it is the value passed to SelectCommentNickPopup.createBean.
         */
        private const val STATE_SHOWN = 1

        /**
         * Builds the dialog with its CommentArg under EXTRA_PARAM_KEY, the same key onCreate and
         * onSaveInstanceState use.
         */
        @JvmStatic
        fun newInstance(arg: CommentArg) =
            CommentInputFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_PARAM_KEY, arg)
                }
            }

        private const val EXTRA_PARAM_KEY = "extraParam"
    }

    private lateinit var binding: ArticleDialogArticleCommentBinding

    /**
     * Zero until the layout listener first sees the keyboard; that first value fixes the emoji
     * panel height for the dialog's lifetime.
     */
    private var keyboardHeight: Int = 0
    /**
     * One-shot flag: the next global layout callback is skipped and the flag reset, so layout
     * passes caused by switching panels or returning from the image picker are not read as
     * keyboard changes.
     */
    private var ignoreLayoutChange = false
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var callback: Callback? = null
    private lateinit var commentArg: CommentArg
    /**
     * True once the keyboard was seen open; clicks reset it so hiding the keyboard for the emoji
     * panel or the picker does not dismiss the dialog.
     */
    private var keyboardVisible: Boolean = false
    /**
     * STATE_DEFAULT means keyboard input, STATE_EMOJI means the emoji panel replaces the keyboard.
     */
    private var emojiMode: Int = STATE_DEFAULT
    /**
     * Anonymous status sent with the comment and persisted in shared preferences; see the note on
     * STATE_SHOWN for the shared value 2.
     */
    private var anonymousStatus: Int = STATE_EMOJI
    private var anonymousGuidePopup: CommentAnonymousGuidePopup? = null
    private var tagManager: CommentTagManager? = null

    /**
     * Must be called by the host for results and drafts to reach it.
     */
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Clearing keyboardVisible first means the keyboard closing as a side effect of any of these
     * taps will not trigger the listener's dismiss branch.
     */
    override fun onClick(v: View?) {
        keyboardVisible = false
        when (v?.id) {
            R.id.ivImage -> {
                // The hint dialog stays up while the permission request runs; it is closed in
                // selectImg, onPermissionDeniedExternal or onPermissionNeverAsk.
                PromptUtil.showPermissionHintDialog(
                    requireActivity(),
                    1,
                    arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
                )
                selectImgWithPermissionCheck()
            }

            R.id.ivEmoji -> {
                // In emoji mode the tap switches back: keyboard is shown and, after the delay in
                // showEmojiPanel, the panel is hidden and mode returns to default.
                if (emojiMode == STATE_EMOJI) {
                    SoftInputUtils.showSoftInput(binding.etInput)
                    showEmojiPanel()
                } else {
                    // From default mode the keyboard is hidden and the panel shown in its place;
                    // ADJUST_NOTHING keeps the window from shrinking back, so the panel, sized to
                    // the recorded keyboard height, fills the same space.
                    SoftInputUtils.hideSoftInput(binding.etInput)
                    setEmojiMode(STATE_EMOJI)
                    binding.ecvEmoji.isVisible = true
                    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                }
            }

            // Tapping the text field always leaves emoji mode so the keyboard can take over.
            R.id.etInput -> {
                showEmojiPanel()
            }

            // Removes the attached image from both commentArg and the preview.
            R.id.ivDelete -> {
                showImagePreview(null)
            }

            R.id.tvSend -> {
                onSendClick(context)
            }
        }
    }

    /**
     * The body runs inside the block given to CheckOperateUtil.afterBindPhone; the early return
     * only leaves that block.
     */
    private fun onSendClick(context: Context?) {
        CheckOperateUtil.afterBindPhone {
            val inputText = binding.etInput.text.toString().trim()

            // 不能既不输入内容也不传图片
            if (inputText.isEmpty() && binding.groupIv.visibility == View.GONE) {
                showToast(R.string.please_input_content)
                return@afterBindPhone
            }

            // 已压缩但未上传的图片先上传
            val image = commentArg.image
            // An image with a compressed file but no server path has not been uploaded yet; one
            // that already has a server path is sent as is, and no image at all goes straight to
            // submitComment.
            val imageNeedUpload = image != null && !image.compressPath.isNullOrEmpty() &&
                    image.serverPath.isNullOrEmpty()
            if (imageNeedUpload) {
                // The upload shows the progress dialog itself, so the follow-up submit passes
                // false to avoid showing it twice.
                uploadImageThenSend()
            } else {
                submitComment(true)
            }
        }
    }

    /**
     * Toggles: passing the current mode falls back to STATE_DEFAULT, passing another mode switches
     * to it, so setEmojiMode(STATE_DEFAULT) always ends in default.
     */
    private fun setEmojiMode(state: Int) {
        emojiMode = if (emojiMode == state) STATE_DEFAULT else state
        // The button shows a keyboard icon while the emoji panel is open and an emoji icon
        // otherwise, i.e. the mode a tap would switch to.
        binding.ivEmoji.setImageResource(if (emojiMode == STATE_EMOJI) R.drawable.article_ic_comment_keyboard else R.drawable.article_ic_comment_emoji)
    }

    private fun showAuthorInfo(nickBean: SelectCommentNickBean) {
        ImageLoaderUtil.getInstance().loadCircleImage(
            nickBean.avatar,
            binding.sivAvatar,
            R.drawable.news_pic_default,
            R.dimen.home_feed_item_column_header_size
        )
        binding.tvAuthor.text = nickBean.nick
        binding.tvHospital.text = nickBean.hospital
        binding.tvHospital.setTextColor(nickBean.getHospitalColor())
    }

    /**
     * Stores the image on commentArg before the binding check, so a call made before the view
     * exists still keeps the image and onViewCreated later displays it.
     */
    private fun showImagePreview(imageInfo: ChatImageInfo?) {
        commentArg.image = imageInfo
        if (!this::binding.isInitialized) {
            return
        }
        // Visibility of groupIv is the only signal onSendClick uses to tell whether an image is
        // attached.
        if (commentArg.image?.compressPath.isNullOrEmpty()) {
            binding.groupIv.visibility = View.GONE
        } else {
            val imageUri = Uri.fromFile(File(commentArg.image!!.compressPath!!))
            binding.ivInput.setImageURI(imageUri)
            binding.groupIv.visibility = View.VISIBLE
        }
    }

    /**
     * Despite its name, this returns to keyboard mode: after 100 ms it re-enables the emoji
     * button, resets the mode, hides the emoji panel and restores ADJUST_RESIZE.
     */
    private fun showEmojiPanel() {
        // Set before the panel change so the layout pass it causes is ignored by the listener.
        ignoreLayoutChange = true
        val emojiView = binding.ivEmoji
        // The button stays disabled for the 100 ms delay so a quick second tap cannot start
        // another switch mid-transition.
        emojiView.isEnabled = false
        emojiView.postDelayed({
            emojiView.isEnabled = true
            setEmojiMode(STATE_DEFAULT)
            binding.ecvEmoji.isVisible = false
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }, 100)
    }

    /**
     * The anonymous guide popup is dismissed first so the two popups never overlap.
     */
    private fun showNickSelectPopup() {
        anonymousGuidePopup?.let {
            it.dismiss()
            anonymousGuidePopup = null
        }
        // Window coordinates of clContent place the popup so its bottom edge meets the top of the
        // content, e.g. top at 900 and popupHeight 300 gives y 600.
        val location = IntArray(2)
        binding.clContent.getLocationInWindow(location)
        context?.let {
            // The chosen identity updates the avatar row at once and is saved, so the next dialog
            // opens with the same choice.
            val popup = SelectCommentNickPopup(
                it,
                SelectCommentNickPopup.createBean(anonymousStatus)
            ) { nickBean ->
                anonymousStatus = nickBean.status
                showAuthorInfo(nickBean)
                SharedPreferencesCache.putIntConfigKey(
                    StringUtil.getString(R.string.key_comment_anonymous_status),
                    anonymousStatus
                )
            }
            popup.showAtLocation(
                binding.clContent,
                Gravity.TOP,
                0,
                location[1] - SelectCommentNickPopup.popupHeight
            )
        }
    }

    /**
     * The filter allows one character more than the limit so that afterTextChanged sees the
     * overflow, trims it and shows the toast; e.g. with a limit of 500 the 501st character is
     * accepted, then cut back to 500.
     */
    private fun initInput() {
        binding.etInput.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(DSUtils.getInt(R.integer.comment_input_max_length) + 1))
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tagManager?.checkTag(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                tagManager?.mayRefreshContent(s)
                // Runs after the tag refresh; its setText re-enters this watcher but with length
                // equal to the limit, so no second trim happens.
                limitInputLength(s)
            }
        })
        BottomSheetDialogFragmentHelper.enableEditTextScroll(binding.etInput)
        SoftInputUtils.showSoftInput(binding.etInput)
    }

    /**
     * Keeps the first maxLength characters and puts the cursor at the end, then tells the user the
     * limit.
     */
    private fun limitInputLength(s: Editable?) {
        val maxLength = resources.getInteger(R.integer.comment_input_max_length)
        if (s != null && s.length > maxLength) {
            binding.etInput.apply {
                setText(s.subSequence(0, maxLength))
                setSelection(maxLength)
            }
            showToast(
                StringUtil.getStringFormat(
                    R.string.comment_format_max_input_limit,
                    maxLength
                )
            )
        }
    }

    /**
     * uploadImage returning false means the upload did not start, so the progress dialog is closed
     * here since neither listener method will run.
     */
    private fun uploadImageThenSend() {
        showProgressDlg()
        if (!QiNiuUploadManager.instance.uploadImage(
            commentArg.image?.compressPath,
            object : QiNiuUploadManager.OnUploadListener {
                override fun onSuccess(path: String?) {
                    commentArg.image?.serverPath = path
                    // The server path is written back to commentArg.image so submitComment sends
                    // it in the image info.
                    submitComment(false)
                }

                override fun onFailed(errorMsg: String?) {
                    closeProgressDlg()
                    showToast(errorMsg)
                }
            })
        ) {
            closeProgressDlg()
            showToast(getString(R.string.please_try_again))
        }
    }

    /**
     * A missing parcelable falls back to a CommentArg(0, 0L, 0L, 0L); a null bundle leaves
     * commentArg unset.
     */
    private fun restoreArguments(arguments: Bundle?) {
        if (arguments != null) {
            val arg: CommentArg? = arguments.getParcelable(EXTRA_PARAM_KEY)
            commentArg = arg ?: CommentArg(0, 0L, 0L, 0L)
        }
    }

    /**
     * Runs only once the storage permissions are granted, reached through the generated
     * selectImgWithPermissionCheck.
     */
    @NeedsPermission(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    fun selectImg() {
        PromptUtil.closePermissionHintDialog()
        // 从图片选择页返回时忽略一次布局变化
        ignoreLayoutChange = true
        // The picker's result comes back in onActivityResult, matched there by request code 66.
        ImageSelectorActivity.start(this, 9, 2, true, false, false)
    }

    /**
     * Only the first String in the picker's outputList is used; it is compressed into a
     * ChatImageInfo and shown as the single attached image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            val outputList = data?.getSerializableExtra("outputList")
            if (outputList is ArrayList<*> && outputList.isNotEmpty() && outputList[0] is String) {
                val imageInfo =
                    BitmapUtils.getInstance(resources.displayMetrics)
                        .compressChatImage(outputList[0] as String)
                showImagePreview(imageInfo)
            }
        }
        // 返回时重新打开键盘
        if (emojiMode == STATE_DEFAULT && this::binding.isInitialized) {
            // Runs whatever the result, including cancel; the 400 ms delay lets the dialog regain
            // focus before the keyboard is requested, and emoji mode keeps the keyboard closed.
            binding.etInput.postDelayed({
                SoftInputUtils.showSoftInput(binding.etInput)
            }, 400)
        }
    }

    /**
     * Denial only closes the hint dialog; the user can tap the image button again.
     */
    @OnPermissionDenied(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    fun onPermissionDeniedExternal() {
        PromptUtil.closePermissionHintDialog()
    }

    /**
     * Permanent denial also tells the user to enable the permission in settings.
     */
    @OnNeverAskAgain(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    fun onPermissionNeverAsk() {
        PromptUtil.closePermissionHintDialog()
        ToastHelper.show(requireContext(), R.string.denied_sdcard_please_open_in_set_center)
    }

    /**
     * The framework callback must be forwarded so the generated code can run selectImg or the
     * denial handlers.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // NOTE: delegate the permission handling to generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Saved state wins over arguments because onSaveInstanceState stores the live commentArg,
     * including an image or server path set after creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ArticleCommentDialog)
        if (savedInstanceState != null) {
            restoreArguments(savedInstanceState)
        } else {
            restoreArguments(arguments)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_PARAM_KEY, commentArg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ArticleDialogArticleCommentBinding.bind(
            inflater.inflate(
                R.layout.article_dialog_article_comment,
                container,
                false
            )
        )
        return binding.root
    }

    /**
     * Order matters here: the draft text is set before initInput adds the text watcher, so
     * restoring it triggers no tag check or length trim, and the layout listener is registered
     * before the keyboard is first shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivImage.setOnClickListener(this@CommentInputFragment)
            ivEmoji.setOnClickListener(this@CommentInputFragment)
            tvSend.setOnClickListener(this@CommentInputFragment)
            etInput.setOnClickListener(this@CommentInputFragment)
            ivDelete.setOnClickListener(this@CommentInputFragment)
            // The emoji panel writes into etInput.
            ecvEmoji.setEditText(etInput)
            registerLayoutListener()
            // A non-empty niceName turns the hint into a reply prompt with that name.
            etInput.hint =
                if (commentArg.niceName.isNullOrEmpty()) getString(R.string.article_comment_hint) else getString(
                    R.string.format_reply_somebody,
                    commentArg.niceName
                )

            showImagePreview(commentArg.image)
            tvSwitch.setOnClickListener {
                showNickSelectPopup()
            }

            // 草稿
            val tags = commentArg.tags
            val text = commentArg.text
            // With draft tags, CommentTagManager.setCommentTag rebuilds the text with the tags in
            // it; otherwise the plain draft text, possibly null, is set.
            if (tags?.isNotEmpty() == true) {
                val textWithTag = CommentTagManager.setCommentTag(
                    text ?: "",
                    tags
                )
                etInput.setText(textWithTag)
            } else {
                etInput.setText(text)
            }
            etInput.setSelection(etInput.text.length)

            // The tag manager exists only when showTag is set and starts with the draft's tags;
            // without it no tags are sent and the tag icon is hidden.
            if (commentArg.showTag) {
                tagManager = CommentTagManager(etInput, clRoot, ivTag)
                    .apply {
                        tags?.let {
                            this.selectedTags.addAll(it)
                        }
                    }
            } else {
                ivTag.setIsShow(false)
            }
        }

        // Runs before initInput so the identity row is filled before the keyboard opens.
        initAnonymousStatus()

        initInput()

        dialog?.setOnKeyListener(this)

        showAnonymousGuideIfNeeded()
    }

    /**
     * Shows the anonymous guide once per install for non-authors, keyed by a flag in shared
     * preferences.
     */
    private fun showAnonymousGuideIfNeeded() {
        if (commentArg.isAuthor) {
            return
        }
        val key = resources.getString(R.string.key_comment_anonymous_guide)
        // The 300 ms delay lets the dialog lay out so tvSwitch has its final screen position.
        if (SharedPreferencesCache.getIntConfigKey(key, 0) == 0) {
            val targetView = binding.tvSwitch
            targetView.postDelayed({
                val activity = this.activity
                // If the activity is finishing or the view detached, nothing is shown and the flag
                // stays 0, so the guide is tried again next time.
                if (activity == null || activity.isFinishing || !targetView.isAttachedToWindow) {
                    return@postDelayed
                }
                // The flag is written before showing, so the guide is not shown again even if this
                // popup is closed at once.
                SharedPreferencesCache.putIntConfigKey(
                    key,
                    1
                )
                val location = IntArray(2)
                targetView.getLocationOnScreen(location)
                // Places the guide above tvSwitch with an 8 dp gap, e.g. top at 1800 px, guide
                // height 120 px and 8 dp at 3x density gives y 1656.
                val yOffset = location[1] -
                        targetView.resources.getDimensionPixelSize(R.dimen.comment_anonymous_guide_height) -
                        getDp(8)
                val popupWindow = CommentAnonymousGuidePopup(targetView.context)
                popupWindow.showAtLocation(
                    targetView,
                    Gravity.NO_GRAVITY,
                    0,
                    yOffset
                )
                // Kept so showNickSelectPopup can close it.
                anonymousGuidePopup = popupWindow
            }, 300)
        }
    }

    /**
     * Authors always post with status 2 and cannot change it; others use the saved status, which
     * also defaults to 2.
     */
    private fun initAnonymousStatus() {
        if (commentArg.isAuthor) {
            // 作者评论不显示匿名选项
            anonymousStatus = STATE_EMOJI
            binding.groupAnonymous.setIsShow(false)
            return
        }

        anonymousStatus = SharedPreferencesCache.getIntConfigKey(
            StringUtil.getString(R.string.key_comment_anonymous_status),
            STATE_EMOJI
        )

        showAuthorInfo(
            SelectCommentNickPopup.createBean(
                anonymousStatus
            )
        )
    }

    /**
     * 发表评论
     */
    private fun submitComment(showProgress: Boolean = true) {
        // False when called after an upload, which already shows the progress dialog.
        if (showProgress) {
            showProgressDlg()
        }
        // Type 6 goes to the second endpoint, which sends no tags and no reply uid.
        if (commentArg.type == 6) {
            submitCommentV2("UGC_VIDEO")
            return
        }

        val body = AddCommentBody(
            commentArg.type,
            commentArg.typeId,
            binding.etInput.text.toString().trim()
        )
        // After uploadImageThenSend the image carries its server path.
        commentArg.image?.let {
            body.imgInfo = AddCommentBody.ImageInfo(it.serverPath, it.width, it.height)
        }
        // Reply fields are sent only when both ids are non-zero, the same test onCommentPosted
        // uses to build a reply instead of a new comment.
        if (commentArg.replyCommentId != 0L && commentArg.replyUid != 0L) {
            body.replyUid = commentArg.replyUid
            body.replyCommentId = commentArg.replyCommentId
        }
        body.anonymousStatus = anonymousStatus

        // Each tag is sent as id, start offset and name length, e.g. a tag named abc starting at 5
        // becomes (tagId, 5, 3).
        tagManager?.selectedTags?.let { tags ->
            val tagBodies = ArrayList<CommentTagItemBody>(tags.size)
            tags.forEach { tag ->
                tagBodies.add(
                    CommentTagItemBody(
                        tag.tagId,
                        tag.start,
                        tag.tagName.length
                    )
                )
            }
            body.tagList = tagBodies
        }

        // The request body is wrapped in a track object that also carries commentArg.price.
        autoCompose(
            ApiManager.getInstance().service.addComment(
                BaseRequestTrack<AddCommentBody, TrackPriceBody>(TrackPriceBody(commentArg.price)).apply {
                    this.body = body
                }
            )
        ).subscribe(object :
            FlagCallbackWrapper<Result<CommentResultBean>>(8, this@CommentInputFragment) {
            // Besides the default error handling, the error code and message are checked for a
            // muted account.
            override fun onError(msg: String, code: Int) {
                super.onError(msg, code)
                UserUtils.checkAccountMute(code, msg)
            }

            // Closes the progress dialog for both outcomes, before success or error handling.
            override fun onPreSuccessOrError() {
                super.onPreSuccessOrError()
                closeProgressDlg()
            }

            // Uses the server's comment id, auth flag and points, and the text, image and tags
            // sent in the request.
            override fun onSuccess(data: Result<CommentResultBean>) {
                onCommentPosted(
                    data.body.commentId,
                    body.content,
                    commentArg.image?.run {
                        ImageInfo(serverPath, compressPath, width, height)
                    },
                    data.body.authComment,
                    data.body.points,
                    tagManager?.selectedTags
                )
            }
        })
    }

    /**
     * Builds the displayed comment locally from what was sent and the chosen identity rather than
     * fetching it, using the current time in seconds as its timestamp.
     */
    private fun onCommentPosted(
        commentId: Long,
        content: String,
        image: ImageInfo?,
        authComment: Boolean,
        points: Int,
        tags: List<CommentTagData>?
    ) {
        val nickBean =
            SelectCommentNickPopup.createBean(
                anonymousStatus
            )
        // mock发送成功
        val nowTime = System.currentTimeMillis() / 1000
        val userInfo = DSApplication.userInfo
        val replyId = commentArg.replyCommentId
        val replyUid = commentArg.replyUid
        var newCommentBean: CommentNewBean? = null
        var replyCommentBean: ReplyComment? = null
        val mainCommentId = commentArg.mainCommentId ?: 0L
        // Both reply ids non-zero yields a ReplyComment under mainCommentId (0 when absent);
        // otherwise a top-level CommentNewBean.
        if (replyId != 0L && replyUid != 0L) {
            replyCommentBean = ReplyComment().apply {
                this.content = content
                this.tagList = tags
                nickName = nickBean.nick
                // Status 2 is the user's own profile; any other status comments anonymously.
                if (nickBean.status == 2) {
                    hospital = UserUtils.getUserInfo().commentDes
                }
                uid = userInfo.uid
                pic = image
                this.commentId = commentId
                avatar = nickBean.avatar
                time = nowTime
                this.replyUid = replyUid
                replyNickName = commentArg.niceName
                this.replyedCommentId = replyId
                this.mainCommentId = mainCommentId
            }
        } else {
            newCommentBean = CommentNewBean(
                userInfo.uid,
                nickBean.avatar,
                nickBean.nick,
                nowTime,
                false,
                0,
                content,
                image,
                UserUtils.getUserType(),
                userInfo.medalSmallPicUrl,
                nickBean.status,
                tags,
                commentArg.type,
                commentArg.typeId
            ).apply {
                this.commentId = commentId
                // Top-level comments show the user's comment description unless the status is 1.
                hospital = if (nickBean.status != 1) userInfo.commentDes else null
                membership = UserMemberIconData.getCurrentIcon()
            }
        }
        // The callback gets the new bean before the input is cleared.
        callback?.commentSuccess(newCommentBean, replyCommentBean, authComment, points)
        // Text, image and tags are cleared before dismissing, so the draft that onStop reports
        // afterwards is empty.
        tagManager = null
        binding.etInput.setText(null)
        commentArg.image = null
        // State-loss-tolerant dismissal, since this can run from a network callback after state
        // was saved.
        dismissAllowingStateLoss()
    }

    /**
     * UGC视频评论
     */
    private fun submitCommentV2(commentType: String) {
        // Missing image fields default to null path and 0 size.
        val imageInfo = commentArg.image

        val serverPath = imageInfo?.serverPath
        val width = imageInfo?.width ?: 0
        val height = imageInfo?.height ?: 0

        // Sends replyCommentId as is, which is 0 for a top-level comment.
        val body = AddCommentBody2(
            commentType,
            commentArg.typeId,
            binding.etInput.text.toString().trim(),
            commentArg.replyCommentId,
            anonymousStatus,
            serverPath,
            width,
            height
        )

        // The progress dialog shown by submitComment is closed in onPreSuccessOrError; no
        // account-mute check is made on errors here.
        autoCompose(
            ApiManager.getInstance().ktServiceV2.comment(
                body
            )
        ).subscribe(object :
            FlagCallbackWrapper<Result<CommentResultData>>(8) {

            override fun onPreSuccessOrError() {
                super.onPreSuccessOrError()
                closeProgressDlg()
            }

            // The local bean gets the image only by its server path, with no compressed path, plus
            // fixed authComment false, 0 points and no tags.
            override fun onSuccess(data: Result<CommentResultData>) {
                onCommentPosted(
                    data.body.cid,
                    body.content.orEmpty(),
                    serverPath?.let { ImageInfo(it, null, width, height) },
                    false,
                    0,
                    null
                )
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start so the sheet is fully expanded and cannot be dragged.
        BottomSheetDialogFragmentHelper.expandedAndDisableSlide(view)
    }

    /**
     * Infers the keyboard from how much of the root view the visible window frame leaves
     * uncovered.
     */
    private fun registerLayoutListener() {
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Layout changes while not resumed, such as during the picker, are ignored.
            if (!isResumed) {
                return@OnGlobalLayoutListener
            }

            // 忽略由表情面板切换引起的布局变化
            if (ignoreLayoutChange) {
                // Consumes the one-shot skip set by showEmojiPanel or selectImg.
                ignoreLayoutChange = false
                return@OnGlobalLayoutListener
            }

            val rect = Rect()
            binding.clRoot.getWindowVisibleDisplayFrame(rect)
            // E.g. root height 2400 and visible bottom 1500 give 900, read as keyboard open; 120
            // from a navigation bar stays below the 300 px threshold.
            val offset =
                binding.clRoot.rootView.height - rect.bottom
            // 遮挡高度超过300视为软键盘弹出
            if (offset > 300) {
                // Only the first measurement is kept.
                if (keyboardHeight == 0) {
                    // 记录键盘高度作为表情面板高度
                    keyboardHeight = offset
                    binding.ecvEmoji.layoutParams?.height = keyboardHeight
                    if (commentArg.replyUid != 0L && commentArg.replyCommentId != 0L) {
                        // 回复评论时将高度传出去
                        callback?.heightChange(offset + binding.clRoot.height)
                    }
                }
                // With the keyboard up, the emoji panel is closed and mode reset to default.
                showEmojiPanel()
                // With the keyboard now hidden, the dismiss branch closes the dialog only in
                // default mode and only after this was set.
                keyboardVisible = true
            } else if (emojiMode == STATE_DEFAULT && keyboardVisible) {
                // 关键盘的时候关闭dialog
                dismissAllowingStateLoss()
            }
        }
        // Removed again in onDestroyView.
        binding.clRoot.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Detaches the layout listener so it no longer runs against the destroyed binding.
     */
    override fun onDestroyView() {
        binding.clRoot.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener)
        if (tagManager != null) {
            tagManager?.clear()
        }
        super.onDestroyView()
    }

    /**
     * Back closes the dialog and is consumed; other keys pass through.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            return true
        }
        return false
    }

    /**
     * Runs on every stop, which also happens when another activity such as the image selector
     * covers the dialog.
     */
    override fun onStop() {
        super.onStop()
        // Reads the binding, so this relies on the view still existing at onStop.
        callback?.let { cb ->
            val txt = binding.etInput.text.toString()
            val img = commentArg.image
            val tags = tagManager?.selectedTags
            cb.dismiss(txt, img, tags)
        }
    }
}
