/*
 * Contract for the authorization variants built by ThirdAuthFactory: showing authed info, checking
 * authorization, click tracking and state queries.
 */
package cn.org.dalrifen.solterex.analytics.other

import android.widget.TextView
import cn.org.dalrifen.solterex.subject.limit.bean.TThirdCompanyAuth
import cn.org.dalrifen.solterex.subject.limit.bean.ThirdCompanyAuthData

interface IThirdAuth {
    /**
     * The -1 default matches the default in HideLiLaiAuthedViewEvent.
     */
    fun setAuthedInfo(view: TextView, auth: TThirdCompanyAuth?, insertIndex: Int = -1):Boolean
    fun release()
    fun checkAuth(onAuth: (empty: ThirdCompanyAuthData, auth: TThirdCompanyAuth)->Unit, onFail: ((isAgree: Boolean, msg: String)-> Unit)?)
    fun trackClickRecommend(position: Int?, id: Long)
    fun trackClickNum()
    fun isAgree(): Boolean?
    fun isUnauth(): Boolean
    fun isShowDialog(): Boolean
}
