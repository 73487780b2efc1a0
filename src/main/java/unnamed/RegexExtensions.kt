package unnamed

/**
 * Returns a group with the specified [name].
 *
 * Throws UnsupportedOperationException if this collection does not support retrieving groups by name.
 *
 * @return Returns the group with the specified name, or null if no such group exists.
 */
@SinceKotlin("1.2")
public fun MatchGroupCollection.getNamedGroup(name: String): MatchGroup? = (this as? MatchNamedGroupCollection ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")).get(name)
