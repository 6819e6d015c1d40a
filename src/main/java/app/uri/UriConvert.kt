/*
 * Extension helpers that convert between Uri, File and String; uriToFile rejects any Uri without a
 * file scheme or without a path.
 */
package app.uri

import android.net.Uri
import java.io.File

fun Uri.uriToFile(): File {
    require(scheme == "file") {
        "Uri lacks 'file' scheme: $this"
    }
    requireNotNull(path) {
        "Uri path is null: $this"
    }
    return File(path)
}

fun File.fileToUri(): Uri {
    return Uri.fromFile(this)
}

fun String.stringToUri(): Uri {
    return Uri.parse(this)
}
