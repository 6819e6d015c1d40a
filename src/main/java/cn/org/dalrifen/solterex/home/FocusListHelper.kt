package cn.org.dalrifen.solterex.home

import cn.org.dalrifen.solterex.engine.bean.Focus

/**
 * 首页频道列表相关的轻量工具：DataCache 的 key、按 catid 去重，
 * 以及拼成 [attention, recommend, ...]。
 */
object FocusListHelper {

    /** DataCache 内保存"推荐频道列表"的 key。 */
    const val RECOMMEND_KEY = "recommend"

    /**
     * 服务端频道列表去重后去掉 catid 为 -2 / -1 的项，
     * 再在最前面补上关注和推荐两个本地频道。
     */
    fun buildChannelList(
        list: List<Focus>,
        attentionChannel: Focus,
        recommendChannel: Focus
    ): ArrayList<Focus> {
        // Duplicates are removed first, so the first item with each catid is the one checked for
        // -2 or -1.
        val normalized = distinctByCatid(list)
            .filter { it.catid != -2 && it.catid != -1 }
        // 服务端默认有一项 isChoose=true 时要把本地 recommend 的高亮取消，只留服务端的。
        if (normalized.isNotEmpty() && normalized.any { it.isChoose }) {
            // This changes the caller's recommend object, so only one channel starts highlighted.
            recommendChannel.isChoose = false
        }
        // The +2 makes room for the two local channels, which always come first.
        return ArrayList<Focus>(normalized.size + 2).apply {
            add(attentionChannel)
            add(recommendChannel)
            addAll(normalized)
        }
    }

    /** 按 catid 去重，保序。 */
    fun distinctByCatid(list: List<Focus>): ArrayList<Focus> {
        val seen = HashSet<Int>(list.size)
        // HashSet.add returns false for a catid already seen, so later duplicates are dropped.
        return list.filterTo(ArrayList<Focus>(list.size)) { seen.add(it.catid) }
    }
}
