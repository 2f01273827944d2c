package app.ui.node;

import focus.FocusManager;

public interface DelegatableNode {
    /**
     * NodeChainSearch starts its walk at this head's child, not the head.
     */
    FocusManager.Node getHead();
}
