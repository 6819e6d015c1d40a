/*
 * Extends the prompt contract with a repeating timer that callers can observe and stop.
 */
package app.model2

/**
 * A RecommendView that shows itself again on a countdown; the listener hears each time a
 * countdown completes, and cancel stops the one running.
 */
interface TimedRecommendView : RecommendView {
    fun setListener(listener: Listener?)

    fun cancel()

    interface Listener {
        fun onCompleted()
    }
}
