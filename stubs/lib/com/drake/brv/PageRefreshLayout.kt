/*
 * Stand-in for drake BRV's PageRefreshLayout (not served here): a list frame that pages its
 * content with pull-to-refresh and load-more.
 */
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import com.drake.statelayout.StateLayout

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : StateLayout(context, attrs)
