/*
 * Sealed ImageSpan base whose constructor hands ImageSpan a null bitmap. Its factory builds the
 * empty-blank image by stacking the empty background under a text layer, and it returns a
 * CorrectSpan rather than a BlankSpan.
 */
package app.listening3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import app.pelvetec.DrawableIds

sealed class BlankSpan : ImageSpan(null as Bitmap?) {
    companion object Factory {
        fun createEmpty(context: Context, labelText: String?): CorrectSpan {
            val textDrawable = TextDrawable(context).apply { setText(labelText) }
            val bg = ContextCompat.getDrawable(
                context, DrawableIds.listening_practice_fillblank_empty
            )
            val layerDrawable = LayerDrawable(arrayOf(bg, textDrawable)).apply {
                // The bounds come from the text layer, so the background stretches to the padded
                // label; a null label measures the run of placeholder spaces.
                setBounds(0, 0, textDrawable.intrinsicWidth, textDrawable.intrinsicHeight)
            }
            return CorrectSpan(layerDrawable)
        }
    }
}
