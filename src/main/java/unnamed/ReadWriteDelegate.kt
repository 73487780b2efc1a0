/*
 * Adds setValue to ReadOnlyProperty so an implementation can back a mutable var property.
 */
package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

interface ReadWriteDelegate<T, V>: ReadOnlyProperty<T, V> {

    fun setValue(thisRef: T, property: KProperty<*>, value: V)

    override fun getValue(thisRef: T, property: KProperty<*>): V

}
