/*
 * Delegate that reads a named extra from the Activity's intent, falls back to a default, and
 * caches the result; assigning only replaces the cache.
 */
package navigation

import android.app.Activity

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ActivityExtraDelegate<T : Any?>(
    private val extraName: String,
    private val defaultValue: T
) : ReadWriteProperty<Activity, T> {

    private var cachedValue: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        val value = cachedValue

        // A null cache counts as unread, so a null extra with a null default is read from the
        // intent again on every access.
        if (value != null) return value

        val extra =
            thisRef.intent?.getExtra<T>(extraName) ?: defaultValue

        cachedValue = extra

        return extra
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}
