/*
 * Request body carrying a year id and the appEName used to fetch a lower-level page.
 */
package cn.org.dalrifen.solterex.ksbd.question

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class QuestionBankBody(
    /**年份id*/
    private val appID: Long,
    /**下级页面的获取，二级问题传QuestionsArray中的appEName*/
    private val appEName: String
) : RequestBodyMarker
