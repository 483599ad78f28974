/*
 * Stand-in for the IM SDK's text, image and video elements.
 */
package com.tencent.imsdk.v2

class V2TIMTextElem(val text: String)

class V2TIMImageElem(val path: String)

class V2TIMVideoElem(val videoPath: String, val snapshotPath: String, val duration: Int)
