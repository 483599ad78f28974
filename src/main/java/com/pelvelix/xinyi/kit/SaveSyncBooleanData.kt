/*
 * Suspends the caller until DataStoreUtils.saveBooleanData returns for this key and value.
 */
package com.pelvelix.xinyi.kit

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSyncBooleanData(key: String, value: Boolean) {
    DataStoreUtils.saveBooleanData(key, value)
}
