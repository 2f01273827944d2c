/*
 * Measurable owner exposing alignment lines, its parent and semantics owners and validity, with
 * hooks to request layout, invalidate measurements, signal completion and visit each layer.
 */
package app.ui.node;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.node.AlignmentLinesOwner;
import androidx.compose.ui.semantics.SemanticsOwner;

import java.util.Map;

public interface Owner extends Measurable {
    Map getAlignmentLinesMap();

    AlignmentLinesOwner getAlignmentLinesOwner();

    Owner getParentOwner();

    SemanticsOwner getSemanticsOwner();

    boolean isValid();

    void onLayoutComplete();

    void requestLayout();

    void forEachLayer(Function1 block);

    void invalidateMeasurements();
}
