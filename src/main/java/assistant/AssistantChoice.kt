/*
 * A process-wide singleton, reached through getInstance, that holds one context.
 */
package assistant

import android.content.Context

/**
 * Holds the application context for code that runs before any screen exists; set up first in
 * every process.
 */
class AssistantChoice private constructor() {

    var context: Context? = null
        private set

    fun init(context: Context) {
        // Keeps the application context when there is one, else the given context; context stays
        // null until init runs.
        this.context = context.applicationContext ?: context
    }

    companion object {
        private val INSTANCE = AssistantChoice()

        @JvmStatic
        fun getInstance(): AssistantChoice = INSTANCE
    }
}
