/*
 * Adds Kotlin extensions to java.util.Optional: a present value becomes a single element or is
 * returned as it is. An empty Optional gives an empty sequence, list or set, an unchanged
 * collection, the default, the lambda's result or null.
 */
package app.optional

import java.util.Optional

@SinceKotlin("1.8")
public fun <T> Optional<out T>.toSequence(): Sequence<T> {
    if (isPresent) {
        return sequenceOf(get())
    } else {
        return emptySequence()
    }
}

@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.getOrDefault(defaultValue: T): T {
    if (isPresent) {
        return get()
    } else {
        return defaultValue
    }
}

@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.getOrElse(defaultValue: () -> T): T {
    if (isPresent) {
        return get()
    } else {
        return defaultValue()
    }
}

@SinceKotlin("1.8")
public inline fun <T : Any> Optional<T>.getOrNull(): T? {
    return orElse(null)
}

@SinceKotlin("1.8")
public fun <T, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    if (isPresent) destination.add(get())
    return destination
}

@SinceKotlin("1.8")
public fun <T> Optional<out T>.toList(): List<T> {
    if (isPresent) return listOf(get())
    return emptyList()
}

@SinceKotlin("1.8")
public fun <T> Optional<out T>.toSet(): Set<T> {
    if (isPresent) return setOf(get())
    return emptySet()
}
