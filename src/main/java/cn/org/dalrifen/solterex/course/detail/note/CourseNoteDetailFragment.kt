/*
 * Shows one course note, reading a CourseNoteDetailParam from the arguments, requesting the note
 * by id, storing the reply in noteData and binding author, time, like state, HTML content and an
 * optional course card from it. Every click goes through onClick: delete asks for confirmation,
 * then calls the delete API and posts a NoteDeleteEvent, while edit, like and the course card all
 * act on noteData. The EventBus subscription is registered at the end of onViewCreated and
 * released in onDestroyView. While it is active, this fragment closes when another instance
 * deletes the same note and refreshes its content when an edit event for it arrives.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import app.agreement.LoginChecker
import app.attention.UnattentionDialog
import ext.getString4
import app.color.setGone
import app.color.setVisibleOrGone
import cn.org.dalrifen.solterex.databinding.CourseNoteDetailBinding
import app.device.ApiResponse
import app.device.ApiResponse2
import api.ApiClient
import app.note.NoteCourseHolder
import app.note.NoteDeleteEvent
import app.presenter.ApiCallback
import app.route.IntentExtras
import app.route.Router
import app.webview.WebViewBridge
import app.webview.WebViewHelper
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.TextViewHelper
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.utils.webview.WebViewPreviewImg
import cn.org.dalrifen.solterex.view.StatefulFragment
import cn.org.dalrifen.solterex.view.customview.DSWebView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.Subscribe

class CourseNoteDetailFragment : StatefulFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the view exists.
     */
    private lateinit var binding: CourseNoteDetailBinding

    /**
     * Null until the detail request succeeds, and while it is null the like, delete, edit and
     * event handlers return early or do nothing.
     */
    private var noteData: CourseNoteDetailData? = null

    /**
     * Internal so that NoteWebViewClient can call scanImages after a page load. It is assigned in
     * onViewCreated, before any content is loaded.
     */
    internal lateinit var webViewPreviewImg: WebViewPreviewImg

    private lateinit var jsJump: WebViewBridge

    private var param: CourseNoteDetailParam? = null

    /**
     * Set by newInstance and may be null, in which case closing the host and forwarding edit
     * clicks are skipped.
     */
    var callback: CourseNoteDialogFragment.NoteDialogCallback? = null

    private val presenter by lazy { NoteLikeHelper(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own layoutInflater and not attached to the container.
        binding = CourseNoteDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bridge objects are removed before the web view is destroyed, while it still exists.
        this.jsJump.removeBridgeObjects()

        WebViewHelper.destroyWebView(binding.dsWebView)
        // Unregistering here keeps events from reaching a fragment whose binding belongs to a
        // destroyed view.
        EventBusHelper.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        param = arguments?.getParcelable<Parcelable>("params") as? CourseNoteDetailParam
        // A missing or wrongly typed argument shows a toast and falls back to note id 0 with the
        // course card shown, so the request below still runs.
        if (param == null) {
            showToastByRes(R.string.remote_data_error2)
            param = CourseNoteDetailParam(0)
        }

        placeholderView = binding.root
        webViewPreviewImg = WebViewPreviewImg(binding.dsWebView).also {
            activity?.let { activity ->
                it.attachJsBridge(activity)
            }
        }
        jsJump = WebViewBridge(binding.dsWebView, activity)

        // Retry reloads the note with the same id.
        retryListener = View.OnClickListener { onDeleteButtonClick(it) }
        deleteNote(param?.noteId)

        // Registered only after the bridges and the request are set up.
        EventBusHelper.register(this)
    }

    private fun bindCourseInfo(data: CourseNoteDetailData) {
        // The result is false only if param is null, and after onViewCreated it never is.
        val courseInfoVisible = param?.let { it.showCourseInfo } ?: false
        if (courseInfoVisible) {
            binding.run {
                ivCover.loadImage(
                    data.courseCoverUrl,
                    errorDrawable = R.drawable.default_small_img,
                    placeDrawable = R.drawable.default_small_img
                )
                this.tvTitle.text = data.courseTitle

                val salePriceText: String = data.getSalePriceText()
                tvPrice.text = salePriceText
                if (data.isFree()) {
                    // Free courses get extra drawables on the price text.
                    with(TextViewHelper) { tvPrice.setDrawables() }
                }

                val costPriceText: String = data.getCostPriceText()
                tvPriceOld.text = costPriceText
                // The old price is hidden when its text is empty.
                tvPriceOld.setVisibleOrGone(costPriceText.isNotEmpty())

                tvNewCourseChargeNum.text = data.getLearnNum()

                viewClick.setOnClickListener(this@CourseNoteDetailFragment)
            }
        } else {
            binding.run {
                // Without course info, every course card view is hidden, including the click
                // target, so viewClick gets no listener.
                arrayOf(
                    viewClick, v3,
                    ivCover, tvTitle, tvPrice,
                    tvPriceOld, tvNewCourseChargeNum, v4,
                    v5
                ).forEach { it.setGone() }
            }
        }
    }

    // Loads the note detail; the request body only carries the note id.
    fun deleteNote(noteId: Long?) {
        // A null id is sent as 0.
        bindSchedulers(ApiClient.getInstance().getContentService().getCourseNoteDetail(DeleteCourseNoteBody(noteId ?: 0)))
            .subscribe(object :
                ApiCallback<ApiResponse2<CourseNoteDetailData>>(
                    6,
                    this@CourseNoteDetailFragment
                ) {
                override fun onSuccess(t: ApiResponse2<CourseNoteDetailData>) {
                    // The content view is shown before binding, so a null body still leaves the
                    // placeholder state dismissed.
                    showPlaceholderView()

                    noteData = t.body
                    bindDetail(noteData)
                }
            })
    }

    private fun bindDetail(data: CourseNoteDetailData?) {
        data ?: return

        binding.run {
            tvSupport.let {
                // refreshLikeState reads the noteData field, not data; this works because
                // onSuccess assigns noteData before calling bindDetail.
                refreshLikeState()

                it.setOnClickListener(this@CourseNoteDetailFragment)
            }
            this.sivAvatar.loadImage(data.headUrl, errorDrawable = R.drawable.default_avatar)
            this.tvName.text = data.nickName
            this.tvDelete.setOnClickListener(this@CourseNoteDetailFragment)
            this.tvEdit.setOnClickListener(this@CourseNoteDetailFragment)
            refreshUpdateTime()
            // The edit and delete group is shown only when the session uid equals the note
            // author's uid.
            this.groupEdit.setVisibleOrGone(UserSessionHelper.getUid() == data.uid)

            this.dsWebView.let {
                // The client is attached before the HTML is loaded, so its onPageFinished covers
                // this load.
                setupWebView(it)

                WebViewHelper.loadArticleHtml(dsWebView, data.content)
            }

            UserSessionHelper.showMemberIcon(ivMemberLevel, data.membership)
            bindCourseInfo(data)
        }
    }

    private fun setupWebView(webView: DSWebView) {
        webView.webViewClient = NoteWebViewClient(
            webView, this
        )
    }

    private fun refreshLikeState() {
        noteData ?: return

        binding.tvSupport.run {
            // A null note gives the text "null", but the guard above prevents that.
            text = noteData?.likesCount.toString()
            isSelected = noteData?.like ?: false
        }
    }

    private fun refreshUpdateTime() {
        binding.tvTime.text = noteData?.updateTime
    }

    private fun onLikeResult(data: CourseNoteDetailData, like: Boolean) {
        NoteLikeHelper.setLikeState(data, like)
        refreshLikeState()
    }

    /**
     * Reached only from onClick; Keep stops code shrinking from removing it.
     */
    @Keep
    @Suppress("UNUSED")
    private fun supportNote() {
        if (LoginChecker.check()) {
            val noteData = this.noteData ?: return

            // Requests the opposite of the current state. The resulting flag is applied to the
            // note object captured here, which is the one on screen unless a reload has replaced
            // it.
            presenter.requestLike(noteData.id, !noteData.like) {
                onLikeResult(noteData, it)
            }
        }
    }

    private fun onDeleteButtonClick(v: View?) {
        deleteNote(param?.noteId)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvDelete -> {
                (activity as? FragmentActivity)?.run {
                    val dialog = UnattentionDialog(

                        getString4(R.string.sure_to_delete_it),
                        getString4(R.string.delete_confirm)
                    ) {
                        // The delete runs only when the dialog is confirmed.
                        deleteCurrentNote()
                    }
                    dialog.show(supportFragmentManager, "deleteNoteDialog")
                }
            }

            binding.tvEdit -> {
                noteData?.let {
                    // Hands type, typeId and id to the host, which handles editing.
                    callback?.onNoteClick(it.type, it.typeId, it.id)
                }
            }

            binding.tvSupport -> {
                supportNote()
            }

            binding.viewClick -> {
                // Passes the route even when noteData is still null.
                Router.open(noteData?.routerUrl)
            }
        }

        // Tracked for every click, including views that matched no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun deleteCurrentNote() {
        noteData ?: return

        // The note is captured in a local so that the success callback uses the type, typeId and
        // id of the note that was deleted.
        val data: CourseNoteDetailData = noteData!!
        val id: Long = data.id
        bindSchedulers(ApiClient.getInstance().getContentService().deleteCourseNote(DeleteCourseNoteBody(id)))
            .subscribe(object : ApiCallback<ApiResponse>(9, this@CourseNoteDetailFragment) {
                override fun onSuccess(t: ApiResponse) {
                    callback?.close()

                    // The event carries this fragment's hashCode. For example, if instance 42
                    // deletes note 7, it ignores its own event, while another instance showing
                    // note 7 closes.
                    EventBusHelper.post(
                        NoteDeleteEvent(
                            data.type,
                            data.typeId,
                            id,
                            this@CourseNoteDetailFragment.hashCode()
                        )
                    )
                }
            })
    }

    @Subscribe
    fun onNoteDeletedEvent(event: NoteDeleteEvent) {
        if (noteData == null) {
            return
        }

        // Any exception inside is swallowed.
        runCatching {
            // Closes only for the same note id posted by a different instance.
            if (event.noteId == noteData!!.id && this@CourseNoteDetailFragment.hashCode() != event.sourceHash) {
                callback?.close()
            }
        }
    }

    @Subscribe
    fun onNoteEditedEvent(event: NoteCourseHolder) {
        if (noteData == null) {
            return
        }

        runCatching {
            val data = event.courseData
            // Edits to other notes are ignored.
            if (data.id == noteData!!.id) {
                noteData?.run {
                    content = data.content
                    WebViewHelper.loadArticleHtml(binding.dsWebView, content)
                    contentFormat = data.contentFormat
                    imgInfo = data.imgInfo
                    status = data.status
                    // Adds the Chinese "modified at" label before the new time.
                    updateTime = "修改于 ${data.updateTime}"

                    refreshUpdateTime()
                }
            }
        }
    }

    companion object {

        /**
         * Builds the fragment with param in its arguments and the callback set directly on the
         * instance.
         */
        fun newInstance(param: CourseNoteDetailParam, callback: CourseNoteDialogFragment.NoteDialogCallback?): CourseNoteDetailFragment {
            return CourseNoteDetailFragment().also {
                it.arguments = Bundle().apply {
                    with(IntentExtras) { putParcelableToBundle(param) }
                }
                it.callback = callback
            }
        }
    }
}
