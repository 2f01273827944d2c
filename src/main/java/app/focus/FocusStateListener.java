package app.focus;

import P.DelegatableNode;

/** The callback which can be used to observe changes of the {@link FocusState}. */
public interface FocusStateListener extends DelegatableNode {
    /** Called when the focus state has changed. */
    void onFocusStateChanged(FocusState focusState);
}
