package app.ui.node;

import pointer.PointerFilter;

public interface PointerInputNode extends DelegatableNode {
    /**
     * Exposes this node's PointerFilter; the interface requires nothing else.
     */
    PointerFilter getPointerInputFilter();
}
