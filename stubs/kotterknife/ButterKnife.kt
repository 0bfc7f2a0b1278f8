// Working replacement for kotterknife (Jake Wharton's Kotlin view binding): view properties of an
// activity bound by id, looked up on first read and kept.
package kotterknife

import android.app.Activity
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A view of this activity found by [id] when first read; a missing view is an error. */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
        Lazy { activity, property ->
            activity.findViewById<V>(id) ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        }

private class Lazy<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private var value: Any? = EMPTY

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == EMPTY) {
            value = initializer(thisRef, property)
        }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }

    private object EMPTY
}
