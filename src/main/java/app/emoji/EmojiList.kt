/*
 * Builds the panel's emoji array once, on first access, by wrapping each library entry's emoji
 * text in an Emojicon. lazy's default synchronized mode makes concurrent first reads share the
 * same array.
 */
package app.emoji

import cn.org.dalrifen.solterex.component.emoji.item.Emojicon
import com.rockerhieu.emojicon.emoji.People

/**
 * The emoji set of the comment input's emoji panel: the emojicon library's People emojis, in the
 * library's order (the same set EmojiFragment pages through).
 */
object EmojiList {
    val emojis: Array<Emojicon> by lazy {
        People.DATA.map { Emojicon(it.emoji) }.toTypedArray()
    }
}
