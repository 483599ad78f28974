/*
 * Writes a Double into mutable preferences under a Double-typed key built from the given name.
 */
package com.pelvelix.xinyi.kit

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

suspend fun MutablePreferences.applyDoubleData(key: String, value: Double) {
    set(doublePreferencesKey(key), value)
}
