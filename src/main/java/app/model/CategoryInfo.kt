/*
 * Holds a category id, a count, and a name that defaults to the text "null".
 */
package app.model

class CategoryInfo {
    var categoryId: Long = 0
    var num: Int = 0
    var name = "null"

}
