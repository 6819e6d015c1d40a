/*
 * Registers a Flutter-backed collection screen with ARouter, giving the base activity a fragment
 * class and a route string equal to its @Route path.
 */
package cn.org.dalrifen.solterex.mine.collect

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.course2.CourseLabelSubscriber

@Route(path = "/app/collection")
class MyCollectActivity : BaseFlutterActivity() {

    override val fragmentClass = CourseLabelSubscriber::class.java
    override fun getRoute() = "/app/collection"

    companion object {
        const val TYPE_ARTICLE = 0
        const val TYPE_COURSE = 1
    }

}
