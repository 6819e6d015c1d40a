/*
 * Hosts HotCommentDetailFragment to show a list of comment details. The screen is reached by route
 * or by start, which puts the params into the intent through IntentExtras. onCreate reads them
 * back with RouteHelper; when they are absent it shows a toast and finishes without adding a
 * fragment.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.RouteHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs
import cn.org.dalrifen.solterex.view.params.CommentDetailListParams
import com.alibaba.android.arouter.facade.annotation.Route
import cn.org.dalrifen.solterex.databinding.ActCommentDetailListBinding
import app.route.IntentExtras

@Route(path = "/app/commentDetailList")
class CommentDetailListActivity :
    BaseBindingActivity<ActCommentDetailListBinding>(ActCommentDetailListBinding::inflate) {

    companion object {
        @JvmStatic
        fun start(context: Context?, args: CommentDetailListParams) {
            // A null context makes start do nothing.
            if (context != null) {
                context.startActivity(
                    with(IntentExtras) {
                        Intent(context, CommentDetailListActivity::class.java).putParcelableParams(args)
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = RouteHelper.getParams<CommentDetailListParams>(intent)
        if (params == null) {
            showToast(2131756105)
            finish()
            return
        }
        // Fragment arguments come from the routed params plus the current user's uid from
        // DSApplication; the first two values are fixed as 1 and false.
        val args = HotCommentDetailArgs(
            1,
            false,
            params.type,
            params.typeId,
            params.relateId,
            DSApplication.userInfo.uid,
            params.nickName
        )
        // replace leaves only this fragment in the container, and the title bar's left button
        // closes the screen.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, HotCommentDetailFragment.newInstance(args))
            .commit()
        binding.titleBarCommentDetail.setTitle(2131755432)
        binding.titleBarCommentDetail.setOnLeftClickListener { finish() }
    }
}
