/*
 * Request body that wraps at most one item in a list; a null argument gives an empty list.
 */
package app.device

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

class DataList<T>(t: T? = null) : RequestBodyMarker {
    val data: List<T> = ArrayList<T>().apply {
        t?.let {
            this.add(t)
        }
    }
}
