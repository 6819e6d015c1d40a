/*
 * Studio list entry holding ids, text, counts and follow flags, and reporting item type 4 through
 * getItemType.
 */
package app.model

class StudioInfo(
    var studioId: Long = 0,
    var studioTitle: String = "",
    var studioImg: String = "",
    var studioIntro: String = "",
    var fansNum: Int = 0,
    var subjectNum: Int = 0,
    var living: Int = 0,
    var hots: Int = 0,
    var type: Int = 0,
    var noticed: Boolean = true,
    var isFans: Boolean = false
) : BaseListItem() {
    override fun getItemType(): Int = 4
    /**
     * Because this is declared in the body, it is not a constructor parameter and starts null.
     */
    var routerUrl: String? = null
}
