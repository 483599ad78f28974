/*
 * The app's key-value store over Jetpack DataStore preferences. init opens the store in the
 * application's files; the sync calls block the caller until the read or write is done, the
 * suspend ones write through the Apply*Data helpers. A failed read gives empty preferences
 * (handleReadStringError), so every key reads back as its default.
 */
package com.pelvelix.xinyi.kit

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

object DataStoreUtils {
    private const val STORE_NAME = "app_data"

    /**
     * Set only by init, so any read or write before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataStore: DataStore<Preferences>

    /**
     * DataStore allows only one active instance per file in a process, so this must run once,
     * before any other call.
     */
    fun init(context: Context) {
        dataStore = PreferenceDataStoreFactory.create {
            // The application context keeps the store from holding an Activity; the file lands in
            // the app's files dir as datastore/app_data.preferences_pb.
            context.applicationContext.preferencesDataStoreFile(STORE_NAME)
        }
    }

    /**
     * Picks the typed key from the runtime type of the value, which on reads is the default:
     * readData("count", 0) uses intPreferencesKey("count"). A null value, or any type outside
     * these six, throws IllegalArgumentException, so a read cannot use a null default.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> keyOf(key: String, value: T): Preferences.Key<T> = when (value) {
        is String -> stringPreferencesKey(key)
        is Boolean -> booleanPreferencesKey(key)
        is Int -> intPreferencesKey(key)
        is Long -> longPreferencesKey(key)
        is Float -> floatPreferencesKey(key)
        is Double -> doublePreferencesKey(key)
        else -> throw IllegalArgumentException("DataStore cannot hold ${value?.javaClass}")
    } as Preferences.Key<T>

    /**
     * Emits again on every change to the store; a key not yet written reads as default.
     */
    fun <T> readData(key: String, default: T): Flow<T> = dataStore.data
        .catch { handleReadStringError(it) }
        .map { it[keyOf(key, default)] ?: default }

    /**
     * Blocks the calling thread until the first value arrives; first() then ends the collection,
     * so this reads once.
     */
    fun <T> getSyncData(key: String, default: T): T = runBlocking { readData(key, default).first() }

    fun <T> putSyncData(key: String, value: T) {
        runBlocking {
            // Dispatches on the runtime type: String and Long go through saveStringData and
            // saveLongData below, and the other four through their saveSync helpers. Any other
            // type, or null, throws IllegalArgumentException out of runBlocking to the caller.
            when (value) {
                is String -> saveStringData(key, value)
                is Boolean -> saveSyncBooleanData(key, value)
                is Int -> saveSyncIntData(key, value)
                is Long -> saveLongData(key, value)
                is Float -> saveSyncFloatData(key, value)
                is Double -> saveSyncDoubleData(key, value)
                else -> throw IllegalArgumentException("DataStore cannot hold ${value?.javaClass}")
            }
        }
    }

    suspend fun saveStringData(key: String, value: String) {
        // edit applies the change atomically and returns only once it is written to disk.
        dataStore.edit { it.applyStringData(key, value) }
    }

    suspend fun saveBooleanData(key: String, value: Boolean) {
        dataStore.edit { it.applyBooleanData(key, value) }
    }

    suspend fun saveIntData(key: String, value: Int) {
        dataStore.edit { it.applyIntData(key, value) }
    }

    suspend fun saveLongData(key: String, value: Long) {
        dataStore.edit { it.applyLongData(key, value) }
    }

    suspend fun saveFloatData(key: String, value: Float) {
        dataStore.edit { it.applyFloatData(key, value) }
    }

    suspend fun saveDoubleData(key: String, value: Double) {
        dataStore.edit { it.applyDoubleData(key, value) }
    }
}
