package app.regex

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

/**
 * Allows to obtain a matched group by its [name].
 *
 * @throws UnsupportedOperationException if this [MatchGroupCollection] does not support obtaining groups by name on this platform.
 */
@SinceKotlin("1.2")
public operator fun MatchGroupCollection.`get`(name: String): MatchGroup? {
    // Only collections that implement MatchNamedGroupCollection support names; any other
    // collection throws here instead of returning null.
    return (this as? MatchNamedGroupCollection
            ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform."))[name]
}
