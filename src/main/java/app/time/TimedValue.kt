package app.time

import kotlin.SinceKotlin
import kotlin.time.Duration

/**
 * Represents a pair `(result, duration)`, which contains the [value] of some operation and the [duration]
 * that it took to produce this value.
 */
@SinceKotlin("1.9")
public data class TimedValue<T>(val value: T, val duration: Duration)
