package app.ui.node;

import androidx.compose.ui.input.pointer.PointerInputFilter;

public interface PointerInputNode extends DelegatableNode {
    /**
     * Exposes this node's PointerInputFilter; the interface requires nothing else.
     */
    PointerInputFilter getPointerInputFilter();
}
