/*
 * The private constructor leaves setUpdate as the only factory, and it always sets ACTION_UPDATE;
 * @JvmStatic lets Java call it on the class.
 */
package event

/** A UGC video changed: [action] 1 updated, 2 deleted. */
class UgcVideoEvent private constructor(val action: Int, val typeId: Long) {
    companion object {
        const val ACTION_UPDATE = 1
        const val ACTION_DELETE = 2

        @JvmStatic
        fun setUpdate(typeId: Long) = UgcVideoEvent(ACTION_UPDATE, typeId)
    }
}
