/*
 * Pairs a local file path with its uploaded url, both empty by default.
 */
package cn.org.dalrifen.solterex.engine.bean

open class UploadFileBean{
    var localPath: String = ""
    var url: String = ""
}
