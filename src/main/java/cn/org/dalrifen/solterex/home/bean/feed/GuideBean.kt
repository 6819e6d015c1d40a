/*
 * Holds parcelable guide metadata, such as authors, PDF path, times, source and content. Every
 * field is nullable and defaults to null, so any of them can be left out.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class GuideBean(
    var authors: String? = null,  // 作者
    var cmaGuideId: Int? = null,  // 指南id
    var docType: String? = null, // 文件类型
    var fileSize: Int? = null, // 附件大小
    var onlineTime: Int? = null, // 上线时间
    var pdfUrl: String? = null, // 指南路径
    var publishTime: Long? = null, // 发布时间
    var siteId: Int? = null, // 站点
    var source: Int? = null, // 来源
    var tplContent: String? = null, // 指南内容
    var zhSubjectId: String? = null, // 专科
) : Parcelable
