/*
 * Delegatable node whose FocusListener can be set and later cleared.
 */
package app.ui.node;

import listeners.FocusListener;

public interface FocusListenerNode extends DelegatableNode {
    void clearFocusListener();

    void setFocusListener(FocusListener focusListener);
}
