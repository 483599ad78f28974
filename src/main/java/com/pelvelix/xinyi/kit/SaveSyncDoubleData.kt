/*
 * Suspends the caller until DataStoreUtils.saveDoubleData returns for this key and value.
 */
package com.pelvelix.xinyi.kit

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSyncDoubleData(key: String, value: Double) {
    DataStoreUtils.saveDoubleData(key, value)
}
