package com.pelvelix.xinyi.incident

/**
 * tag
 */
class ChannelTag
