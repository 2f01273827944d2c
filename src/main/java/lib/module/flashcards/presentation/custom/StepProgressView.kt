/*
 * Draws max equal rectangles across the view's width with 2 dp gaps between them. The first
 * progress rectangles are green and the rest light blue.
 */
package lib.module.flashcards.presentation.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import lib.module.flashcards.FlashCardsColors

/** A bar of [max] steps, the first ones filled up to the current progress. */
class StepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * max is kept at 1 or more, so onDraw never divides by zero.
     */
    var max: Int = 1
        set(value) {
            field = value.coerceAtLeast(1)
            invalidate()
        }

    /**
     * progress only changes through setCurrentProgress, which clamps it.
     */
    var progress: Int = 0
        private set

    private val done = Paint().apply { color = ContextCompat.getColor(context, FlashCardsColors.flash_cards_color_green) }
    private val todo = Paint().apply { color = ContextCompat.getColor(context, FlashCardsColors.flash_cards_color_light_blue) }

    fun setCurrentProgress(value: Int) {
        // For example, 7 with max 5 becomes 5 (all filled), and -2 becomes 0.
        progress = value.coerceIn(0, max)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val gap = resources.displayMetrics.density * 2
        // Example: width 300 px, density 2 (gap 4) and max 5 give a step of (300 - 16) / 5 = 56.8
        // px, and the steps start at 0, 60.8, 121.6 and so on.
        val step = (width - gap * (max - 1)) / max
        for (i in 0 until max) {
            val left = i * (step + gap)
            canvas.drawRect(left, 0f, left + step, height.toFloat(), if (i < progress) done else todo)
        }
    }
}
