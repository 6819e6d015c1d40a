/*
 * Parcelable argument for the scan-code screen recording where a scan started; the @JvmOverloads
 * no-argument constructor sets from to FROM_HOME, which is 2.
 */
package cn.org.dalrifen.solterex.qrcode.sweep

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ScanCodeParam @JvmOverloads constructor(val from: Int = FROM_HOME) : Parcelable {

    companion object {

        /**
         * 来自js
         */
        const val FROM_JS = 1

        /**
         * 来自首页
         */
        const val FROM_HOME = 2

        /**
         * 扫码登录时存入 codeMsg 信息的 key
         */
        const val CODE_MSG = "codeMsg"
    }

}
