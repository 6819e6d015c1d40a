/*
 * Turns SplitController's stream of SplitInfo lists for an activity into callback registration on
 * a Consumer. Both connecting and disconnecting go through a CallbackToFlowAdapter. To unregister,
 * pass the same Consumer instance that was used to register.
 */
package app.split

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.core.ExperimentalWindowApi
import androidx.window.embedding.SplitInfo
import androidx.window.embedding.SplitController
import androidx.window.java.core.CallbackToFlowAdapter
import java.util.concurrent.Executor

@ExperimentalWindowApi
class SplitInfoFlow(
        private val splitController: SplitController,
        private val flowAdapter: CallbackToFlowAdapter
) {

    /**
     * Creates its own adapter when the caller does not supply one.
     */
    constructor(splitController: SplitController) : this(splitController, CallbackToFlowAdapter())

    fun registerSplitInfoCallback(activity: Activity, executor: Executor, consumer: Consumer<List<SplitInfo>>) {
        flowAdapter.connect(executor,consumer,splitController.splitInfoList(activity))
    }

    fun unregisterSplitInfoCallback(kotlinConsumer: Consumer<List<SplitInfo>>) {
        flowAdapter.disconnect(kotlinConsumer)
    }
}
