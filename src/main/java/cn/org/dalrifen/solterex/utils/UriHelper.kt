/*
 * Reads the display name of a content Uri through the ContentResolver, by querying the Uri and
 * taking the DISPLAY_NAME column of the first row.
 */
package cn.org.dalrifen.solterex.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile

object UriHelper{
    fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null
        // Any other scheme, such as file, skips the query and returns null.
        if (uri.scheme == "content") {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            // use closes the cursor when the block ends, including when the cursor is null or an
            // exception escapes.
            cursor.use {
                // A missing DISPLAY_NAME column makes getColumnIndexOrThrow throw; this is logged
                // and the result stays null. An exception from query itself is outside this try
                // and reaches the caller.
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        val colName = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                        result = cursor.getString(colName)
                        LogUtils.log("fileName=$result ")
                    }
                } catch (e: Exception) {
                    LogUtils.log(e.toString())
                }
            }

        }
        return result
    }


    // Only logs the display name; no LocalFile is built, so the result is always null
    fun getFilePath(context: Context, uri: Uri): LocalFile? {
        if (uri.scheme == "content") {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor.use {
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        val colName = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                        val fileName = cursor.getString(colName)
                        LogUtils.log("getFilePath=$fileName ")
                    }
                } catch (e: Exception) {
                    LogUtils.log("e=$e")
                }
            }

        }
        return null
    }
}
