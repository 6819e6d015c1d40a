/*
 * View data for one third-party authorization prompt; type chooses among default, LI_LAI and BMS
 * styles, and the dialog title getters fall back to string resources when no title is set.
 */
package cn.org.dalrifen.solterex.subject.limit.bean

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.StringUtil

/**
 * 展示具体的第三方认证的数据
 */
class ThirdCompanyAuthData {

    companion object {
        const val TYPE_DEFAULT = 1
        const val TYPE_LI_LAI  = 2
        //BMS 样式
        const val TYPE_BMS  = 3
    }

    // 是否已经授权
    var isApproved: Boolean = false

    var isShow: Boolean = false

    var isShowSuggestion = true

    // 标识的第三方账号平台
    var platform: String? = null

    var type: Int = TYPE_DEFAULT

    var authInfo: String? = null

    var authedInfo: String? = null

    var linkUrl: String? = null

    var duration: Long = 0

    //弹框的标题
    private var dialogTitle :String? = null

    /**
     * Falls back to user_agreement only when dialogTitle is null; an empty title is returned
     * unchanged.
     */
    val defaultStyleDialogTitle
        get() = dialogTitle ?: StringUtil.getString(R.string.user_agreement)

    val undefaultStyleDialogTitle:String
        get() {
            // Unlike defaultStyleDialogTitle, an empty title also falls back: type 3 (BMS) gets
            // know_agree_book, any other type gets auth_agree_book.
            if(!dialogTitle.isNullOrEmpty()){
                return dialogTitle!!
            }
            return if (isBmsStyle){
                StringUtil.getString(R.string.know_agree_book)
            }else {
                StringUtil.getString(R.string.auth_agree_book)

            }
        }

    //是否是BMS类型的样式
    val isBmsStyle:Boolean
         get() = TYPE_BMS == type

    val isLiLaiStyle: Boolean
        get() = TYPE_LI_LAI == type

    //是否为LI_LAI或BMS样式
    val isSameLiLai :Boolean
        get() = isLiLaiStyle || isBmsStyle

}
