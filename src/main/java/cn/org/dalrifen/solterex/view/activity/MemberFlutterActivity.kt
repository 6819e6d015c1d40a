/*
 * Bridges one native EventBus event to the Flutter page.
 */
package cn.org.dalrifen.solterex.view.activity

import app.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.UserUtils
import membership.MembershipChangedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Flutter page of the user info screen (UserInfoActivity). When the membership changes, the
 * member info is sent again under sync_member_info, in the form the mine tab sends it.
 */
class MemberFlutterActivity : BaseFlutterFragment() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMembershipChanged(event: MembershipChangedEvent) {
        // The member data is read fresh from UserUtils when the event arrives and is sent as a
        // JSON string. Nothing is taken from the event itself.
        sendToFlutter("sync_member_info", mapOf(Pair("memberInfo", JsonUtil.object2Json(UserUtils.getUserMemberData()))))
    }
}
