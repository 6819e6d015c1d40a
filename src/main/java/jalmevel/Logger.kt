/*
 * Four levels take only a tag and a message; error alone allows a null message and a throwable.
 */
package jalmevel

/** Where the SVGA log lines go; see [AndroidLogger] for the default. */
interface Logger {
    fun verbose(tag: String, msg: String)

    fun debug(tag: String, msg: String)

    fun info(tag: String, msg: String)

    fun warn(tag: String, msg: String)

    fun error(tag: String, msg: String?, error: Throwable?)
}
