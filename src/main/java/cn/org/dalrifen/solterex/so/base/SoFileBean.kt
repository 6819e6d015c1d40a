/*
 * isReady is true only when every listed file exists in soDir; an empty name list counts as ready.
 */
package cn.org.dalrifen.solterex.so.base

import java.io.File

/**
 * 保存：zip文件目录；so文件目录；so文件名列表
 */
class SoFileBean(val soZipDir: String, val soDir: String, val soNameList: List<String>) {

    val isReady: Boolean
        get() {
            for (soName in soNameList) {
                if (!File(soDir, soName).exists()) {
                    return false
                }
            }
            return true
        }
}
