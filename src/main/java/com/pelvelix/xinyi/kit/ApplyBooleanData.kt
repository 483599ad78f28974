/*
 * Writes a Boolean into mutable preferences under a Boolean-typed key built from the given name.
 */
package com.pelvelix.xinyi.kit

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun MutablePreferences.applyBooleanData(key: String, value: Boolean) {
    set(booleanPreferencesKey(key), value)
}
