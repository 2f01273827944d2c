/*
 * Exposes the head Modifier.Node from which node chain walks start.
 */
package app.ui.node;

import androidx.compose.ui.Modifier;

public interface DelegatableNode {
    Modifier.Node getHead();
}
