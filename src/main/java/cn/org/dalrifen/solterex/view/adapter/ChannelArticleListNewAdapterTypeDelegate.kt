/*
 * Picks the view-type code for one feed item in a multi-type list. The interaction component type
 * is checked first, then the item type, then the display style, and the first match wins.
 */
package cn.org.dalrifen.solterex.view.adapter

import cn.org.dalrifen.solterex.home.bean.feed.FeedBean
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate

class ChannelArticleListNewAdapterTypeDelegate : MultiTypeDelegate<FeedBean>() {
    override fun getItemType(t: FeedBean, position: Int): Int {
        // Only a STAND_IN_LINE or VOTE component ends the method here; any other value, or a null
        // article or component, falls through to the type checks.
        when (t.article?.interactionComponent?.type) {
            "STAND_IN_LINE" -> return 106
            "VOTE" -> return 107
        }
        when (t.type) {
            6, 45, 46, 47, 48 -> return 108
            35, 39, 40 -> return 102
            37, 38 -> return 103
            43 -> return 105
        }

        // 样式5按样式1展示，只有原样式为1时才判断类型3带简介的条目
        var showStyle = t.showStyle
        // Because this is else-if, style 5 with type 3 and a brief returns 1, not 109.
        if (showStyle == 5) {
            showStyle = 1
        } else if (showStyle == 1 && t.type == 3 && !t.brief.isNullOrEmpty()) {
            return 109
        }

        //白名单
        // 0 1 3 4 7 8 10 9 12 11
        if (showStyle == 0
            || showStyle == 1
            || showStyle == 3
            || showStyle == 4
            || showStyle == 7
            || showStyle == 8
            || showStyle == 10
            || showStyle == 9
            || showStyle == 12
            || showStyle == 11
        ) {
            return showStyle ?: 0
        }

        // 样式2：类型7单独处理
        if (showStyle == 2) {
            if (t.type == 7) {
                return 104
            }
            return showStyle
        }

        // Null styles and any style outside the list above, such as 6 or 13, end up here.
        return 0
    }
}
