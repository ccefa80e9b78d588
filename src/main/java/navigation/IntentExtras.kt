/*
 * Adds Intent helpers. applyWithExtras packs name-value pairs into a Bundle with bundleOf and
 * returns the same Intent. getExtra reads one back, and extra wraps a name and default in an
 * ActivityExtraDelegate.
 */
package navigation

import android.app.Activity
import android.content.Intent

import androidx.core.os.bundleOf

import kotlin.properties.ReadWriteProperty

/**
 * Puts each pair as an extra of its runtime type (bundleOf throws for a type a Bundle can't hold).
 */
fun Intent.applyWithExtras(vararg params: Pair<String, Any?>): Intent = putExtras(bundleOf(*params))

/**
 * The cast to T is unchecked, so a wrong T fails where the result is used, not here. A missing key
 * or absent extras gives null.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Intent.getExtra(key: String): T? = extras?.get(key) as T?

/**
 * Reads the extra named extraName as a property: `val id: Int by extra("id", 0)`.
 */
fun <T> extra(extraName: String, defaultValue: T): ReadWriteProperty<Activity, T> =
    ActivityExtraDelegate(extraName, defaultValue)
