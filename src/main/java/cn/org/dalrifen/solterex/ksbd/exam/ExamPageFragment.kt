/*
 * Hosts the exam Flutter page, builds its ExamPageChannel from the ExamPageParam under "params",
 * and forwards refresh and router URL updates to it.
 */
package cn.org.dalrifen.solterex.ksbd.exam

import android.app.Activity
import android.os.Parcelable

import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment

import io.flutter.embedding.engine.dart.DartExecutor

class ExamPageFragment : BaseFlutterFragment<ExamPageChannel>() {

    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): ExamPageChannel {
        val examParam = arguments?.getParcelable<Parcelable>("params") as? ExamPageParam
        return ExamPageChannel(activity, dartExecutor, examParam)
    }

    override fun onResume() {
        super.onResume()
        // Asks the page to refresh on every resume, and sends nothing while the channel is null.
        channel?.noticeRefresh()
    }

    fun syncQuestionRouterUrl(routerUrlMap: Map<String, Any>?) {
        channel?.syncQuestionRouterUrl(routerUrlMap)
    }
}
