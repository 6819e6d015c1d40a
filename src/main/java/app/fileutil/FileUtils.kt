/*
 * Creates any missing parent directories for a file path given as a string.
 */
package app.fileutil

import java.io.File

/**
 * 拓展文件功能，自动创建父文件夹
 */
fun String.ensureParentDir() {
    val file = File(this)
    if (!file.parentFile!!.exists()) {
        file.parentFile!!.mkdirs()
    }
}
