/*
 * Builder collects channel ids in a LinkedHashMap, each with a badge flag. build turns them into
 * ShareIconBean icons through createIconById, passing each channel's position as the index.
 * ShareConfig holds the two preset lists, and the single ShareChannelManager instance exposes one
 * ShareConfig, while builder() always returns a fresh Builder. Enabling a channel that is already
 * enabled overwrites its badge but keeps its first position; disabling a channel removes it.
 */
package share

import cn.org.dalrifen.solterex.engine.bean.ShareIconBean

/**
 * Builds the list of share channels shown in the share dialog: WeChat (3), Moments (4), copy link
 * (5), poster (6), WeCom (14) and Lark (16), each with an optional corner badge.
 */
class ShareChannelManager private constructor() {

    /** A built channel list; the getters return the list itself. */
    class ShareChannels(icons: Collection<ShareIconBean>) : ArrayList<ShareIconBean>(icons) {
        /**
         * All three getters return this same list, so a change made through one of them is seen
         * through the others.
         */
        fun getChannels(): ArrayList<ShareIconBean> = this
        fun getIcons(): ArrayList<ShareIconBean> = this
        fun icons(): ArrayList<ShareIconBean> = this
    }

    /** The preset channel lists. */
    class ShareConfig {
        /** WeChat, Moments and copy link. */
        fun getDefaultConfig(): ShareChannels = builder().addDefaultChannels().build()

        /** The channels a drug instruction with watermark can go to: WeChat and Moments. */
        fun getDrugWatermark(): ShareChannels = builder().setWechat(true).setWechatCircle(true).build()
    }

    class Builder {
        /** Channel id to badge flag, in the order the channels were enabled. */
        private val channels = LinkedHashMap<Int, Boolean>()
        /**
         * The badge used by every later enable call that is given no badge; changing it does not
         * touch channels that are already enabled.
         */
        private var subscript = false

        /**
         * The badge default is read at call time, so setSubscript(true).setWechat(true) badges
         * WeChat, while setWechat(true).setSubscript(true) does not.
         */
        private fun enable(id: Int, enabled: Boolean, badge: Boolean = subscript): Builder {
            // LinkedHashMap keeps the first insertion position when a key is written again, so
            // enabling 3, then 4, then 3 again still builds 3 before 4.
            if (enabled) channels[id] = badge else channels.remove(id)
            return this
        }

        /**
         * Also turns the badge default off, so a reused builder behaves like a new one.
         */
        fun reset(): Builder {
            channels.clear()
            subscript = false
            return this
        }

        /** Shows a badge on the channels enabled after this call. */
        fun setSubscript(subscript: Boolean): Builder {
            this.subscript = subscript
            return this
        }

        /**
         * Sets the badge default before adding the channels, so WeChat, Moments and copy link all
         * carry that badge.
         */
        fun withSubscript(subscript: Boolean): Builder = setSubscript(subscript).setDefault()

        /** WeChat, Moments and copy link. */
        fun setDefault(): Builder = addDefaultChannels()

        fun addDefaultChannels(): Builder = enable(3, true).enable(4, true).enable(5, true)

        /** WeCom and Lark. */
        fun addMoreChannels(): Builder = enable(14, true).enable(16, true)

        /** Every known channel. */
        fun setShowAll(showAll: Boolean): Builder =
            if (showAll) addDefaultChannels().enable(6, true).addMoreChannels() else this

        @JvmOverloads
        fun setWechat(enabled: Boolean, badge: Boolean = subscript): Builder = enable(3, enabled, badge)

        @JvmOverloads
        fun setWechatCircle(enabled: Boolean, badge: Boolean = subscript): Builder = enable(4, enabled, badge)

        @JvmOverloads
        fun setCopyLink(enabled: Boolean, badge: Boolean = subscript): Builder = enable(5, enabled, badge)

        /**
         * These always use the current badge default; only the named setters accept an explicit
         * badge.
         */
        fun enablePlatform3(enabled: Boolean): Builder = enable(3, enabled)
        fun enablePlatform4(enabled: Boolean): Builder = enable(4, enabled)
        fun enablePlatform5(enabled: Boolean): Builder = enable(5, enabled)
        fun enablePlatform6(enabled: Boolean): Builder = enable(6, enabled)
        fun enablePlatform14(enabled: Boolean): Builder = enable(14, enabled)
        fun enablePlatform16(enabled: Boolean): Builder = enable(16, enabled)

        /** The enabled channels as icons, in the order they were enabled. */
        fun build(): ShareChannels {
            // The index counts every map entry, so if createIconById returns null for an id, that
            // entry is dropped but its index is still used up.
            val icons = channels.entries.mapIndexedNotNull { index, (id, badge) ->
                ShareIconBean.createIconById(id, index, badge)
            }
            return ShareChannels(icons)
        }
    }

    /**
     * Created once together with the single instance, so every getShareConfig call returns the
     * same object.
     */
    private val config = ShareConfig()

    fun getShareConfig(): ShareConfig = config

    /**
     * Starts from a fresh builder: false gives an empty builder, and true gives the order 3, 4, 5,
     * 6, 14, 16.
     */
    fun setShowAll(showAll: Boolean): Builder = builder().setShowAll(showAll)

    companion object {
        private val INSTANCE = ShareChannelManager()

        @JvmStatic
        fun getInstance(): ShareChannelManager = INSTANCE

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
