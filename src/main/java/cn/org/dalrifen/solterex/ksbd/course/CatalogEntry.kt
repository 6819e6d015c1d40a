/*
 * Holds one course-list heading: title, nesting step and course count are fixed, the state integer
 * is rewritten through setState, and the step indent is never ignored.
 */
package cn.org.dalrifen.solterex.ksbd.course

internal class CatalogEntry(
    private val title: String?,
    private val step: Int,
    private val courseNum: Int,
    private var state: Int = 0) : ExpandableCatalogItem {

    override fun getTitle(): String? = title

    override fun getStep(): Int = step

    override fun getCourseNum(): Int = courseNum

    override fun getState(): Int = state

    override fun setState(state: Int) {
        this.state = state
    }

    override fun ignoreStepIndent(): Boolean {
        return false
    }
}
