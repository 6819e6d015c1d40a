/*
 * Describes a guide menu entry: title, page index, level and count.
 */
package app.model

data class GuideDetailMenuBean(

        var title:String?,
        var pageIdx:Int,
        var level:Int ,
        var num:Int
)
