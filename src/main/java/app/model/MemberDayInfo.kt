package app.model

/**
 * The header row of a membership right in the task list: its name, description, button text, the
 * route the button opens and the title above the section.
 */
class MemberDayInfo(
    val content: String?,
    val btnStr: String?,
    val desc: String?,
    val route: String?,
    val topTitle: String?
) : Tagged
