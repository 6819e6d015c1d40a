/*
 * Describes an extracted library set and checks that every listed library file exists in soDir; an
 * empty list counts as complete.
 */
package app.solib

import java.io.File

class SoZipInfo(

        /**
         * 压缩包路径
         */
        val soZipDir: String,
        val soDir: String,
        val soNameList: List<String>
) {

    fun allFilesExist(): Boolean {
        for (soName in soNameList) {
            if (!File(soDir, soName).exists()) {
                return false
            }
        }
        return true
    }

}
