/*
 * Stand-in for drake BRV's divider orientation (not served here; the package name is BRV's own).
 */
package com.drake.brv.annotaion

enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }
