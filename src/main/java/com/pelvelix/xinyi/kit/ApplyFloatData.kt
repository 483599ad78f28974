/*
 * Writes a Float into mutable preferences under a Float-typed key built from the name.
 */
package com.pelvelix.xinyi.kit

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

suspend fun MutablePreferences.applyFloatData(key: String, value: Float) {
    set(floatPreferencesKey(key), value)
}
