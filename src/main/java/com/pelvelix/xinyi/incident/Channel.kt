/*
 * The app's event channel: sendEvent and sendTag publish to every live receiver in the process;
 * receiveEvent and receiveTag collect on the main thread until the owner reaches lifeEvent. An
 * event reaches a receiver whose type matches and whose tags are empty or contain the event's
 * tag. Nothing is kept: a receiver registered later does not see earlier events.
 */
@file:JvmName("Channel")

package com.pelvelix.xinyi.incident

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@PublishedApi
internal val broadcastChannel = MutableSharedFlow<ChannelEvent<Any>>(extraBufferCapacity = 64)

fun sendEvent(event: Any, tag: String? = null): Job = ChannelScope().launch {
    broadcastChannel.emit(ChannelEvent(event, tag))
}

fun sendTag(tag: String?): Job = ChannelScope().launch {
    broadcastChannel.emit(ChannelEvent(ChannelTag(), tag))
}

inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String?,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T, tag: String?) -> Unit,
): Job = ChannelScope(this, lifeEvent).launch {
    broadcastChannel.collect {
        val event = it.event
        if (event is T && (tags.isEmpty() || it.tag in tags)) block(event, it.tag)
    }
}

fun LifecycleOwner.receiveTag(
    vararg tags: String?,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.(tag: String?) -> Unit,
): Job = ChannelScope(this, lifeEvent).launch {
    broadcastChannel.collect {
        if (it.event is ChannelTag && (tags.isEmpty() || it.tag in tags)) block(it.tag)
    }
}
