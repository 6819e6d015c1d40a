/*
 * Opens the invite page as a web screen that loads UrlConfig.torchUrl.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Bundle
import cn.org.dalrifen.solterex.engine.bean.H5Params
import com.alibaba.android.arouter.facade.annotation.Route
import app.config.UrlConfig
import app.route.IntentExtras

@Route(path = "/app/inviteFriend")
class InviteFriendActivity: BaseH5Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The params go into the intent before super.onCreate so the base H5 screen can read them.
        with(IntentExtras) { intent.putParcelableParams(H5Params(UrlConfig.torchUrl)) }
        super.onCreate(savedInstanceState)
    }
}
