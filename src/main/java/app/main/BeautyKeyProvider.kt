/*
 * Supplies the FaceUnity licence (authpack) for FaceUnityBeautySDK. The licence is the vendor's
 * and is not part of this source, so no key is made and the beauty render stays off.
 */
package app.main

object BeautyKeyProvider {
    fun getKey(): ByteArray = ByteArray(0)
}
