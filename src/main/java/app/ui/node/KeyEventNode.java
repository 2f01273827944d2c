/*
 * Delegatable node that receives LayoutEvent values through onKeyEvent.
 */
package app.ui.node;

import layout.LayoutEvent;

public interface KeyEventNode extends DelegatableNode {
    void onKeyEvent(LayoutEvent event);
}
