/*
 * Draws from the calling thread's ThreadLocalRandom. In nextInt the bound is exclusive and must be
 * greater than origin.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProvider() {

    override fun nextInt(origin: Int, bound: Int): Int {
        return ThreadLocalRandom.current().nextInt(origin, bound)
    }

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
