/*
 * Stand-in for FloatingX's scopes and display modes.
 */
package com.petterp.floatingx.assist

enum class FxScopeType { APP, SYSTEM }

enum class FxDisplayMode { Normal, ClickOnly, DisplayOnly }
