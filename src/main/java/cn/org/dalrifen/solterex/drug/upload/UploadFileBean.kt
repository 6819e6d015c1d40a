/*
 * Plain holder of a file's name, url and integer fileType; @Keep stops code shrinking from
 * renaming or removing it.
 */
package cn.org.dalrifen.solterex.drug.upload

import androidx.annotation.Keep

@Keep
class UploadFileBean(
    var fileName: String,
    var url: String,
    var fileType: Int
)
