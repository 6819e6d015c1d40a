package cn.org.dalrifen.solterex.analytics.other.impl

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.body.LiLaiAuthBindBusinessBody
import cn.org.dalrifen.solterex.subject.limit.bean.ThirdCompanyAuthData
import cn.org.dalrifen.solterex.view.activity.BaseActivity

/**
 * LiLaiAuth variant that changes only the unlinked dialog: its own layout, agree and close views,
 * and a translucent style. When linked, every view and layout choice is delegated to the parent.
 */
class BmsAuth(activity: BaseActivity, authData: ThirdCompanyAuthData, businessBody: LiLaiAuthBindBusinessBody)
    : LiLaiAuth(activity, authData, businessBody) {

    override fun getAgreeViewId(isLinked: Boolean): Int {
        return if (isLinked) {
            super.getAgreeViewId(isLinked)
        } else {
            R.id.rtvAgree
        }
    }

    override fun getDisagreeViewId(isLinked: Boolean): Int {
        return if (isLinked) {
            super.getDisagreeViewId(isLinked)
        } else {
            R.id.ivClose
        }
    }

    override fun getDialogLayoutRes(isLinked: Boolean): Int {
        return if (isLinked) {
            super.getDialogLayoutRes(isLinked)
        } else {
            R.layout.dialog_bms_request_authorize
        }
    }

    /**
     * The linked case returns 0 here instead of the parent's style.
     */
    override fun getDialogStyleRes(isLinked: Boolean): Int {
        return if (isLinked) {
            0
        } else {
            R.style.AlertDialogTranslucent
        }
    }
}
