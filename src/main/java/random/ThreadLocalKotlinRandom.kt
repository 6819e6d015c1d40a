/*
 * A Kotlin Random whose every call goes to the calling thread's ThreadLocalRandom, so threads do
 * not share one generator.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalKotlinRandom : kotlin.random.AbstractPlatformRandom() {
    override fun nextDouble(d: Double): Double{
        return ThreadLocalRandom.current().nextDouble(d)
    }

    override fun nextInt(i: Int, i1: Int): Int{
        return ThreadLocalRandom.current().nextInt(i, i1)
    }

    override fun nextLong(l: Long): Long {
        return ThreadLocalRandom.current().nextLong(l)
    }

    override fun nextLong(l: Long, l1: Long): Long {
        return ThreadLocalRandom.current().nextLong(l, l1)
    }

    override val impl: Random
        get() = ThreadLocalRandom.current()
}
