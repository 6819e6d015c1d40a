/*
 * Short-lived activity that turns an intent extra into a follow-up navigation and then closes
 * itself. The companion builders put a jump type into the intent (4 for the exam page, 7 for a
 * live subject detail), along with optional parcelable params. After the base class runs,
 * dispatchJump reads that type and calls the matching loader.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import api.ApiClient
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.base.BaseTempActivity
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.utils.SubjectDetailLoader
import kotlin.jvm.JvmStatic
import app.model.ExamResult
import app.device.ApiResponse2
import app.route.RouteHelper

class SplashTransparentJumpActivity : BaseTempActivity() {
    override fun dispatchJump() {
        super.dispatchJump()
        // A missing extra yields NO_JUMP_TYPE (-1), which matches neither branch, so no loader
        // runs and finish is not called here.
        when (intent.getIntExtra(JUMP_TYPE_KEY, NO_JUMP_TYPE)) {
            4 -> loadExamWeb()
            7 -> startLiveFromParams()
        }
    }

    /**
     * Fetches the exam URL from the content service, with the request bound to this activity's
     * lifecycle through bindLifecycle. On success it opens ExamWebActivity when the body holds a
     * link, then finishes in every case, so a null body or link only skips the page.
     */
    fun loadExamWeb() {
        bindLifecycle(ApiClient.getInstance().getContentService()
            .getKsbdUrl(EmptyRequestBody()))
            .subscribe(object : ApiCallback<ApiResponse2<ExamResult>>(9, this@SplashTransparentJumpActivity) {
                override fun onFailure(
                    msg: String,
                    statusCode: Int
                ) {
                    super.onFailure(msg, statusCode)
                    // Status 10003 leaves the activity open after the base callback's handling,
                    // and every other failure code closes it.
                    if (statusCode != 10003) {
                        finish()
                    }
                }
                override fun onSuccess(t: ApiResponse2<ExamResult>) {
                    t.body?.urlLink?.let { ExamWebActivity.start(this@SplashTransparentJumpActivity, it) }
                    finish()
                }
            })
    }


    fun startLiveFromParams() {
        val params = RouteHelper.getParams(intent, SubjectDetailParams::class.java)
        val liveType: Int = intent.getIntExtra(LIVE_TYPE_KEY, NO_JUMP_TYPE)
        // Both parsed params and a live type other than -1 are required to open the detail, and
        // finish runs either way.
        if (params != null && liveType != NO_JUMP_TYPE) {
            SubjectDetailLoader.openSubjectDetail(this, liveType, params)
        }
        finish()
    }


    companion object {
        const val JUMP_TYPE_KEY = "jumpType"
        const val LIVE_TYPE_KEY = "liveType"

        const val NO_JUMP_TYPE = -1

        /**
         * 构建考试跳转 Intent
         *
         * @param context 上下文用于创建 Intent
         * @return 构建完成的 Intent 不可用时为空
         */
        @JvmStatic
        fun createIntent(context: Context?): Intent? {
            return context?.let {
                buildIntent(it, 4)
            }
        }

        /**
         * 构建直播跳转 Intent
         *
         * @param context 上下文用于创建 Intent
         * @param liveType 直播类型
         * @param p 直播所需参数
         * @return 构建完成的 Intent 不可用时为空
         */
        @JvmStatic
        fun createLiveIntent(context: Context?, liveType: Int, p: SubjectDetailParams): Intent? {
            return context?.let {
                buildIntent(it, 7, p).apply {
                    putExtra(LIVE_TYPE_KEY, liveType)
                }
            }
        }

        fun buildIntent(context: Context, jumpType: Int?, params: Parcelable? = null): Intent {
            return Intent(context, SplashTransparentJumpActivity::class.java).apply {
                jumpType?.let { putExtra(JUMP_TYPE_KEY, it) }
                RouteHelper.putParcelableParams(this, params)
            }
        }
    }
}
