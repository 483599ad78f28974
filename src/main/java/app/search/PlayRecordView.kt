/*
 * The voice-sign player shown on user cards and profiles: a play button with the recording's
 * length.
 */
package app.search

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PlayRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
