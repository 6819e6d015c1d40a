/*
 * A LiveTabBean entry for a studio; every constructor parameter has a default, so it can be built
 * without arguments, and noticed starts as true.
 */
package cn.org.dalrifen.solterex.engine.bean

class FocusStudioBean(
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
): LiveTabBean(){
    var routerUrl: String? = null

    /**
     * Always 4 for every instance, overriding LiveTabBean's itemType.
     */
    override val itemType: Int
        get() = 4
}
