/*
 * Delegatable node that can be asked to remeasure itself.
 */
package app.ui.node;

public interface Remeasurable extends DelegatableNode {
    void remeasure();
}
