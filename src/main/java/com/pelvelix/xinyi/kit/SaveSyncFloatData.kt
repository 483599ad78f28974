/*
 * Suspends the caller until DataStoreUtils.saveFloatData returns for this key and value.
 */
package com.pelvelix.xinyi.kit

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSyncFloatData(key: String, value: Float) {
    DataStoreUtils.saveFloatData(key, value)
}
