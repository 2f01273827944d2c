package app.ui.node;

import kotlin.jvm.functions.Function1;
import layout.Measurable;

import java.util.Map;

public interface Owner extends Measurable {
    /**
     * Raw Map without type parameters; callers cast keys and values themselves.
     */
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
