/*
 * Stand-in for drake's StateLayout (not served here): a frame that shows its content, or a
 * loading, empty or error state in its place.
 */
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
