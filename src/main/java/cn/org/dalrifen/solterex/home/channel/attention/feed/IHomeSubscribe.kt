package cn.org.dalrifen.solterex.home.channel.attention.feed

import android.os.Parcelable

/**
 * 首页专栏关注列表的一行：专栏标题(HomeSubscribeColumnTile)、内容(HomeSubscribeItemBean)或展开更多(HomeSubscribeColumnFooter)；
 * 可序列化，以便列表缓存
 */
interface IHomeSubscribe : Parcelable
