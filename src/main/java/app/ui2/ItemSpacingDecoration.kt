/*
 * Adds a dp-based inset to each list item, halved above and below, so stacked items sit one
 * spacing apart.
 */
package app.ui2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [spacingDp] around each item of a list. */
class ItemSpacingDecoration(private val spacingDp: Int = 12) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // At the default 12 and a density of 2.625, 31.5 truncates to 31 px, which gives 15 px
        // above and below.
        val px = (spacingDp * view.resources.displayMetrics.density).toInt()
        outRect.set(px, px / 2, px, px / 2)
    }
}
