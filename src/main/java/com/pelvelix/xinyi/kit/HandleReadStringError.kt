/*
 * Lets a preferences flow survive I/O read failures by emitting empty preferences instead; any
 * other error is rethrown.
 */
package com.pelvelix.xinyi.kit

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

suspend fun FlowCollector<Preferences>.handleReadStringError(e: Throwable) =
    if (e is IOException) {
        e.printStackTrace()
        emit(emptyPreferences())
    } else {
        throw e
    }
