/*
 * Fragment hosting the survey list Flutter page, registered on the event bus while its view
 * exists. Each RefreshSurveyListEvent makes its SurveyListChannel send the refresh call to
 * Flutter.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.utils.EventUitl
import io.flutter.embedding.engine.dart.DartExecutor
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 问卷调查列表页面的Fragment
 */
class SurveyListFragment : BaseFlutterFragment<SurveyListChannel>() {
    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): SurveyListChannel {
        return SurveyListChannel(activity, dartExecutor)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in onViewCreated, so a view created again registers again
        // rather than twice.
        EventUitl.unregister(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventUitl.register(this)
    }

    /**
     * MAIN delivery keeps the Flutter call on the UI thread, whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSurveyList(event: RefreshSurveyListEvent) {
        channel?.refreshSurveyList()
    }
}
