package app.window

import android.app.Activity
import android.content.Context
import androidx.core.util.Consumer
import androidx.window.java.core.CallbackToFlowAdapter
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Executor

/**
 * Wraps a WindowInfoTracker and forwards both windowLayoutInfo flows unchanged. It also offers
 * callback registration: the add methods hand the delegate's flow, an executor and a consumer to
 * CallbackToFlowAdapter, which passes each WindowLayoutInfo to the consumer through that executor.
 * removeListener disconnects by consumer, so callers keep the instance they registered.
 */
class WindowTrackerAdapter constructor(
    private val delegate: WindowInfoTracker,
    private val flowAdapter: CallbackToFlowAdapter,
) : WindowInfoTracker {

    /**
     * Creates a private CallbackToFlowAdapter, so registrations are tracked per wrapper instance.
     */
    constructor(tracker: WindowInfoTracker) : this(tracker, CallbackToFlowAdapter())

    override fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo> {
        return delegate.windowLayoutInfo(activity)
    }

    override fun windowLayoutInfo(context: Context): Flow<WindowLayoutInfo> {
        return delegate.windowLayoutInfo(context)
    }

    fun addActivityListener(
        activity: Activity,
        executor: Executor,
        consumer: Consumer<WindowLayoutInfo>,
    ) {
        // Each call starts a separate collection of a new flow from the delegate, tied to this
        // consumer.
        flowAdapter.connect(
            executor,
            consumer,
            delegate.windowLayoutInfo(activity),
        )
    }

    fun addContextListener(
        context: Context,
        executor: Executor,
        consumer: Consumer<WindowLayoutInfo>,
    ) {
        flowAdapter.connect(
            executor,
            consumer,
            delegate.windowLayoutInfo(context),
        )
    }

    /**
     * Only consumers registered through this same flowAdapter can be disconnected here.
     */
    fun removeListener(consumer: Consumer<WindowLayoutInfo>) {
        flowAdapter.disconnect(consumer)
    }
}
