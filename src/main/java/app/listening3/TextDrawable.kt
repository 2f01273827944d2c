/*
 * Draws one line of text with fixed padding, font and colour, and sizes itself from the measured
 * text so that a LayerDrawable can be bounded to it. setText replaces the text, and null restores
 * a run of spaces so that an empty blank still has width.
 */
package app.listening3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.caldario.learnanewlanguage.R

class TextDrawable(context: Context) : Drawable() {
    private val paint: Paint
    // Blank placeholder used while there is no text
    private var text: String = "               "

    override fun draw(canvas: Canvas) {
        val x = horizontalPadding
        // The baseline sits one text size below the top padding, so descenders reach into the
        // bottom padding.
        val y = paint.textSize + verticalPadding
        canvas.drawText(text, x, y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.setAlpha(alpha)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        val width: Float = paint.measureText(text)
        // For example, 100 px of text with 12 padding units at 2x density (24 px each side) gives
        // 148; the fraction is dropped.
        return (horizontalPadding * 2 + width).toInt()
    }

    override fun getIntrinsicHeight(): Int {
        // For example, 16 units of text and 8 of padding on each side at 2x density give 64 px.
        return (verticalPadding * 2 + paint.textSize).toInt()
    }

    /**
     * Declared after the methods but assigned in init, which runs when the object is constructed.
     */
    private val horizontalPadding: Float
    private val verticalPadding: Float

    init {
        horizontalPadding = dpToPx(12f, context)
        verticalPadding = dpToPx(8f, context)
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#000C38")
            typeface = ResourcesCompat.getFont(context, R.font.account_bold)
            textSize = dpToPx(16f, context)
        }
    }

    private fun dpToPx(dp: Float, context: Context): Float {
        // COMPLEX_UNIT_SP scales with the user's font-size setting as well as screen density, so
        // padding grows with the text.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, dp, context.resources.displayMetrics
        )
    }

    fun setText(text: String?) {
        this.text = text ?: "               "
        // The image is redrawn, but the bounds of a containing LayerDrawable, fixed when it was
        // created, are not recomputed.
        invalidateSelf()
    }
}
