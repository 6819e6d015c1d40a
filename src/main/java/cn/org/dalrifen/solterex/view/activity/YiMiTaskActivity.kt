/*
 * Hosts the task center as a Flutter activity that shows TaskCenterFragment. It is started with a
 * YiMiTaskParams carrying the from value, which getArgs reads back through RouteHelper. The
 * companion also flattens membership tasks into one list of Tagged rows for display.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskChildListBean
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.ActivityNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.jvm.JvmStatic
import app.model.MemberDayInfo
import app.model.MembershipTask
import app.model.TaskExpandItem
import app.model.Tagged
import app.route.RouteHelper
import app.route.IntentExtras.putParcelableParams

@Route(path = "/app/yimiTask")
class YiMiTaskActivity : BaseFlutterActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context?, from: Int) {
            context?.startActivity(
                Intent(context, YiMiTaskActivity::class.java).putParcelableParams(
                    YiMiTaskParams(from)
                )
            )
        }

        /**
         * 将会员任务组装成列表
         * @param items 会员权益列表
         * @param isFirst true在该权益前添加一个展示权益信息的任务项，否则只展示任务列表
         */
        fun buildItems(
            items: List<MembershipTask>?, isFirst: Boolean = true,
        ): List<Tagged> {
            // A task whose missions list is null or empty is skipped entirely, including its intro
            // row.
            val list = mutableListOf<Tagged>()
            if (!items.isNullOrEmpty()) {
                for (item in items) {
                    val data: List<YiMiTaskChildListBean>? = item.missions
                    if (!data.isNullOrEmpty()) {
                        // The intro row is built from the task's own text fields and placed before
                        // its missions.
                        if (isFirst) {
                            list.add(
                                MemberDayInfo(
                                    content = item.name,
                                    btnStr = item.introButtonText,
                                    desc = item.introDesc,
                                    route = item.routerUrl,
                                    topTitle = item.membershipTaskTitle
                                )
                            )
                        }
                        val limit = item.sizeLimit
                        // 将任务按照每个权益的限制进行缩减展示
                        if (limit > 0 && data.size > limit) {
                            list.addAll(data.subList(0, limit))
                            // The last argument is list.size taken after the visible missions are
                            // added, which is the index this expand item itself will occupy.
                            list.add(
                                TaskExpandItem(
                                    false,
                                    data.subList(limit, data.size),
                                    list.size
                                )
                            )
                        } else {
                            list.addAll(data)
                        }
                    }

                }
            }
            return list
        }
    }


    override fun applyStatusBarStyle() {
        ActivityNavigator.setStatusBar(this)
    }

    override val fragmentClass: Class<TaskCenterFragment>
        get() = TaskCenterFragment::class.java

    override fun getRoute() = "/app/yimiTask"

    override fun getArgs(): YiMiTaskParams? {
        val params = RouteHelper.getParams<YiMiTaskParams>(intent) ?: return null
        return params
    }
}
