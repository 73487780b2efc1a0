/*
 * Holds a single shared integer default, DEFAULT_VALUE, set to zero.
 */
package unnamed

object DefaultValues {
    const val DEFAULT_VALUE = 0
}
