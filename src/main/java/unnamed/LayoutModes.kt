/*
 * Groups integer mode constants in an interface companion, reachable as LayoutModes.MODE_TWO and
 * so on.
 */
package unnamed

interface LayoutModes {

    companion object {

        const val MODE_ZERO = 0
        const val MODE_TWO = 2
        const val MODE_FOUR = 4
        const val MODE_THREE = 3
        const val MODE_FIVE = 5
    }
}
