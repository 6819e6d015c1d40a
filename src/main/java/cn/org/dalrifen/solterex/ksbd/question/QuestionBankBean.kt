/*
 * Parcelable question-bank record that can nest child banks through childs, with helpers that
 * derive lock state from nullable flags. Auth is needed only when isCertification equals 1, and
 * buying only when isEnd is true and limit is 1. The lock icon shows if either of these holds.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 题库bean
 */
@Keep
@Parcelize
class QuestionBankBean(
    /**题库id*/
    var id: String? = null,
    /**题库名字*/
    var name: String? = null,
    /**有多少题*/
    var testNum: Int? = null,
    /**1可以进行答题，0无法答题*/
    var lock: Int? = null,
    /**这个模块下的子目录*/
    var childs: ArrayList<QuestionBankBean>? = null,
    /**答题人数*/
    var answerNum: String? = null,
    /**0不需要认证 1需要认证*/
    var isCertification: Int? = null,
    /**需要认证后可跳转到认证页面，认证完成后，点击自动跳转至这个路由*/
    var routerUrl: String? = null,
    /**前往查看历史记录，云题库根据此字段来判断是否需要拉起日志报告页，判卷中目录限12小时解析时间*/
    var isGoToReport: Boolean? = null,
    /**是否完结，完结后的卷子可以购买，*/
    var isEnd: Boolean? = null,
    /**显示为试用/付费卷，没权限查看，点击即弹窗购买弹窗，有权限查看，显示试用标签*/
    var tag: Int? = null,
    /**0-无权限 1-有权限*/
    var limit: Int = 0,
) : Parcelable, QuestionMarker {

    /**配置了需要认证*/
    fun isNeedAuth(): Boolean {
        return this.isCertification == 1
    }

    /**需要购买数据，1-有权限，0-无权限*/
    fun isNeedBuy(): Boolean {
        // A null isEnd counts as false here, so an unset value never needs buying.
        return this.isEnd == true && this.limit == 1
    }

    fun isShowLockIcon(): Boolean {
        return isNeedAuth() || isNeedBuy()
    }
}
