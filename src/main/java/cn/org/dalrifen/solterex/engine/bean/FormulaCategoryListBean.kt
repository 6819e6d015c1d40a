/*
 * Holds a category id, a count and a name; the name defaults to the text "null", not Kotlin null.
 */
package cn.org.dalrifen.solterex.engine.bean

class FormulaCategoryListBean {
    var categoryId: Long = 0
    var num: Int = 0
    var name: String = "null"
}
