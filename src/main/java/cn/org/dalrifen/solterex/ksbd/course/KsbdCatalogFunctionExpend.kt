/*
 * Represents an expandable catalog header that holds a title, a nesting step, a lesson count and a
 * mutable state that starts at 0.
 */
package cn.org.dalrifen.solterex.ksbd.course

class KsbdCatalogFunctionExpend(private val title: String?,
                                private val step: Int,
                                private val courseNum: Int,
                                private var state: Int = 0) : IKsbdDetailCatalogExpend {

    override fun getTitle(): String? = title

    override fun getStep(): Int = step

    override fun getCourseNum(): Int = courseNum

    override fun getState(): Int = state

    override fun setState(state: Int) {
        this.state = state
    }
    /**
     * Returns false, so the adapter applies its normal indent rules to this header.
     */
    override fun ignoreStepIndent(): Boolean = false
}
