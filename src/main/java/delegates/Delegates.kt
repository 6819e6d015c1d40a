/*
 * Factory functions for property delegates. observable runs its callback after each stored write.
 * vetoable lets its callback reject a write before anything is stored.
 */
package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

public object Delegates {
    public fun <T> empty(): ReadWriteProperty<Any?, T> = NullProperty<T>()

    public fun <T> observable(initialValue: T, onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit): ReadWriteProperty<Any?, T> =
        object : ObservableProperty<T>(initialValue) {
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = onChange(property, oldValue, newValue)
        }

    public fun <T> vetoable(initialValue: T, onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean): ReadWriteProperty<Any?, T>
        = object : ObservableProperty<T>(initialValue) {
        // When this returns false, setValue keeps the old value and skips afterChange.
        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = onChange(property, oldValue, newValue)
    }
}
