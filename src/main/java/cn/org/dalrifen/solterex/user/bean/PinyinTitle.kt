/*
 * Gives items a pinyin key for sorting and a section title. compareTo orders items by plain string
 * comparison of their keys, and items still holding the default "ZZ" show "#" as their title.
 */
package cn.org.dalrifen.solterex.user.bean

abstract class PinyinTitle : ISuspensionTitle, Comparable<PinyinTitle> {
    companion object {
        const val NO_PIN_YIN = "ZZ"
        const val NO_PIN_YIN_SHOW = "#"
    }

    var pinyin = NO_PIN_YIN

    override fun getSuspensionTitle(): String {
        val pinyin = pinyin
        return if (pinyin != NO_PIN_YIN) pinyin else NO_PIN_YIN_SHOW
    }

    override fun compareTo(other: PinyinTitle): Int {
        val selfCh = pinyin
        val otherCh = other.pinyin
        return selfCh.compareTo(otherCh)
    }

    abstract fun getPinyinString(): String?
}
