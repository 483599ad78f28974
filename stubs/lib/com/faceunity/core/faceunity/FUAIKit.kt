/*
 * Stand-in for the FaceUnity SDK's AI kit (closed native library, not served here). The SDK loads
 * AI models only under an accepted licence; FURenderManager refuses every licence here, so
 * loading a processor leaves the face processing off.
 */
package com.faceunity.core.faceunity

import com.faceunity.core.enumeration.FUAITypeEnum

class FUAIKit private constructor() {
    /** Loads the AI model at [path] for [type]: nothing is loaded without a licence. */
    fun loadAIProcessor(path: String, type: FUAITypeEnum) = Unit

    companion object {
        private val instance = FUAIKit()

        @JvmStatic
        fun getInstance() = instance
    }
}
