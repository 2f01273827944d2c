/*
 * Delegatable node that processes LayoutEvent input and takes bounds and an EventHandler.
 */
package app.ui.node;

import layout.EventHandler;
import layout.LayoutEvent;

public interface PointerEventNode extends DelegatableNode {
    void processPointerEvent(LayoutEvent event);

    void setBounds(long size);

    void setEventHandler(EventHandler eventHandler);
}
