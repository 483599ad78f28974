/*
 * Launches a block whose failure is handed to an error callback on the main thread instead of
 * crashing the scope; cancellation is not an error. The ViewModel form runs in viewModelScope.
 */
@file:JvmName("WithScopeLaunch")

package com.pelvelix.xinyi.kit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.withScopeLaunch(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend (Throwable) -> Unit = {},
): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        withContext(Dispatchers.Main.immediate) { error(e) }
    }
}

fun ViewModel.withScopeLaunch(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend (Throwable) -> Unit = {},
): Job = viewModelScope.withScopeLaunch(block, error)

/** The same launch with the view model passed first, as some bridges call it. */
@JvmName("withViewModelScopeLaunch")
fun withScopeLaunch(
    viewModel: ViewModel,
    block: suspend CoroutineScope.() -> Unit,
    error: suspend (Throwable) -> Unit = {},
): Job = viewModel.withScopeLaunch(block, error)
