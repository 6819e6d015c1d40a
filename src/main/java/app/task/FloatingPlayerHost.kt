/*
 * Host a task asks whether its countdown may start and where to add its label.
 */
package app.task

import android.view.ViewGroup

interface FloatingPlayerHost {
    fun isActive(): Boolean

    fun container(): ViewGroup?
}
