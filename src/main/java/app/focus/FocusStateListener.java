package app.focus;

import app.ui.node.DelegatableNode;

/** The callback which can be used to observe changes of the {@link FocusState}. */
public interface FocusStateListener extends DelegatableNode {
    /** Called when the focus state has changed. */
    void onFocusStateChanged(FocusState focusState);
}
