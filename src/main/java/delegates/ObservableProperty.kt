/*
 * Holds a property value and sends every write through two hooks. setValue asks beforeChange first
 * and returns without storing if it gets false. Otherwise it stores the new value, then calls
 * afterChange with the old and new values.
 */
package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

public abstract class ObservableProperty<V> (var value: V) : ReadWriteProperty<Any?, V> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V): Unit {}

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
