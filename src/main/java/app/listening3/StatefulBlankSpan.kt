/*
 * ImageSpan for a blank that covers startIndex to endIndex in the text. It draws a two-layer
 * drawable whose background layer is swapped as the state changes. The factory picks the empty or
 * wrong border depending on whether a label exists and stacks the label text on top.
 */
package app.listening3

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import app.pelvetec.DrawableIds

class StatefulBlankSpan(
    val startIndex: Int,
    val endIndex: Int,
    private val container: LayerDrawable,
    private val stateDrawables: Array<out Drawable?>
) : ImageSpan(container) {
    /**
     * Setting the state swaps layer 0. A state of 5 shows hover, 1 or 6 shows can-drag, and any
     * other value restores the original border. A missing drawable leaves the current background
     * in place.
     */
    var state: Int = 0
        set(state) {
        field = state
        when (state) {
            5 -> stateDrawables.getOrNull(2)
            1, 6 -> stateDrawables.getOrNull(1)
            else -> stateDrawables.getOrNull(0)
        }?.let {
            // Only the background layer changes; the text layer and the bounds set at creation
            // stay the same.
            container.setDrawable(0, it)
        }
    }

    companion object Factory {
        fun create(
            startIndex: Int,
            endIndex: Int,
            context: Context,
            labelText: String?
        ): StatefulBlankSpan {
            // With no label the blank is still unfilled and gets the empty border; a label gets
            // the wrong border.
            val borderResId = if (labelText == null) {
                DrawableIds.listening_practice_fillblank_empty
            } else {
                DrawableIds.listening_practice_fillblank_wrong
            }
            val bg = ContextCompat.getDrawable(context, borderResId)
            // The index order must match the state setter: 0 is the starting border, 1 is can-drag
            // and 2 is hover.
            val stateDrawables = arrayOf(
                bg,
                ContextCompat.getDrawable(
                    context, DrawableIds.listening_practice_fillblank_can_drag
                ),
                ContextCompat.getDrawable(context, DrawableIds.listening_practice_fillblank_hover)
            ) as Array<out Drawable?>
            val textDrawable = TextDrawable(context).apply { setText(labelText) }
            val layerDrawable = LayerDrawable(arrayOf(bg, textDrawable)).apply {
                // The bounds follow the text layer, so all background states share the label's
                // padded size.
                setBounds(0, 0, textDrawable.intrinsicWidth, textDrawable.intrinsicHeight)
            }
            return StatefulBlankSpan(
                startIndex, endIndex, layerDrawable, stateDrawables
            )
        }
    }
}
