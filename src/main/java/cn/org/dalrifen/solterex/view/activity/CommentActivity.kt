/*
 * Screen for writing a reply: a text box plus at most one attached picture, sent through a
 * presenter chosen from the routed CommentParams. onCreate must inflate both bindings before
 * initParams and setupListeners run, because both of those use them. The title bar's send button
 * is enabled when the trimmed text is non-empty or an image is attached, and the text watcher, the
 * delete button and the picker result each recompute that state. The presenter reports back
 * through finishView or finishAndSetData, which close the screen, the latter with RESULT_OK and
 * its intent; onDestroy detaches the keyboard listener and notifies the presenter.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.BitmapUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.view.customview.wximgpicker.view.ImageSelectorActivity
import cn.org.dalrifen.solterex.view.params.CommentParams
import com.alibaba.android.arouter.facade.annotation.Route
import cn.org.dalrifen.solterex.engine.presenter.ICommentPresenter
import cn.org.dalrifen.solterex.engine.view.ICommentView
import cn.org.dalrifen.solterex.databinding.ActCommentBinding
import app.databinding.KeyboardPanelBinding
import app.color.hideKeyboard
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import app.permission.requestStorage
import cn.org.dalrifen.solterex.engine.presenter.impl.ArticleCommentPresenterImpl
import cn.org.dalrifen.solterex.engine.presenter.impl.CommentPresenterImpl
import app.route.IntentExtras
import java.io.File

@Route(path = "/app/replyComment")
class CommentActivity : BaseActivity(), ICommentView {

    /**
     * Routed arguments, read once in initParams; may be null, in which case CommentPresenterImpl
     * is still created, with null.
     */
    private var params: CommentParams? = null
    /**
     * Created in initParams, used by the send button, and given onDestroy when the screen ends.
     */
    private var presenter: ICommentPresenter? = null
    private lateinit var mBinding: ActCommentBinding
    /**
     * Bound to the same root as mBinding, so it reaches the keyboard panel, the emoji bar, the
     * counter and the two buttons in that layout.
     */
    private lateinit var sendCommentBinding: KeyboardPanelBinding
    /**
     * The single compressed attachment: each picker result replaces it and the delete button
     * clears it. While it is set, sending stays enabled even with empty text.
     */
    private var selectedImage: ChatImageInfo? = null
    /**
     * Kept so onDestroy can remove the global layout listener that KeyboardUtil.attach registered.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // Asks for storage access, then opens the album picker
    private val requestAlbum by requestStorage {
        mBinding.etCommentContent.hideKeyboard()
        ImageSelectorActivity.startForResult(this, 9, 2, true, false, false)
    }

    companion object {
        /**
         * TYPE_TEXT selects the article presenter and a different hint; any other type value uses
         * CommentPresenterImpl.
         */
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActCommentBinding.inflate(layoutInflater)
        // Must follow inflate, which creates the root, and precede initParams, which reads these
        // panel views.
        sendCommentBinding = KeyboardPanelBinding.bind(mBinding.root)
        setContentView(mBinding.root)
        initParams()
        setupListeners()
    }

    private fun initParams() {
        params = RouteHelper.getParams<CommentParams>(intent)
        if (params != null && params!!.type == TYPE_TEXT) {
            mBinding.etCommentContent.setHint(2131755434)
        }
        // Type 1 picks ArticleCommentPresenterImpl; any other type, or null params, falls through
        // to CommentPresenterImpl.
        presenter = if (params != null && params!!.type == TYPE_TEXT) {
            ArticleCommentPresenterImpl(this, params)
        } else {
            CommentPresenterImpl(this, params)
        }

        mBinding.commentTitleBar.setTitle("回复${params?.replyUserName}")

        mBinding.commentTitleBar.setOnLeftClickListener {
            finish()
            overridePendingTransition(0, 2130772046)
        }
        mBinding.commentTitleBar.setOnRightClickListener {
            // Sends the trimmed text and the current attachment; either one may be empty.
            presenter?.sendComment(inputText, selectedImage)
        }
        // Starts disabled because the box is empty and nothing is attached yet.
        mBinding.commentTitleBar.setRightEnable(false)

        val inputBarHelper = sendCommentBinding.inputBar.panelEmoji
        inputBarHelper.setEditText(mBinding.etCommentContent)
        // When the soft keyboard becomes visible, the panel toggle is deselected so it no longer
        // shows the panel as chosen.
        keyboardListener = KeyboardUtil.attach(
            this,
            sendCommentBinding.keyboardPanel
        ) { visible ->
            if (visible) {
                sendCommentBinding.imageFirst.isSelected = false
                sendCommentBinding.imageFirst.requestLayout()
            }
        }
        // Links the panel, its toggle and the edit box: when the panel is shown, the edit box
        // loses focus and the toggle is marked selected; when it is hidden, the toggle is unmarked
        // and focus returns to the edit box.
        KPSwitchConflictUtil.attach(
            sendCommentBinding.keyboardPanel,
            sendCommentBinding.imageFirst,
            mBinding.etCommentContent
        ) { selected ->
            if (selected) {
                mBinding.etCommentContent.clearFocus()
                if (!sendCommentBinding.imageFirst.isSelected) {
                    sendCommentBinding.imageFirst.isSelected = true
                    sendCommentBinding.imageFirst.requestLayout()
                }
                sendCommentBinding.imageFirst.requestLayout()
            } else {
                if (sendCommentBinding.imageFirst.isSelected) {
                    sendCommentBinding.imageFirst.isSelected = false
                    sendCommentBinding.imageFirst.requestLayout()
                }
                mBinding.etCommentContent.requestFocus()
            }
        }
    }

    private fun setupListeners() {
        sendCommentBinding.imageSecond.setOnClickListener { view: View? ->
                requestAlbum()
            }
        mBinding.etCommentContent.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Uses the trimmed text, so trailing whitespace counts neither toward the counter
                // nor toward enabling send. For example "hi  " has length 2 and the counter shows
                // 198.
                val inputText = inputText
                val len = inputText?.length ?: 0
                // Remaining characters out of 200
                sendCommentBinding.labelText.text = (200 - len).toString()
                // Because of the image check, deleting all the text cannot disable send while a
                // picture is attached.
                mBinding.commentTitleBar.setRightEnable(len != 0 || selectedImage != null)
            }
        })
        mBinding.imgDelete.setOnClickListener { view: View? ->
            mBinding.flImg.visibility = View.GONE
            selectedImage = null
            // Once the image is gone, only non-empty trimmed text keeps send enabled.
            mBinding.commentTitleBar.setRightEnable(!inputText.isNullOrEmpty())
        }
    }

    override fun finishView() {
        finish()
        overrideTransition(0, 2130772046)
    }

    /**
     * Called by the presenter; hands its intent back to the caller with RESULT_OK before closing.
     */
    override fun finishAndSetData(data: Intent?) {
        setResult(RESULT_OK, data)
        finish()
        overrideTransition(0, 2130772046)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK) {
            if (requestCode == 66) {
                val list = intent!!.getSerializableExtra("outputList") as ArrayList<String?>?
                if (list != null && list.size > 0) {
                    // Only the first path in the picker's list is used. It is compressed, and only
                    // a non-empty compressed path is shown and enables send.
                    selectedImage = BitmapUtils.getInstance(resources.displayMetrics).compressChatImage(
                        list[0])
                    if (selectedImage != null) {
                        if (!TextUtils.isEmpty(selectedImage?.compressPath)) {
                            LogUtils.debug("compressPath: $selectedImage")
                            val path = selectedImage?.compressPath ?: ""
                            mBinding.sdvSingleImg.setImageURI(Uri.fromFile(File(path)))
                            mBinding.flImg.visibility = View.VISIBLE
                            mBinding.commentTitleBar.setRightEnable(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Text box contents with trailing whitespace removed; read when sending, by the counter and by
     * the delete handler.
     */
    val inputText: String?
        get() = AppTextUtils.trimTrailingWhitespace(mBinding.etCommentContent.text.toString())

    override fun onBackPressed() {
        // With the panel open, back only resets the toggle and hides the panel and keyboard; a
        // second back leaves the screen.
        if (sendCommentBinding.keyboardPanel.visibility == View.VISIBLE) {
            sendCommentBinding.imageFirst.isSelected = false
            sendCommentBinding.imageFirst.requestLayout()
            KPSwitchConflictUtil.hidePanelAndKeyboard(sendCommentBinding.keyboardPanel)
            return
        }
        super.onBackPressed()
        overridePendingTransition(0, 2130772046)
    }

    override fun onDestroy() {
        // Removes the layout listener added in initParams, then tells the presenter the screen is
        // ending.
        KeyboardUtil.detach(this, keyboardListener)
        presenter?.onDestroy()
        super.onDestroy()
    }
}
