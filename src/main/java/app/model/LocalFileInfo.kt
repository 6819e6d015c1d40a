/*
 * Pairs a file's local path with its URL, both empty by default.
 */
package app.model

open class LocalFileInfo {

    /**
     * 本地地址
     */
    var localPath: String = ""

    /**
     * 文件地址
     */
    var url: String = ""
}
