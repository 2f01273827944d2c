/*
 * Delegatable node that measures a Measurable inside a scope under given constraints and returns
 * the MeasureResult.
 */
package app.ui.node;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public interface MeasureNode extends DelegatableNode {
    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}
