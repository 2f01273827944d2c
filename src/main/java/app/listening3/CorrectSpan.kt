/*
 * Bottom-aligned ImageSpan that draws a given drawable. Its factory stacks the correct-answer
 * background under a TextDrawable holding the label.
 */
package app.listening3

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import app.pelvetec.DrawableIds

class CorrectSpan(
    drawable: Drawable,
) : ImageSpan(drawable, ALIGN_BOTTOM) {
    companion object Factory {
        fun createCorrect(context: Context, labelText: String): CorrectSpan {
            val textDrawable = TextDrawable(context).apply { setText(labelText) }
            val bg = ContextCompat.getDrawable(
                context, DrawableIds.listening_practice_fillblank_correct
            )
            // The background is layer 0 and is drawn first, and the text is layer 1 on top of it.
            val layerDrawable = LayerDrawable(arrayOf(bg, textDrawable)).apply {
                // Bounds follow the text's padded size; for example, a 100 px label at 2x density
                // gives 148 by about 64 px.
                setBounds(0, 0, textDrawable.intrinsicWidth, textDrawable.intrinsicHeight)
            }
            return CorrectSpan(layerDrawable)
        }
    }
}
