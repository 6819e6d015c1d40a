package cn.org.dalrifen.solterex.component.badge

import cn.org.dalrifen.solterex.websocket.bean.data.SocketMessageData
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the unread message counts (total, interactions, letters, notices) that the server pushes
 * through the WebSocket, and tells listeners and pages when they change. The pages that show
 * the number (Flutter "msg.unreadNum") fetch it themselves when told.
 */
class MessageNumHelper private constructor() {

    companion object {
        private val INSTANCE = MessageNumHelper()

        @JvmStatic
        fun getInstance(): MessageNumHelper = INSTANCE
    }

    private val gson = Gson()
    private val listeners = CopyOnWriteArrayList<BadgeCountListener>()

    @Volatile
    var counts: SocketMessageData? = null
        private set

    val totalNum: Int
        get() = counts?.totalNum ?: 0

    fun addListener(listener: BadgeCountListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: BadgeCountListener) {
        listeners.remove(listener)
    }

    /** Stores the counts the socket sent. */
    fun syncMessageNumFromSocket(data: SocketMessageData?) {
        counts = data
        notifyListeners()
    }

    /** Stores counts that come in another message shape with the same fields. */
    fun applyCounts(message: Any?) {
        val data = message?.let {
            try {
                gson.fromJson(gson.toJsonTree(it), SocketMessageData::class.java)
            } catch (e: RuntimeException) {
                null
            }
        }
        syncMessageNumFromSocket(data)
        EventBus.getDefault().post(UnreadNumChangeEvent())
    }

    /** Asks the pages that show the number to fetch it again. */
    fun fetchBadgeCounts() {
        EventBus.getDefault().post(UnreadNumChangeEvent())
    }

    fun syncMessageNumFromNet() {
        fetchBadgeCounts()
    }

    /** Forgets the counts, as on logout. */
    fun reset() {
        counts = null
        notifyListeners()
    }

    private fun notifyListeners() {
        val total = totalNum
        listeners.forEach { it.onCountChanged(total) }
    }
}
