/*
 * Shows the replies to one comment in a bottom sheet, with the reply list hosted as a child
 * fragment. The parameters come from the arguments Bundle that newInstance fills. onCreate reads
 * them back before the dialog or view exists. onStart sizes the sheet from them. onViewCreated
 * embeds a ReplyListFragment and sends the reply button's taps to it.
 */
package app.comment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.route.IntentExtras.getParcelableFromBundle
import app.route.IntentExtras.putParcelableToBundle
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.UgcReplyCommentDialogBinding
import cn.org.dalrifen.solterex.ugc.video.detail.CommentData
import cn.org.dalrifen.solterex.ugc.video.detail.comment.UgcReplyCommentParam
import cn.org.dalrifen.solterex.view.BaseBindingFragment2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ReplyBottomSheetFragment : BaseBindingFragment2<UgcReplyCommentDialogBinding>() {
    lateinit var param: UgcReplyCommentParam

    /**
     * Creates the dialog from the style set in onCreate, then sets isHideable to false on its
     * bottom-sheet behavior so the user cannot hide the sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.let {
            it.isHideable = false
        }
        return dialog
    }

    override fun getLayoutResId(): Int {
        return R.layout.ugc_reply_comment_dialog
    }

    /**
     * The style has to be set here because the dialog is created later, from that style. The
     * fallback parameter keeps the lateinit field initialized when no arguments were passed, so
     * later reads never throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentFullScreenStyle)
        param = arguments?.let {
            it.getParcelableFromBundle<UgcReplyCommentParam>()
        }
                ?: UgcReplyCommentParam(0L, CommentData(), 0, 0L)
    }

    override fun onStart() {
        super.onStart()
        // the bottom sheet takes the height given by the caller
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
            sheet.layoutParams?.let {
                // Setting the height here, after the dialog has laid out its sheet container,
                // overrides the container's default height.
                it.height = param.dialogHeight
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.btvTitle.setOnLeftClickListener {
            dismiss()
        }
        // The child fragment gets the same parameter object, so both fragments work on the same
        // comment.
        val replyListFragment: ReplyListFragment =
           ReplyListFragment.newInstance(param)
        childFragmentManager
                .beginTransaction()
                .replace(R.id.flContent, replyListFragment)
                .commit()
        mBinding.tvReply.apply {
            setOnClickListener {
                // Tapping the reply bar starts a reply to the comment at the head of the list.
                replyListFragment.insertReplyItem()
            }
            text = getString(R.string.comment_detail_nickname_format, param.comment.nickname)
        }
        (dialog as? BottomSheetDialog)?.let {
            // Opens the sheet fully expanded rather than at its peek height.
            it.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        fun newInstance(param: UgcReplyCommentParam): ReplyBottomSheetFragment {
            return ReplyBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelableToBundle(param)
                }
            }
        }
    }
}
