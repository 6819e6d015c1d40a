/*
 * Receives row-change notifications; onItemUpdated is optional to override.
 */
package app.attention

interface AttentionListener<T> {
    fun onItemUpdated(item: T) {}
    fun onItemChanged(position: Int)
}
