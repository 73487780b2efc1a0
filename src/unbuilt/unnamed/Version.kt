/*
 * Checks a version against CURRENT (1.5.1). 1.0 is never compatible. A strict version must be at
 * least CURRENT; any other needs major 1 and minor up to 6, so 1.6.0 passes and 1.7.0 fails.
 */
package unnamed

class Version(versionArray: IntArray, private val strict: Boolean)
        : BaseVersion(versionArray.copyOf()) {

    constructor(vararg numbers: Int) : this(numbers, strict = false)

    fun isCompatible() =
        !(major == 1 && minor == 0) && (if (strict) isAtLeast(CURRENT) else major == CURRENT.major && minor <= CURRENT.minor + 1)

    companion object {
        /**
         * Version against which [isCompatible] checks.
         */
        @JvmField val CURRENT = Version(1, 5, 1)

        @JvmField val ZERO = Version()
    }
}
