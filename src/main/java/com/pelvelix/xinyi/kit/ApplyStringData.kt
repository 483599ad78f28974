/*
 * Writes a String into mutable preferences under a String-typed key built from the given name.
 */
package com.pelvelix.xinyi.kit

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun MutablePreferences.applyStringData(key: String, value: String) {
    set(stringPreferencesKey(key), value)
}
