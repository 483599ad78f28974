/*
 * Writes an Int into mutable preferences under an Int-typed key built from the name.
 */
package com.pelvelix.xinyi.kit

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

suspend fun MutablePreferences.applyIntData(key: String, value: Int) {
    set(intPreferencesKey(key), value)
}
