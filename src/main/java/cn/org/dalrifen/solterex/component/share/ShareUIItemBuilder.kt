package cn.org.dalrifen.solterex.component.share

import cn.org.dalrifen.solterex.engine.bean.ShareIconBean

/**
 * Builds the list of share targets shown in the share panel: WeChat, Moments and WeChat Work
 * always, and the copy-link item when asked for ([Builder.baseShare] asks for it). The list is
 * sorted by each icon's sort order and can be added to by the caller.
 */
class ShareUIItemBuilder private constructor(private val hasCopyItem: Boolean) {

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }

    fun generateList(): ArrayList<ShareIconBean> {
        val list = arrayListOf(
            ShareIconBean.createWeChatIcon(),
            ShareIconBean.createMomentsIcon(),
            ShareIconBean.createWorkWeChatIcon()
        )
        if (hasCopyItem) {
            list.add(ShareIconBean.createCopyLinkIcon())
        }
        list.sort()
        return list
    }

    class Builder {
        private var hasCopyItem = false

        /** The usual share targets, copy link included. */
        fun baseShare(): Builder = apply { hasCopyItem = true }

        fun hasCopyItem(hasCopyItem: Boolean): Builder = apply { this.hasCopyItem = hasCopyItem }

        fun build(): ShareUIItemBuilder = ShareUIItemBuilder(hasCopyItem)
    }
}
