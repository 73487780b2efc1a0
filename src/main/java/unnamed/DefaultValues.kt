package unnamed

object EmoticonHandle {
    /**
     * Zero is the only value this object defines.
     */
    const val DEFAULT_VALUE = 0
}
