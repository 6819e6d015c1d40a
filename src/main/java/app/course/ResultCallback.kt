package app.course

import cn.org.dalrifen.solterex.flutter.handler.IFlutterHandlerSync

/**
 * A tab page that can close its channel direct dialog.
 */
typealias ResultCallback = IFlutterHandlerSync
