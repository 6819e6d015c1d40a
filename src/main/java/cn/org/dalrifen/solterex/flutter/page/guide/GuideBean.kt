package cn.org.dalrifen.solterex.flutter.page.guide

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

//浏览指南item列表数据
@Keep
@Parcelize
class GuideBean(
    var cnName: String? = null,//标题
    var guideId: Long = 0,//Id
    var authors: String? = null,//来源或作者
    var publishDate: Long = 0,//发布时间
    var linkUrl: String? = null,//跳转的网页链接
    var jumpOut: Boolean? = null,//true 跳转到外部浏览器  false 就在应用内的webview打开
    var type: Int = 0,
    var select: Boolean? = null,//内容是否被勾选
) : Parcelable
