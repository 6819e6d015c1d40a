/*
 * Wraps a nullable ArrayList of ShareIconBean entries.
 */
package cn.org.dalrifen.solterex.engine.bean

data class H5ShareBean(
    val shareList: ArrayList<ShareIconBean>?
){
}
