/*
 * What a call to another user costs per minute, voice and video.
 */
package app.user.model

data class CallPriceInfo(val voicePrice: Int = 0, val videoPrice: Int = 0)
