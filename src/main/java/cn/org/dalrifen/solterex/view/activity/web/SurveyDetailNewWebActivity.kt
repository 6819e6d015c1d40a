/*
 * Questionnaire page built on BaseH5Activity. The two launchers pack a ShareBean into the intent,
 * and when the screen is destroyed it posts an AuthStatusEvent with a fixed tag string through the
 * default EventBus.
 */
package cn.org.dalrifen.solterex.view.activity.web

import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import event.AuthStatusEvent

/**
 * 问卷web
 */
class SurveyDetailNewWebActivity : BaseH5Activity() {

    override fun onDestroy() {
        // Posted before super.onDestroy, so subscribers are notified whenever the page closes,
        // however it was left.
        val event = AuthStatusEvent()
        event.tag = "post_data_to_refresh_SurveyFragment"
        EventBus.getDefault().post(event)

        super.onDestroy()
    }


    companion object {

        /**
         * @param title 标题
         * @param url 问卷内容
         */
        fun launch(ctx: Context,
                     title: String,
                     url: String,
                     shareContent: String,
                     shareUrl: String,
                     shareImgUrl: String?,
                     shareTitle: String = ""
                     ) {
            val intent = Intent(ctx, SurveyDetailNewWebActivity::class.java)
            BaseH5Activity.startH5WithShare(intent, title, url,
                    ShareBean(if (shareTitle.isEmpty()) title else shareTitle, shareContent, shareImgUrl ?: "", shareUrl))
            ctx.startActivity(intent)
        }

        fun launchForResult(activity: Activity, title: String, url: String, shareContent: String, requestCode: Int) {
            val intent = Intent(activity, SurveyDetailNewWebActivity::class.java)
            // Here the survey URL also serves as the ShareBean's third argument, and the caller
            // receives onActivityResult with requestCode.
            BaseH5Activity.startH5WithShare(intent, title, url, ShareBean(title, shareContent, url))
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
