/*
 * Resolves an id-type resource name to its integer id in this app's package.
 */
package app.color

import android.content.Context

fun Context.getIdByName(id: String): Int = resources.getIdentifier(id, "id", packageName)
