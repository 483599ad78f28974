/*
 * Writes a Long into mutable preferences under a Long-typed key built from the name.
 */
package com.pelvelix.xinyi.kit

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

suspend fun MutablePreferences.applyLongData(key: String, value: Long) {
    set(longPreferencesKey(key), value)
}
