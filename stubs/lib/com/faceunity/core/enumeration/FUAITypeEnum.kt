/*
 * Stand-in for the FaceUnity SDK's AI model kinds.
 */
package com.faceunity.core.enumeration

enum class FUAITypeEnum { FUAITYPE_FACEPROCESSOR }
