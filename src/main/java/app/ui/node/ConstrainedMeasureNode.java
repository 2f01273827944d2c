/*
 * A MeasureNode that can also be handed constraints as a long.
 */
package app.ui.node;

public interface ConstrainedMeasureNode extends MeasureNode {
    void setConstraints(long constraints);
}
