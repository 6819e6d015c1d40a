/*
 * Display-list item that holds a lecturer list and reports item type 0.
 */
package app.course.detail

internal class LecturerListItem(val lecturerList: List<ProfessorInfo>) : TypedItem {
    override fun getItemType(): Int = 0

}
