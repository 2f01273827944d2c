/*
 * Modifier element that supplies and replaces a node; isFocusable stays true unless a subclass
 * overrides it.
 */
package app.ui.node;

import androidx.compose.ui.Modifier;

public abstract class FocusTargetBase implements Modifier.Element {
    public abstract Modifier.Node getNode();

    public abstract Modifier.Node replaceNode(Modifier.Node node);

    public boolean isFocusable() {
        return true;
    }
}
