/*
 * Finds where an alignment line sits for a NodeCoordinator. A value already recorded by the
 * coordinator's alignment-lines owner is returned directly; otherwise the parent calculates it and
 * the result is offset by the parent's position, y for horizontal lines and x for the rest.
 * Integer.MIN_VALUE means no value and passes through untouched.
 */
package app.ui.node;

import layout.AlignmentLine;
import layout.HorizontalAlignmentLine;
import unit.IntOffset;

public abstract class AlignmentLines {

    public static final int getAlignmentLine(NodeCoordinator $this$getAlignmentLine, AlignmentLine alignmentLine) {
        return getAlignmentLineImpl($this$getAlignmentLine, alignmentLine);
    }

    private static final int getAlignmentLineImpl(NodeCoordinator layoutCoordinates, AlignmentLine alignmentLine) {
        NodeCoordinator parent = layoutCoordinates.getParent();
        // A coordinator without a parent cannot be resolved, so this throws instead of returning
        // the sentinel.
        if (parent == null) {
            throw new IllegalStateException(("Child of " + layoutCoordinates + " cannot be null when calculating alignment line").toString());
        } else if (layoutCoordinates.getAlignmentLinesOwner().getAlignmentLines().containsKey(alignmentLine)) {
            Integer num = (Integer) layoutCoordinates.getAlignmentLinesOwner().getAlignmentLines().get(alignmentLine);
            // A key that is present but mapped to null also reports no value.
            return num != null ? num.intValue() : Integer.MIN_VALUE;
        } else {
            int value = parent.calculateAlignmentLine(alignmentLine);
            if (value == Integer.MIN_VALUE) {
                return Integer.MIN_VALUE;
            }
            parent.setMeasurePending(true);
            layoutCoordinates.setPlacePending(true);
            layoutCoordinates.recalculateAlignmentLines();
            parent.setMeasurePending(false);
            layoutCoordinates.setPlacePending(false);
            // Adds the wrapped coordinator's position, e.g. y 100 and value 20 give 120.
            return alignmentLine instanceof HorizontalAlignmentLine ? IntOffset.getY(parent.getPosition()) + value : IntOffset.getX(parent.getPosition()) + value;
        }
    }
}
