/*
 * Being a fun interface, a handler can be written as a lambda that replies through result.
 */
package app.flutter.guide

import io.flutter.plugin.common.MethodChannel

/**
 * Answers one method that a Flutter page calls; args are the call's arguments (null when none).
 */
fun interface ChannelHandler {
    fun handle(args: Map<String, Any?>?, result: MethodChannel.Result)
}
