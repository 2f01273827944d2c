package app.ui.node;

import focus.FocusManager;

public abstract class FocusTargetBase implements FocusManager.Focusable {
    public abstract FocusManager.Node getNode();

    public abstract FocusManager.Node replaceNode(FocusManager.Node node);

    /**
     * Defaults to true; override in subclasses that must not take focus.
     */
    public boolean isFocusable() {
        return true;
    }
}
