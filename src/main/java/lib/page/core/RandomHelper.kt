package lib.page.core

import java.util.Random

object RandomHelper {
    private val random = Random()

    /** A value in 0 until [bound]. */
    @JvmStatic fun nextInt(bound: Int): Int = random.nextInt(bound)
}
