/*
 * Implemented by screens. getDisplayName may return null when the screen has nothing to name.
 */
package cn.org.dalrifen.solterex.view.activity

/**
 * A screen that can name what it shows (e.g. the page url of an H5 screen); ActivityStack asks the
 * screen opened before login for it.
 */
interface DisplayNameProvider {
    fun getDisplayName(): String?
}
