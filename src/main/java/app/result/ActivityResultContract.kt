package app.result

import android.content.Context
import android.content.Intent

/**
 * Contract for launching an activity for a result: it builds the intent to launch and parses the returned result.
 *
 * @param I the type of the input required to invoke the contract
 * @param O the type of the parsed output from the contract
 */
abstract class ActivityResultContract<I, O> {

    /**
     * Returns a result that is already known without launching anything, or null when the intent has to be launched.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // Defaults to null, so every call falls through to createIntent and a launch; subclasses
        // override this only when the input alone decides the answer.
        return null
    }

    /**
     * Returns the intent to be launched.
     *
     * @param context The base context.
     * @param input The type of input required by the contract.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the result code and data returned by the launched activity into the output type.
     *
     * @param resultCode The integer result code returned by the child activity.
     * @param intent An Intent, which can return result data to the caller
     */ abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * A result that is known without launching the intent.
     */
    class SynchronousResult<T>(val value: T)
}
