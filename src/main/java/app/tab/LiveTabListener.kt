package app.tab

import cn.org.dalrifen.solterex.course.home.IRouterSelectedChannel

/**
 * A tab page whose channel can be chosen by a route from outside.
 */
typealias LiveTabListener = IRouterSelectedChannel
