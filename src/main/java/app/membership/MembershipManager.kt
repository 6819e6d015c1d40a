/*
 * Holds the shared membership state and binds it to tag views. Each assignment to data posts a
 * MembershipChangedEvent, even when the new value is null or unchanged.
 */
package app.membership

import android.widget.TextView
import app.color.setVisibleOrGone
import cn.org.dalrifen.solterex.utils.EventBusHelper
import membership.MembershipChangedEvent

object MembershipManager {

    var data: MembershipInfo? = null
        set(value) {
            field = value
            EventBusHelper.post(MembershipChangedEvent())
        }
    var doubleTag: String? = null

    /**
     * 绑定双标识
     */
    fun bindDoubleTag(view: TextView?, checkData: Boolean, isSpecial: Boolean) {
        if (view == null) {
            return
        }

        val text = doubleTag
        // Passes true only when checkData is set and doubleTag has text; isSpecial goes to
        // isSelected either way.
        view.setVisibleOrGone(checkData && !text.isNullOrEmpty())
        view.isSelected = isSpecial
        view.text = text
    }

    /**
     * 绑定会员标识
     */
    fun bindMembershipTag(view: TextView?, tag: String?) {
        if (view == null) {
            return
        }

        // A null data or a null flag counts as false, so without data the result is always false.
        val isMember = data?.membershipDayFlag == true && !tag.isNullOrEmpty()
        view.setVisibleOrGone(isMember)
        view.text = tag
    }

}
