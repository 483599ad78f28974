/*
 * Provides a coroutine scope on the main thread's immediate dispatcher under a supervisor job, so
 * one failing child does not cancel its siblings. The lifecycle constructor registers an observer
 * that cancels the whole scope when the owner reaches the chosen event, by default ON_DESTROY.
 */
package com.pelvelix.xinyi.incident

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * @desc： Event通道协程作用域
 */
class ChannelScope : CoroutineScope {

    constructor()
    constructor(
        lifecycleOwner: LifecycleOwner,
        lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    ) : this() {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only the one chosen event triggers cancellation; every other lifecycle event is
                // ignored.
                if (lifeEvent == event) {
                    this@ChannelScope.cancel()
                }
            }
        })
    }

    /**
     * Immediate dispatch runs work at once when the caller is already on the main thread, instead
     * of posting it.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main.immediate + SupervisorJob()
}
