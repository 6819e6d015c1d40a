/*
 * Delegate that keeps its value in a nullable field where null means unset: reads throw until a
 * write, and writing null, when T allows it, makes them throw again.
 */
package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property with no initial value: reading it before the first write throws. */
class NullProperty<T> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
