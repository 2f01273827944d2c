/*
 * Implements AbstractRandomSource by fetching ThreadLocalRandom.current() on each call, so every
 * thread draws from its own generator; the upper bounds are exclusive.
 */
package app.random2

import app.random.AbstractRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomImpl : AbstractRandomSource() {
    override fun nextIntRange(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLongBounded(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun nextLongRange(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
    override fun getRandom(): Random = ThreadLocalRandom.current()
    }
