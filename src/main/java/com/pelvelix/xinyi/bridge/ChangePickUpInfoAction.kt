/*
 * Saves pick-up info by first uploading a local photo path and replacing it with the returned URL.
 * It then sends content, voice, voice length and photo to changePickUpInfo.
 */
package com.pelvelix.xinyi.bridge

import app.user.model.PickUpInfo
import java.io.File

class ChangePickUpInfoAction(
    private val resultItem: PickUpInfo,
    private val bridge: AccountBridge,
    private val onSuccess: (result: String) -> Unit
) {
    suspend fun run() {
        val map = mutableMapOf(
            "content" to resultItem.content,
            "voice" to resultItem.voice,
            "voiceLength" to resultItem.voiceLength.toString()
        )
        val photoPath = resultItem.photo
        // An empty photo or an http photo is sent unchanged, while an upload also overwrites
        // resultItem.photo in place.
        if (photoPath.isNotEmpty() && !photoPath.startsWith("http")) {
            resultItem.photo =
                bridge.mCommonRepository.uploadSingleImg(File(photoPath))
        }
        map["photo"] = resultItem.photo
        val result = bridge.mRepository.changePickUpInfo(map)
        onSuccess(result)
    }
}
