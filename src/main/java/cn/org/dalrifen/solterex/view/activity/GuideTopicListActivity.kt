/*
 * Only names its Flutter route; the @Route path and getRoute must be the same string.
 */
package cn.org.dalrifen.solterex.view.activity

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The list of guide topics (Flutter page /app/guideTopicList).
 */
@Route(path = "/app/guideTopicList")
class GuideTopicListActivity : BaseFlutterActivity() {
    override fun getRoute(): String = "/app/guideTopicList"
}
