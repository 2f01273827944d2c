package app.ui.node;

import layout.Measurable;
import layout.MeasureResult;
import layout.MeasureScope;

public interface MeasureNode extends DelegatableNode {
    /**
     * Constraints arrive as a single long, not as an object.
     */
    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}
