/*
 * Instances come only from create(), because the constructor is private; the shown class holds no
 * fields.
 */
package cn.org.dalrifen.solterex.utils

/**
 * Cache object held by the creator index page (FilterGuideByCreatorActivity); the page only
 * creates it, each create() gives a new, separate instance.
 */
class CreatorCache private constructor() {

    companion object {
        @JvmStatic
        fun create(): CreatorCache {
            return CreatorCache()
        }
    }
}
