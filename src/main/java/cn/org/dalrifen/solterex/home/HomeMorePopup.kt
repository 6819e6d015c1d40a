/*
 * Small wrap-content menu offering publish-article, publish-video and scan actions. Each action
 * first needs UserOperateConstants.checkOperate to pass; if it fails, the popup stays open and
 * nothing starts. Article and video then wait on CheckOperateUtil.afterBindPhone, and the screen
 * opens, and the popup closes, only when that block runs. Scan opens its screen at once and
 * dismisses.
 */
package cn.org.dalrifen.solterex.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.HomePopupMoreBinding
import cn.org.dalrifen.solterex.engine.DSUrl
import cn.org.dalrifen.solterex.qrcode.sweep.SweepCodeActivity
import cn.org.dalrifen.solterex.ugc.video.ShowAlbumVideoActivity
import cn.org.dalrifen.solterex.user.operation.UserOperateConstants
import cn.org.dalrifen.solterex.utils.CheckOperateUtil
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity

class HomeMorePopup(private val context: Context) : PopupWindow() {

    init {
        val layoutView = View.inflate(context, R.layout.home_popup_more, null)
        val binding = HomePopupMoreBinding.bind(layoutView)
        binding.tvHomePublishArticle.setOnClickListener {
            // A failed check returns early, so nothing starts and the popup stays open.
            if (!UserOperateConstants.checkOperate()) return@setOnClickListener
            publishArticleAfterBind()
        }

        binding.tvHomePublishVideo.setOnClickListener {
            if (!UserOperateConstants.checkOperate()) return@setOnClickListener
            publishVideoAfterBind(context)
        }

        binding.tvHomeScan.setOnClickListener {
            if (!UserOperateConstants.checkOperate()) return@setOnClickListener
            context.startActivity(SweepCodeActivity.createIntent(context))
            dismiss()
        }
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
    }

    private fun publishArticleAfterBind() {
        // dismiss is called inside the block, so the popup stays open until the phone-bind check
        // lets startPublishArticle run.
        CheckOperateUtil.afterBindPhone {
            startPublishArticle()
        }
    }

    private fun startPublishArticle() {
        // A null title is passed, and the page opened is DSUrl.publishUgcUrl.
        BaseH5Activity.startAct(
            context,
            title = null,
            url = DSUrl.publishUgcUrl
        )
        dismiss()
    }

    private fun publishVideoAfterBind(context: Context) {
        // Uses the context passed in by the click handler, which is the popup's own context;
        // dismissal waits for this block, as with articles.
        CheckOperateUtil.afterBindPhone {
            startPublishVideo(context)
        }
    }

    private fun startPublishVideo(context: Context) {
        ShowAlbumVideoActivity.launch(context)
        dismiss()
    }
}
