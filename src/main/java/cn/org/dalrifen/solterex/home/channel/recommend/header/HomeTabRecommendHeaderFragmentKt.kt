/*
 * Holds a file-private constant that caps header items at 5; only code in this file can read it.
 */
package cn.org.dalrifen.solterex.home.channel.recommend.header

private const val headerItemLimit = 5
