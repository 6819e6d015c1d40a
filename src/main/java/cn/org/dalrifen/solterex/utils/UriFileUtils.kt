/*
 * Reads a content URI's display name through the ContentResolver. getFileName returns that name,
 * or null for other schemes, an empty cursor, a missing column or a query error, which is only
 * logged. getLocalFile performs the same lookup, but it only logs the name and returns null in
 * every case.
 */
package cn.org.dalrifen.solterex.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile

object UriFileUtils {
    fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null
        // The scheme is matched by prefix, so file URIs and any other scheme skip the query
        // entirely.
        if (uri.scheme?.startsWith("content") == true) {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    val colIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    result = cursor.getString(colIndex)
                    LogUtils.log("fileName=$result ")
                }
            } catch (e: Exception) {
                LogUtils.log(e.toString())
            } finally {
                // The cursor is closed in finally, so it is released both on success and after a
                // logged exception.
                cursor?.close()
            }
        }
        return result
    }

    fun getLocalFile(context: Context, uri: Uri): LocalFile? {
        if (uri.scheme?.startsWith("content") == true) {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    val colIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    LogUtils.log("getFilePath=${cursor.getString(colIndex)} ")
                }
            } catch (e: Exception) {
                LogUtils.log("e=$e")
            } finally {
                cursor?.close()
            }
        }
        return null
    }
}
