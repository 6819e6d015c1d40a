package cn.org.dalrifen.solterex.ugc.video.detail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/*
* Ugc视频标签
* @param tagId 标签ID
* @param tagName 标签名称
* @param tagRouteUrl 标签链接
* */
@Keep
@Parcelize
class UgcTagData(
    val tagId: Long,
    val tagName: String?,
    val tagRouteUrl: String?,
) : Parcelable
