/*
 * Only names its Flutter route; the @Route path and the getRoute string must stay identical.
 */
package cn.org.dalrifen.solterex.view.activity

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The guidelines the user has read (Flutter page /app/guideBrowseHistory).
 */
@Route(path = "/app/guideBrowseHistory")
class GuideBrowseHistoryActivity : BaseFlutterActivity() {
    override fun getRoute(): String = "/app/guideBrowseHistory"
}
