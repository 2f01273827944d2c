/*
 * Builds a full-size Overlay over the activity's content view, with one target and at most one tip
 * per HighlightParameters entry, matched by index. The setters only store values, which the next
 * show reads. show builds the layer, places the tips, adds the layer and registers an observer on
 * the view lifecycle; dismiss undoes that. Overlay measures targets in window coordinates on each
 * layout and draw.
 */
package app.tour

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import highlight.HighlightParameters

/**
 * Shows a tour step over the fragment's screen: a dimmed layer with the highlighted views left clear,
 * each with its tip layout beside it. A tap on the layer reports a click and, when cancelable, dismisses it.
 * One tip layer shows at a time, and it goes with the fragment's view.
 */
class TourPresenter(private val fragment: Fragment) {
    var isCancelable = true
    var backgroundColor = Color.parseColor("#99000000")

    private var onClick: () -> Unit = {}
    private var onShow: (View?) -> Unit = {}
    private var onDismiss: () -> Unit = {}
    private var parameters: List<HighlightParameters> = emptyList()
    private var overlay: Overlay? = null
    private var watcher: Pair<Lifecycle, LifecycleEventObserver>? = null

    fun setOnClickListener(block: () -> Unit) { onClick = block }
    fun setOnShowListener(block: (View?) -> Unit) { onShow = block }
    fun setOnDismissListener(block: () -> Unit) { onDismiss = block }
    fun setHighlightParameters(list: List<HighlightParameters>) { parameters = list }

    fun show() {
        val root = fragment.view ?: return
        val content = fragment.activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        // A second show while a layer is up does nothing, even one from another presenter, since
        // any Overlay child of content counts.
        if (overlay != null || content.children.any { it is Overlay }) return
        // targets has the same indices as parameters. An entry is null when the step gives no view
        // and nothing under the fragment's root has its id.
        val targets = parameters.map { it.view ?: root.findViewById<View>(it.id) }
        val layer = Overlay(content.context, targets, parameters)
        layer.setBackgroundColor(Color.TRANSPARENT)
        layer.dim = backgroundColor
        // The clickable layer takes every tap on the content area, including taps over the clear
        // holes, so the views underneath get none while it shows.
        layer.isClickable = true
        layer.setOnClickListener {
            onClick()
            if (isCancelable) dismiss()
        }
        parameters.forEachIndexed { index, parameter ->
            // A step with neither a tip view nor a layout only clears its target.
            val tip = parameter.content ?: parameter.layout.takeIf { it != 0 }
                ?.let { LayoutInflater.from(content.context).inflate(it, layer, false) } ?: return@forEachIndexed
            (tip.parent as? ViewGroup)?.removeView(tip)
            val size = tip.layoutParams
            layer.addView(tip, FrameLayout.LayoutParams(size?.width ?: WRAP, size?.height ?: WRAP))
            layer.place(tip, targets[index], parameter)
        }
        content.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        overlay = layer
        // viewLifecycleOwner is read only after the view check above, since it throws while the
        // fragment has no view.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                (layer.parent as? ViewGroup)?.removeView(layer)
                // Only the current layer clears the fields, so an old layer's observer cannot wipe
                // a newer layer's state. onDismiss is not called on this path.
                if (overlay === layer) {
                    overlay = null
                    watcher = null
                }
            }
        }
        lifecycle.addObserver(observer)
        watcher = lifecycle to observer
        onShow(targets.firstOrNull())
    }

    fun dismiss() {
        val layer = overlay ?: return
        // Clearing overlay first makes a second dismiss return at once, so onDismiss runs once per
        // shown layer.
        overlay = null
        watcher?.let { (lifecycle, observer) -> lifecycle.removeObserver(observer) }
        watcher = null
        (layer.parent as? ViewGroup)?.removeView(layer)
        onDismiss()
    }

    private class Overlay(
        context: Context,
        private val targets: List<View?>,
        private val parameters: List<HighlightParameters>,
    ) : FrameLayout(context) {
        var dim = Color.TRANSPARENT
        private val placements = mutableListOf<Triple<View, View?, HighlightParameters>>()

        init {
            // ViewGroups skip onDraw by default; this turns drawing on so the dim and the holes
            // get painted.
            setWillNotDraw(false)
        }

        fun place(tip: View, target: View?, parameter: HighlightParameters) {
            placements += Triple(tip, target, parameter)
        }

        /** The target's area in this layer, grown by the step's inset. */
        private fun boundsOf(view: View, parameter: HighlightParameters): RectF {
            // Subtracting the layer's window position from the target's gives the target's place
            // inside the layer, and the negative inset grows each side. For example, a target at
            // window (100, 300) sized 200 by 80, with the layer at (0, 50) and inset 8, gives 92,
            // 242, 308, 338.
            val here = IntArray(2).also { getLocationInWindow(it) }
            val there = IntArray(2).also { view.getLocationInWindow(it) }
            val left = (there[0] - here[0]).toFloat()
            val top = (there[1] - here[1]).toFloat()
            return RectF(left, top, left + view.width, top + view.height).apply { inset(-parameter.inset, -parameter.inset) }
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            for ((tip, target, parameter) in placements) {
                val params = tip.layoutParams as LayoutParams
                val bounds = target?.let { boundsOf(it, parameter) } ?: RectF()
                val margins = parameter.padding
                val gap = parameter.offset.toInt()
                val vertical = parameter.gravity.value and Gravity.VERTICAL_GRAVITY_MASK
                val horizontal = (Gravity.getAbsoluteGravity(parameter.gravity.value, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK)
                    .takeIf { it != 0 } ?: Gravity.LEFT
                // A tip that does not fit below its target shows above it.
                val below = bounds.bottom.toInt() + margins.top + gap
                // Worked case: a bounds bottom of 338, margins.top of 10 and offset of 12 give
                // below = 360. A tip 200 high in a layer 500 high would end at 560, past 500, so
                // it goes above. A TOP vertical gravity puts it above regardless.
                val above = vertical == Gravity.TOP || below + tip.measuredHeight > bottom - top
                params.gravity = (if (above) Gravity.BOTTOM else Gravity.TOP) or when (horizontal) {
                    Gravity.RIGHT -> Gravity.RIGHT
                    Gravity.CENTER_HORIZONTAL -> Gravity.CENTER_HORIZONTAL
                    else -> Gravity.LEFT
                }
                params.topMargin = if (above) 0 else below
                params.bottomMargin = if (above) (bottom - top) - bounds.top.toInt() + margins.bottom + gap else 0
                // LEFT lines the tip's left edge up with the target's, and RIGHT lines its right
                // edge up with the target's. CENTER_HORIZONTAL centres the tip in the layer, not
                // on the target, using only the side margins.
                params.leftMargin = if (horizontal == Gravity.LEFT) bounds.left.toInt() + margins.left else margins.left
                params.rightMargin = if (horizontal == Gravity.RIGHT) (right - left) - bounds.right.toInt() + margins.right else margins.right
            }
            super.onLayout(changed, left, top, right, bottom)
            // A tip wider than the room beside its target is kept on the screen.
            for ((tip, _, _) in placements) {
                // A tip past the left edge moves right to 0. A tip past the right edge moves left,
                // but only until its left edge reaches 0. For example, left 300, right 500, width
                // 450 moves by max(-50, -300) = -50 to 250..450.
                if (tip.left < 0) tip.offsetLeftAndRight(-tip.left)
                else if (tip.right > width) tip.offsetLeftAndRight(maxOf(width - tip.right, -tip.left))
            }
        }

        /**
         * Each non-null target adds a rounded rect from its current bounds to one path. Clipping
         * that path out before drawColor dims everything but the holes.
         */
        override fun onDraw(canvas: Canvas) {
            val clear = Path()
            targets.forEachIndexed { index, view ->
                view ?: return@forEachIndexed
                val radius = parameters[index].radius
                clear.addRoundRect(boundsOf(view, parameters[index]), radius, radius, Path.Direction.CW)
            }
            canvas.save()
            canvas.clipOutPath(clear)
            canvas.drawColor(dim)
            // Restoring the canvas lifts the clip, so the tips, which are drawn after onDraw, are
            // not cut by it.
            canvas.restore()
        }
    }

    private companion object {
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
