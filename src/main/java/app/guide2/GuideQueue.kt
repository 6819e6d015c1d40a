package app.guide2

import java.util.LinkedList

/**
 * Shows one guide at a time. enqueue appends a guide and shows it at once only when none is
 * current. showNext pops the next guide, and when the queue is empty it drops the singleton so the
 * next enqueue starts a fresh queue. Nothing here advances the queue except showNext, so queued
 * guides wait until it is called.
 */
class GuideQueue private constructor() {
    companion object GuideQueueCompanion {
        private var instance: GuideQueue? = null

        fun getOrCreate(createIfNeeded: Boolean = true): GuideQueue? {
            // With createIfNeeded false this returns null when no queue exists instead of creating
            // one.
            if (instance == null && createIfNeeded) {
                instance = GuideQueue()
            }
            return instance
        }

        fun enqueueGuide(attentionRequester: AttentionRequester?) {
            attentionRequester?.let {
                getOrCreate()?.let { guideQueue -> guideQueue.enqueue(it) }
            }
        }
    }


    private val queue: LinkedList<AttentionRequester> = LinkedList()
    private var current: AttentionRequester? = null

    private fun enqueue(request: AttentionRequester) {
        queue.addLast(request)
        // While a guide is showing, the new one only waits at the tail.
        if (current != null) {
            return
        }
        showNext()
    }

    fun showNext() {
        current = queue.removeFirstOrNull()
        current?.show()
        // Clearing instance also discards the queue object, and getOrCreate builds a new empty one
        // on the next enqueue.
        if (current == null) {
            instance = null
        }
    }
}
