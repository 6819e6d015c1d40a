/*
 * Sort setting in which field defaults to "default" and orderType is fixed at "desc".
 */
package app.network.body

class SortParam(var field:String="default") {
    private val orderType:String = "desc"

}
