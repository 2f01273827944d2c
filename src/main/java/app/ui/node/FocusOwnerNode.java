package app.ui.node;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;

public interface FocusOwnerNode extends DelegatableNode {
    boolean isFocused();

    void clearFocus();

    boolean hasFocusChanged();

    /**
     * Arguments go in order: PointerEvent, PointerEventPass, then the long screenRect.
     */
    void processFocusEvent$ui_release(PointerEvent event, PointerEventPass layoutDirection, long screenRect);
}
