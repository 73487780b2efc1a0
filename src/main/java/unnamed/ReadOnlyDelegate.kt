/*
 * Contract for a read-only property delegate that yields D for owner type T.
 */
package unnamed

import kotlin.reflect.KProperty

@SinceKotlin("1.4")
interface ReadOnlyDelegate<T, D> {

    fun getValue(thisRef: T, property: KProperty<*>): D

}
