/*
 * Suspends the caller until DataStoreUtils.saveIntData returns for this key and value.
 */
package com.pelvelix.xinyi.kit

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSyncIntData(key: String, value: Int) {
    DataStoreUtils.saveIntData(key, value)
}
