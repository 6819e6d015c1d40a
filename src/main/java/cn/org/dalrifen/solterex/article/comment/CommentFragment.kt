package cn.org.dalrifen.solterex.article.comment

import android.app.Activity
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
import api.ApiClient
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagItemBody
import cn.org.dalrifen.solterex.article.comment.bean.SelectCommentNickBean
import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo
import cn.org.dalrifen.solterex.engine.bean.CommentArg
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.ImageInfo
import cn.org.dalrifen.solterex.engine.bean.ReplyComment
import cn.org.dalrifen.solterex.engine.bean.UserMemberIconData
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.BitmapUtils
import cn.org.dalrifen.solterex.utils.BottomSheetHelper
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.KeyboardUtils
import cn.org.dalrifen.solterex.utils.LoginChecker
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.BaseBottomSheetFragment
import cn.org.dalrifen.solterex.view.customview.wximgpicker.view.ImageSelectorActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.ChatInputBinding
import app.network.body.CidBody
import app.network.body.CommentBody
import app.network.body.CommentPostBody
import image.ImageLoader
import app.model.CommentScore
import app.permission.requestStorage
import app.popup.DismissOnClickPopup
import prefs.PreferenceUtils
import app.presenter.ApiCallback
import app.device.ApiResponse2
import network.track.body.TrackPriceBody
import track.TrackRequest
import ext.dpToPxInt
import app.color.setVisibleOrGone
import upload.QiniuUploader
import ranges.clamp
import java.io.File

/**
 * A bottom-sheet fragment providing a chat-style input bar for composing comments or replies.
 *
 * Supports text, image, and emoji input modes, anonymous posting, topic tagging,
 * and reply-to context display.
 */
class CommentFragment : BaseBottomSheetFragment(), View.OnClickListener,
    DialogInterface.OnKeyListener {

    // ── View Binding ────────────────────────────────────────────────────────

    private lateinit var binding: ChatInputBinding

    // ── Input State ─────────────────────────────────────────────────────────

    /** Current input mode: [MODE_TEXT] or [MODE_EMOJI]. */
    private var inputMode: Int = MODE_TEXT
    /** Anonymous posting status sent with the comment. */
    private var anonymousStatus: Int = 2
    /** Cached keyboard height in pixels, used to size the emoji panel. */
    private var keyboardHeight: Int = 0
    /** Flag to skip one GlobalLayout cycle after switching keyboard modes. */
    private var skipLayout: Boolean = false
    /** Whether the keyboard has been seen open since the last click. */
    private var keyboardVisible: Boolean = false

    // ── Listeners & Callbacks ───────────────────────────────────────────────

    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var commentCallback: CommentCallback? = null

    // ── Data Objects ────────────────────────────────────────────────────────

    /** All input arguments bundled into a single [CommentArg]. */
    private lateinit var commentArg: CommentArg

    // ── Popups & Helpers ────────────────────────────────────────────────────

    private var tagHintPopup: DismissOnClickPopup? = null
    private var tagHelper: CommentTagHelper? = null

    // ── Permission-Gated Actions ────────────────────────────────────────────

    private val requestAlbum by requestStorage {
        // The picker activity causes a layout pass, and this flag makes the keyboard listener skip
        // it.
        skipLayout = true
        ImageSelectorActivity.start(this@CommentFragment, 9, 2, true, false, false)
    }

    // ── Initialization ──────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog_UGCInput)
        // A saved state takes priority over the arguments, so edits made in commentArg, such as
        // the attached image, survive recreation.
        if (savedInstanceState != null) {
            initExtraParam(savedInstanceState)
        } else {
            initExtraParam(arguments)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChatInputBinding.bind(inflater.inflate(R.layout.chat_input, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageView3.setOnClickListener(this)
        binding.imageView2.setOnClickListener(this)
        binding.textView3.setOnClickListener(this)
        binding.etInput.setOnClickListener(this)
        binding.imageView1.setOnClickListener(this)

        binding.emojiView.setEditText(binding.etInput)

        // Observe keyboard visibility changes to adjust layout
        listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Layout callbacks can still arrive while the fragment is paused, for example when the
            // image picker is on top. Ignoring them keeps that state from being mistaken for the
            // keyboard closing.
            if (!isResumed) return@OnGlobalLayoutListener

            // Each mode switch sets skipLayout so the layout pass it triggers is ignored once.
            // Without this, the half-finished resize would be read as the keyboard opening or
            // closing.
            if (skipLayout) {
                skipLayout = false
                return@OnGlobalLayoutListener
            }

            val visibleRect = Rect()
            binding.clRoot.getWindowVisibleDisplayFrame(visibleRect)
            // Keyboard height is the part of the root view below the visible window frame. For
            // example, a 2340 px root with the visible frame ending at 1500 gives 840, which
            // counts as open because it exceeds KEYBOARD_SIZE_THRESHOLD (300).
            val keyboardDiff = binding.clRoot.rootView.height - visibleRect.bottom

            if (keyboardDiff > KEYBOARD_SIZE_THRESHOLD) {
                // Only the first measurement is kept. The emoji panel then keeps that same height,
                // so switching between keyboard and emoji does not make the sheet jump.
                if (keyboardHeight == 0) {
                    keyboardHeight = keyboardDiff
                    binding.emojiView.layoutParams?.apply {
                        height = keyboardHeight
                    }
                    // The offset is reported only once, when the keyboard is first measured, and
                    // only for a reply. Both the reply comment id and the reply uid must be
                    // non-zero, which is the same test commitComment and notifyCommentAdded use.
                    if (commentArg.replyCommentId != 0L && commentArg.replyUid != 0L) {
                        commentCallback?.onPositionRemoved(keyboardDiff + binding.clRoot.height)
                    }
                }
                switchToKeyboard()
                keyboardVisible = true
            } else if (inputMode == MODE_TEXT && keyboardVisible) {
                I1()
            }
        }
        binding.clRoot.viewTreeObserver
            .addOnGlobalLayoutListener(listener)

        // Display reply context placeholder
        binding.etInput.hint = if (commentArg.niceName.isNullOrEmpty()) {
            getString(R.string.ugc_hint)
        } else {
            getString(R.string.ugc_reply_hint, commentArg.niceName)
        }

        // Draft restoration
        setImage(commentArg.image)
        binding.textView4.setOnClickListener { v ->
            showTopics()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        val tagList = commentArg.tags
        val text = commentArg.text
        if (!tagList.isNullOrEmpty()) {
            binding.etInput.setText(
                CommentTagHelper.buildSpannable(
                    text ?: "",
                    tagList
                )
            )
        } else {
            binding.etInput.setText(text)
        }
        // The cursor is placed at the end of the restored draft.
        binding.etInput.setSelection(binding.etInput.text?.length ?: 0)

        // Show topic group only when the caller requests it
        if (commentArg.showTag) {
            tagHelper = CommentTagHelper(
                binding.etInput,
                binding.clRoot,
                binding.ivTag
            ).also { helper ->
                tagList?.let { helper.insertedTags.addAll(it) }
            }
        } else {
            binding.ivTag.setVisibleOrGone(false)
        }

        // Anonymous status group visibility based on author status
        if (commentArg.isAuthor) {
            // Authors always post with status 2 and cannot change it. Other users get their last
            // choice, stored in preferences.
            anonymousStatus = 2
            binding.groupAnonymous.setVisibleOrGone(false)
        } else {
            anonymousStatus = PreferenceUtils.getInt(
                AppTextUtils.getStringById(R.string.pref_anonymous),
                2
            )
            updateAuthorUI(TagSelectPopup.factory.createTagBean(anonymousStatus))
        }

        // Length limit, tag tracking and keyboard
        binding.etInput.apply {
            filters = arrayOf(
                InputFilter.LengthFilter(CommonUtils.getIntegerById(R.integer.ugc_max_length) + 1)
            )
            addTextChangedListener(
                object : TextWatcher {
                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        tagHelper?.onTextChanged(s, start, before, count)
                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        tagHelper?.afterTextChanged(s)
                        crop(s)
                    }
                }
            )
            BottomSheetHelper.bindNoInterceptTouch(this)
            KeyboardUtils.showKeyboard(this)
        }

        dialog?.setOnKeyListener(this)

        showTopicHint()
    }

    /**
     * Shows a one-time hint popup above [ChatInputBinding.textView4].
     */
    private fun showTopicHint() {
        if (commentArg.isAuthor) return
        val key = getString(R.string.pref_ugc_topic_hint)
        // The hint is shown only once. The flag is written when the popup is shown, and the 300 ms
        // delay lets the sheet lay out first so the anchor position can be measured.
        if (PreferenceUtils.getInt(key, 0) == 0) {
            binding.textView4.postDelayed({
                // The post can run after the activity has finished or the sheet has closed, and
                // this check stops the popup from being shown in those cases.
                if (activity == null || activity?.isFinishing == true ||
                    !binding.textView4.isAttachedToWindow
                ) return@postDelayed
                PreferenceUtils.putInt(key, 1)
                val location = IntArray(2)
                binding.textView4.getLocationOnScreen(location)
                // The popup sits above textView4, higher by the hint height plus 8 dp.
                val offsetY = location[1] -
                    binding.textView4.resources.getDimensionPixelSize(
                        R.dimen.ugc_image_hint_size
                    ) - dpToPxInt(8)
                tagHintPopup = DismissOnClickPopup(binding.textView4.context).apply {
                    showAtLocation(binding.textView4, Gravity.NO_GRAVITY, 0, offsetY)
                }
            }, 300L)
        }
    }

    // ── Callback & Input ────────────────────────────────────────────────────

    /**
     * Registers a callback to receive the result of a submitted comment.
     *
     * @param callback implementation handling post-submission actions
     */
    fun setCommentCallback(callback: CommentCallback) {
        this.commentCallback = callback
    }

    /** Callback interface for receiving comment submission results. */
    interface CommentCallback {
        /**
         * Called after a comment has been successfully submitted to the server.
         *
         * @param bean     a local [CommentNewBean] for a top-level comment, or null for a reply
         * @param comment  a [ReplyComment] for a reply, or null for a top-level comment
         * @param hasMedal the server's authComment flag for this comment
         * @param rewards  point amount awarded for this comment
         */
        fun onCommentSubmitted(
            bean: CommentNewBean?,
            comment: ReplyComment?,
            hasMedal: Boolean,
            rewards: Int
        )

        /**
         * Called when the keyboard first opens while replying to a comment.
         *
         * @param offset the keyboard height plus the input bar height, in pixels
         */
        fun onPositionRemoved(offset: Int)

        /**
         * Receives the current draft content when the sheet stops.
         *
         * @param text  draft text
         * @param image draft image attachment
         * @param tags  draft topic tags
         */
        fun setDraft(text: String?, image: ChatImageInfo?, tags: List<CommentTagData>?)
    }

    /** Reads [CommentArg] from [Bundle]. */
    private fun initExtraParam(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // If nothing is stored under EXTRA_PARAM, an all-zero CommentArg is used instead. That
            // way commentArg is always initialised before onViewCreated reads it.
            commentArg = savedInstanceState.getParcelable(EXTRA_PARAM) ?: CommentArg(
                0,
                0L,
                0L,
                0L
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_PARAM, commentArg)
    }

    override fun onStart() {
        super.onStart()
        BottomSheetHelper.expandBottomSheet(view)
    }

    // ── Anonymous Selection ─────────────────────────────────────────────────

    /**
     * Displays the anonymous-selection popup anchored above the [contentLayout].
     */
    private fun showTopics() {
        // Opening the selector also closes the one-time topic hint.
        tagHintPopup?.dismiss()
        tagHintPopup = null

        val location = IntArray(2)
        binding.contentLayout.getLocationInWindow(location)
        val ctx = context ?: return
        val popup = TagSelectPopup(
            ctx,
            TagSelectPopup.factory.createTagBean(anonymousStatus)
        ) { bean ->
            this@CommentFragment.anonymousStatus = bean.status
            updateAuthorUI(bean)
            PreferenceUtils.putInt(
                AppTextUtils.getStringById(R.string.pref_anonymous),
                anonymousStatus
            )
        }
        popup.showAtLocation(
            binding.contentLayout,
            Gravity.TOP,
            0,
            location[1] - TagSelectPopup.factory.height
        )
    }

    /** Updates the author avatar, nickname, and hospital display in the header. */
    private fun updateAuthorUI(bean: SelectCommentNickBean) {
        ImageLoader.instance()
            .load(
                bean.avatar,
                binding.avatarView,
                R.drawable.head_default,
                R.dimen.comment_avatar_size
            )
        binding.textView1.text = bean.nick
        binding.textView2.apply {
            text = bean.hospital
            setTextColor(bean.hospitalColor)
        }
    }

    override fun onStop() {
        super.onStop()
        // The current text, image and tags are handed to the caller each time the sheet stops, so
        // the caller can restore them through CommentArg next time.
        commentCallback?.setDraft(binding.etInput.text.toString(), commentArg.image, tagHelper?.insertedTags)
    }

    // ── Lifecycle ───────────────────────────────────────────────────────────

    override fun onDestroyView() {
        // The listener has to be removed here. Otherwise it would keep firing against a binding
        // whose views have been destroyed.
        binding.clRoot.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        tagHelper?.dismissPopup()
        super.onDestroyView()
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back is always consumed here, so the dialog is not closed by the default back
                // handling.
                H1()
                true
            }
            else -> false
        }
    }

    /** Cuts the input down to the maximum length and shows a toast when it was too long. */
    private fun crop(s: Editable?) {
        s ?: return
        val limit = resources.getInteger(R.integer.ugc_max_length)
        val length = s.length
        if (length > limit) {
            binding.etInput.apply {
                // Deleting from the Editable inside afterTextChanged fires the watcher again. The
                // second pass is within the limit, so it stops. The selection is clamped because
                // the cursor may have been past the new end.
                s.delete(limit, length)
                setSelection(selectionStart.clamp(0, s.length))
                showToast(AppTextUtils.getFormattedString(R.string.ugc_max_length_input, limit))
            }
        }
    }

    /**
     * Uploads the attached image to the image server, then delegates actual comment
     * submission to [commitComment] after the upload completes successfully.
     */
    private fun uploadAndPost() {
        dismissDialog()
        // On success the server path is written into commentArg's image before commitComment runs,
        // so the comment body carries the uploaded URL. The dialog has already been dismissed,
        // which is why commitComment is called with false here.
        val uploaded = QiniuUploader.factory.getInstance().uploadImage(
            commentArg.image?.compressPath,
            object : QiniuUploader.UploadCallback {
                override fun onError(message: String) {
                    hideLoading()
                    showToast(message)
                }

                override fun onSuccess(serverPath: String) {
                    commentArg.image?.serverPath = serverPath
                    commitComment(false)
                }
            }
        )
        // A false return means the upload never started, so neither callback will fire. Loading
        // has to be cleared here instead.
        if (!uploaded) {
            hideLoading()
            showToast(getString(R.string.authen_network_error))
        }
    }

    /**
     * Submits a comment to the server.
     *
     * Comments on UGC videos go through [commitVideoComment]; all other types use the
     * comment endpoint.
     *
     * @param dismiss whether to call [dismissDialog] before submitting
     */
    private fun commitComment(dismiss: Boolean = true) {
        if (dismiss) dismissDialog()
        // Video type requires a different submission flow
        if (commentArg.type == 6) {
            commitVideoComment("UGC_VIDEO")
            return
        }

        // Submit text content
        val body = CommentBody(
            commentArg.type,
            commentArg.typeId,
            binding.etInput.text.toString().trim()
        )
        commentArg.image?.apply {
            body.withImageInfo = CommentBody.ImageInfo2(serverPath, width, height)
        }
        if (commentArg.replyCommentId != 0L && commentArg.replyUid != 0L) {
            body.replyUid = commentArg.replyUid
            body.replyCommentId = commentArg.replyCommentId
        }
        body.anonymousStatus = anonymousStatus

        // Attach topic tags
        tagHelper?.insertedTags?.apply {
            // Each tag is sent as a start offset plus the length of its name. This means the
            // offsets in insertedTags must stay in step with every edit of the text, which the
            // text watcher keeps up to date through tagHelper.
            body.tags = map {
                CommentTagItemBody(
                    it.tagId,
                    it.start,
                    it.tagName.length
                )
            }
        }

        val trackRequest = TrackRequest(TrackPriceBody(commentArg.price)).apply {
            this.body = body
        }
        ApiClient.getInstance().getApiService().addComment(trackRequest).bindMainThread().subscribe(

            object :
                ApiCallback<ApiResponse2<CommentScore>>(
                    8,
                    this@CommentFragment
                ) {

                override fun onFinish() {
                    super.onFinish()
                    hideLoading()
                }

                override fun onSuccess(baseResult: ApiResponse2<CommentScore>) {
                    notifyCommentAdded(
                        baseResult.body.commentId, body.content, commentArg.image?.let {
                            ImageInfo(it.serverPath, it.compressPath, it.width, it.height)
                        },
                        baseResult.body.authComment,
                        baseResult.body.points,
                        tagHelper?.insertedTags
                    )
                }

                override fun onError(msg: String, code: Int) {
                    super.onError(msg, code)
                    UserSessionHelper.handleCode613(code, msg)
                }
            }
        )
    }

    /** Submits a comment on a UGC video through its own endpoint. */
    private fun commitVideoComment(type: String) {
        val image = commentArg.image
        val serverPath = image?.serverPath
        val width = image?.width ?: 0
        val height = image?.height ?: 0
        val body = CommentPostBody(
            type,
            commentArg.typeId,
            binding.etInput.text.toString().trim(),
            commentArg.replyCommentId,
            anonymousStatus,
            serverPath,
            width,
            height
        )
        ApiClient.getInstance().getContentService().saveComment(body).bindMainThread().subscribe(
            object : ApiCallback<ApiResponse2<CidBody>>(8) {

                override fun onFinish() {
                    super.onFinish()
                    hideLoading()
                }

                override fun onSuccess(t: ApiResponse2<CidBody>) {
                    notifyCommentAdded(
                        t.body.cid, body.content, ImageInfo(serverPath, null, width, height),
                        false,
                        0,
                        null
                    )
                }
            }
        )
    }

    /** Notifies the caller of a newly added comment or reply. */
    private fun notifyCommentAdded(
        commentId: Long, content: String?, pic: ImageInfo?, hasMedal: Boolean,
        rewards: Int, tags: List<CommentTagData>?
    ) {
        val ctb = TagSelectPopup.factory.createTagBean(anonymousStatus)
        // Times are in seconds. For example, 1 700 000 123 456 ms becomes 1 700 000 123.
        val currentTimeSeconds = System.currentTimeMillis().div(1000)
        val userInfo = DSApplication.userInfo
        val replyUid: Long = commentArg.replyUid
        val replyCommentId: Long = commentArg.replyCommentId
        val _replyToReplyedCommentId = commentArg.mainCommentId ?: 0L
        // A reply needs both a non-zero reply uid and a non-zero reply comment id. If either one
        // is zero, the submission is reported as a new top-level comment.
        val (commentNew, replyNew) = if (replyUid != 0L && replyCommentId != 0L) {
            //回复的新评轮
            null to ReplyComment().apply {
                this.content = content
                this.tagList = tags
                this.nickName = ctb.nick
                uid = userInfo.uid
                this.pic = pic
                this.commentId = commentId
                avatar = ctb.avatar
                this.time = currentTimeSeconds
                this.replyUid = replyUid
                replyNickName = commentArg.niceName
                replyedCommentId = replyCommentId
                mainCommentId = _replyToReplyedCommentId
            }
        } else {
            //新的评轮
            CommentNewBean(
                userInfo.uid,
                ctb.avatar,
                ctb.nick,
                currentTimeSeconds,
                false,
                0,
                content,
                pic,
                UserSessionHelper.getUserLevel(),
                userInfo.userTitle,
                ctb.status,
                tags,
                commentArg.type,
                commentArg.typeId
            ).apply {
                this.commentId = commentId
                membership = UserMemberIconData.current()
            } to null
        }
        commentCallback?.onCommentSubmitted(commentNew, replyNew, hasMedal, rewards)
        // After a successful post, tagHelper is dropped and the text and image are cleared.
        // Because of this, the draft saved in onStop is empty and later tag edits are no longer
        // tracked.
        tagHelper = null
        binding.etInput.setText(null)
        commentArg.image = null
        I1()
    }

    // ── Photo & Emoji ───────────────────────────────────────────────────────

    /** Sets the image preview for a newly selected chat image. */
    private fun setImage(chatImageInfo: ChatImageInfo?) {
        commentArg.image = chatImageInfo
        // setImage can run before the view exists, so only commentArg is updated in that case.
        // onViewCreated applies the image again later.
        if (!this::binding.isInitialized) return
        if (commentArg.image?.compressPath.isNullOrEmpty().not()) {
            binding.imageView4.setImageURI(Uri.fromFile(File(commentArg.image?.compressPath!!)))
            binding.groupIv.visibility = View.VISIBLE
        } else {
            binding.groupIv.visibility = View.GONE
        }
    }

    /**
     * Switches the input area back to the keyboard after the emoji panel has been shown.
     */
    private fun switchToKeyboard() {
        // This blocks re-entry. The toggle is disabled and the mode change is delayed by 100 ms so
        // the keyboard can appear before the emoji panel is hidden. ADJUST_RESIZE is then
        // restored, which lets the window shrink for the keyboard again.
        skipLayout = true
        val target = binding.imageView2
        target.isEnabled = false
        target.postDelayed({
            target.isEnabled = true
            inputMode = MODE_TEXT
            binding.imageView2.setImageResource(R.drawable.icon_face)
            binding.emojiView.visibility = View.GONE
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }, 100)
    }

    /** Switches to [mode], or back to [MODE_TEXT] when already in it, and updates the toggle icon. */
    private fun updateUI(mode: Int) {
        inputMode = if (inputMode == mode) MODE_TEXT else mode
        binding.imageView2.setImageResource(
            if (inputMode == MODE_EMOJI) R.drawable.icon_keyboard else R.drawable.icon_face
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 66 is the one this reads as the image selector's result. Only the first
        // selected path is used, and it is compressed before being attached.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            val selected = data?.getSerializableExtra("outputList")
            if (selected is ArrayList<*> && selected.size > 0 && selected[0] is String) {
                val getInstance = BitmapUtils.getInstance(resources.displayMetrics)
                val imagePath = selected[0] as String
                val chatImageInfo = getInstance.compressChatImage(imagePath)
                setImage(chatImageInfo)
            }
        }
        // The keyboard is reopened after returning from another screen, with a 400 ms delay so the
        // window has regained focus first.
        if (inputMode == MODE_TEXT && this::binding.isInitialized) {
            binding.etInput.postDelayed({
                KeyboardUtils.showKeyboard(binding.etInput)
            }, 400L)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        keyboardVisible = false
        // This clears the keyboard-seen flag so that a keyboard close caused by the click does not
        // trigger I1().
        when (v?.id) {
            R.id.imageView2 -> {
                if (inputMode == MODE_EMOJI) {
                    KeyboardUtils.showKeyboard(binding.etInput)
                    switchToKeyboard()
                } else {
                    // updateUI toggles the mode, so in this branch it always sets MODE_EMOJI,
                    // because inputMode is not MODE_EMOJI here.
                    KeyboardUtils.hideKeyboard(binding.etInput)
                    updateUI(MODE_EMOJI)
                    binding.emojiView.setVisibility(View.VISIBLE)
                    // ADJUST_NOTHING keeps the window from resizing while the keyboard hides, so
                    // the emoji panel takes the keyboard's space without a layout jump.
                    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                }
            }
            R.id.imageView1 -> setImage(null)
            R.id.et_input -> switchToKeyboard()
            R.id.imageView3 -> requestAlbum()
            R.id.textView3 -> LoginChecker.check {
                // A post is rejected only when there is no image preview and the text is blank.
                if (binding.groupIv.getVisibility() == View.GONE
                    && binding.etInput.text.toString().trim().isEmpty()
                ) {
                    showToastByRes(R.string.warning_input_ugc_comment)
                    return@check
                }
                val image = commentArg.image
                // An upload is needed only when there is a local compressed file but no server
                // path yet. An image that was already uploaded, for example from a restored draft,
                // is posted directly.
                if (image != null && !image.compressPath.isNullOrEmpty() && image.serverPath.isNullOrEmpty()) {
                    uploadAndPost()
                } else {
                    commitComment()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /** Creates instances with the [CommentArg] in their arguments. */
    companion object {

        @JvmStatic
        fun newInstance(param: CommentArg): CommentFragment {
            return CommentFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(EXTRA_PARAM, param)
                }
            }
        }

        /** Bundle key for the serialized [CommentArg]. */
        const val EXTRA_PARAM = "extraParam"

        // Input modes
        /** No input area active. */
        const val MODE_NONE = 0
        /** Text-keyboard input mode. */
        const val MODE_TEXT = 1
        /** Emoji panel input mode. */
        const val MODE_EMOJI = 2

        /** Default input mode. */
        const val MODE_DEFAULT = MODE_TEXT

        /** Minimum keyboard-height difference in pixels to consider the keyboard visible. */
        private const val KEYBOARD_SIZE_THRESHOLD = 300
    }
}
