/*
 * Logging entry points whose bodies are empty, so calling them has no effect; only formatMessage
 * builds text.
 */
package app.download

object Logger {


    const val LOG_TAG = "tyf"

    fun formatMessage(message: String?): String {
        // Prefixes the current thread name, and a null message is written as the text "null".
        return "[${Thread.currentThread().name}] ${message ?: "null"}"
    }

    fun logDebug(message: String?) {
    }

    fun logInfo(message: String?) {
    }

    fun logWarning(message: String?) {
    }

    fun logTagged(tag: String, message: String?) {
    }

    fun logWithTag(tag: String?, message: String?) {
    }

    fun logThrowable(err: Throwable?) {
    }


}
