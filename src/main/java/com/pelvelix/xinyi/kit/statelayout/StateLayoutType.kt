/*
 * Which empty and error views a list's refresh layout shows in place of the app's centred ones:
 * NORMAL_TOP puts them at its top (a list under a header, e.g. a post's comments).
 */
package com.pelvelix.xinyi.kit.statelayout

import com.drake.brv.PageRefreshLayout
import com.pelvelix.xinyi.R

enum class StateLayoutType(val layout: Int) {
    NORMAL_TOP(R.layout.layout_state_top),
}

fun PageRefreshLayout.setLayoutType(type: StateLayoutType) {
    state.emptyLayout = type.layout
    state.errorLayout = type.layout
}
