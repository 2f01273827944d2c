package app.tour

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import highlight.HighlightParameters

/**
 * Shows a tour step over the fragment's screen: a dimmed layer with the highlighted views left clear,
 * each with its tip layout beside it. A tap on the layer reports a click and, when cancelable, dismisses it.
 */
class TourPresenter(private val fragment: Fragment) {
    var isCancelable = true
    var backgroundColor = Color.parseColor("#99000000")

    private var onClick: () -> Unit = {}
    private var onShow: (View?) -> Unit = {}
    private var onDismiss: () -> Unit = {}
    private var parameters: List<HighlightParameters> = emptyList()
    private var overlay: Overlay? = null

    fun setOnClickListener(block: () -> Unit) { onClick = block }
    fun setOnShowListener(block: (View?) -> Unit) { onShow = block }
    fun setOnDismissListener(block: () -> Unit) { onDismiss = block }
    fun setHighlightParameters(list: List<HighlightParameters>) { parameters = list }

    fun show() {
        val root = fragment.view ?: return
        val content = fragment.activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (overlay != null) return
        val targets = parameters.map { root.findViewById<View>(it.id) }
        val layer = Overlay(content.context, targets)
        layer.setBackgroundColor(Color.TRANSPARENT)
        layer.dim = backgroundColor
        layer.isClickable = true
        layer.setOnClickListener {
            onClick()
            if (isCancelable) dismiss()
        }
        parameters.forEachIndexed { index, parameter ->
            val tip = LayoutInflater.from(content.context).inflate(parameter.layout, layer, false)
            layer.addView(tip, FrameLayout.LayoutParams(tip.layoutParams.width, tip.layoutParams.height))
            layer.place(tip, targets[index], parameter.gravity.value)
        }
        content.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        overlay = layer
        onShow(targets.firstOrNull())
    }

    fun dismiss() {
        val layer = overlay ?: return
        overlay = null
        (layer.parent as? ViewGroup)?.removeView(layer)
        onDismiss()
    }

    private class Overlay(context: Context, private val targets: List<View?>) : FrameLayout(context) {
        var dim = Color.TRANSPARENT
        private val placements = mutableListOf<Triple<View, View?, Int>>()

        init {
            setWillNotDraw(false)
        }

        fun place(tip: View, target: View?, gravity: Int) {
            placements += Triple(tip, target, gravity)
        }

        private fun boundsOf(view: View): Rect {
            val here = IntArray(2).also { getLocationInWindow(it) }
            val there = IntArray(2).also { view.getLocationInWindow(it) }
            val left = there[0] - here[0]
            val top = there[1] - here[1]
            return Rect(left, top, left + view.width, top + view.height)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            for ((tip, target, gravity) in placements) {
                val params = tip.layoutParams as LayoutParams
                val bounds = target?.let { boundsOf(it) } ?: Rect()
                val vertical = gravity and Gravity.VERTICAL_GRAVITY_MASK
                val horizontal = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
                params.gravity = (if (vertical == Gravity.TOP) Gravity.BOTTOM else Gravity.TOP) or
                    (if (horizontal == Gravity.RIGHT) Gravity.RIGHT else Gravity.LEFT)
                params.topMargin = if (vertical == Gravity.TOP) 0 else bounds.bottom
                params.bottomMargin = if (vertical == Gravity.TOP) (bottom - top) - bounds.top else 0
                params.leftMargin = if (horizontal == Gravity.RIGHT) 0 else bounds.left
                params.rightMargin = if (horizontal == Gravity.RIGHT) (right - left) - bounds.right else 0
            }
            super.onLayout(changed, left, top, right, bottom)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.save()
            targets.filterNotNull().forEach { canvas.clipOutRect(boundsOf(it)) }
            canvas.drawColor(dim)
            canvas.restore()
        }
    }
}
