package rotary;

import app.ui.node.DelegatableNode;

/**
 * Node that receives rotary scroll events.
 */
public interface RotaryScrollHandler extends DelegatableNode {

    boolean previewRotaryScroll(RotaryScrollEvent event);

    boolean handleRotaryScroll(RotaryScrollEvent event);
}
