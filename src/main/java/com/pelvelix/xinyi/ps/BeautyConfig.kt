/*
 * Where the beauty render's model files lie in the app's assets.
 */
package com.pelvelix.xinyi.ps

object BeautyConfig {
    /** The face-tracking model loaded before a video call. */
    const val BUNDLE_AI_FACE = "model/ai_face_processor.bundle"
}
