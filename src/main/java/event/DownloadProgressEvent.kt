/*
 * Only speed is set after construction. catalog forces the private item non-null and throws for an
 * event built without one; task, table and data return it nullable, and action and state read
 * type.
 */
package event

import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable

/**
 * A step of a video download. [type] says what happened (2 progress, 3 paused, 1/5/8 finished,
 * 0 queued, 6/7/9 list changes) for the catalog entry concerned, if any; [progress] is the
 * percentage for type 2.
 */
class DownloadProgressEvent @JvmOverloads constructor(
    val type: Int,
    private val item: TDownloadVideoCatalogTable? = null,
    val progress: Int = 0
) {
    /** The download speed text, when the sender knows it. */
    var speed: String? = null

    val catalog: TDownloadVideoCatalogTable get() = item!!
    val task: TDownloadVideoCatalogTable? get() = item
    val table: TDownloadVideoCatalogTable? get() = item
    val data: TDownloadVideoCatalogTable? get() = item
    val action: Int get() = type
    val state: Int get() = type
}
