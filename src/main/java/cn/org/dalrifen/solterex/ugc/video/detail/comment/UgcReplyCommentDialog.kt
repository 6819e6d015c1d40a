/*
 * Bottom-sheet dialog that shows the reply list for one comment. new() packs a
 * UgcReplyCommentParam into the arguments through RouteParam. onCreate reads a parcelable under
 * "params" back from the arguments and falls back to an empty parameter when none is there.
 * onStart applies the parameter's dialogHeight to the sheet. onViewCreated hosts a
 * ReplyListFragment in flContent and wires the reply hint so it calls that fragment's
 * insertReplyItem. Dragging is turned off and the sheet is forced to the expanded state.
 */
package cn.org.dalrifen.solterex.ugc.video.detail.comment

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import app.comment.ReplyListFragment

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.UgcReplyCommentDialogBinding
import cn.org.dalrifen.solterex.route.RouteParam
import cn.org.dalrifen.solterex.ugc.video.detail.CommentData
import cn.org.dalrifen.solterex.view.BaseBottomSheetDialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class UgcReplyCommentDialog:BaseBottomSheetDialogFragment<UgcReplyCommentDialogBinding>() {
    companion object{
        fun new(p: UgcReplyCommentParam) = UgcReplyCommentDialog().apply {
            arguments = Bundle().also{
                with(RouteParam) { it.putObj(p) }
            }
        }
    }

    private lateinit var param:UgcReplyCommentParam

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before onCreateDialog builds the dialog, which is
        // why it runs here.
        setStyle(STYLE_NORMAL,R.style.UgcCommentBottomSheet)
        param = arguments?.getParcelable<Parcelable>("params") as? UgcReplyCommentParam
            ?: UgcReplyCommentParam(0L, CommentData(), 0, 0L)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        return dialog
    }

    override fun getLayoutId(): Int  = R.layout.ugc_reply_comment_dialog
    override fun onStart() {
        super.onStart()
        // design_bottom_sheet is the Material sheet container; by onStart the dialog exists, so
        // its height can be set to param.dialogHeight.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            layoutParams?.height = param.dialogHeight
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btvTitle.setOnLeftClickListener {
            dismissSelf()
        }
        // After a configuration change the child manager already holds the fragment, so it is
        // reused instead of stacking a second copy in flContent.
        val restored = childFragmentManager.findFragmentById(R.id.flContent) as? ReplyListFragment
        val fragment =  restored ?: ReplyListFragment.newInstance(param)
        if (restored == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.flContent,fragment)
                .commitAllowingStateLoss()
        }
        binding.tvReply.apply {
            setOnClickListener {
                fragment.insertReplyItem()
            }
            text = getString(R.string.format_article_comment_list_hint,param.comment.nickname)
        }
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
    private fun dismissSelf(){
        dismiss()
    }

}
