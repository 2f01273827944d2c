package app.ui.node;

import input.EventPass;
import input.InputEvent;

public interface FocusOwnerNode extends DelegatableNode {
    boolean isFocused();

    void clearFocus();

    boolean hasFocusChanged();

    /**
     * Arguments go in order: InputEvent, EventPass, then the long screenRect.
     */
    void processFocusEvent$ui_release(InputEvent event, EventPass layoutDirection, long screenRect);
}
