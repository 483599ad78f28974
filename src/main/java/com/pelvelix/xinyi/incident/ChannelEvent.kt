/*
 * Holds an event value together with an optional tag; both are fixed at construction.
 */
package com.pelvelix.xinyi.incident

/**
 * @desc： 事件通道数据结构
 */
class ChannelEvent<T>(event: T, tag: String? = null) {
    val event: T
    val tag: String?

    init {
        this.event = event
        this.tag = tag
    }
}
