/*
 * Finds the first node below a delegatable node's head whose kind set shares a bit with the
 * requested type, stopping at any node that carries a stop bit.
 */
package app.ui.node;

import androidx.compose.ui.Modifier;

public abstract class NodeChainSearch {
    public static final Object firstMatchingNode(DelegatableNode firstMatchingNode, int type, int branches) {
        return firstMatchingNodeImpl(firstMatchingNode, type, branches);
    }

    private static final Object firstMatchingNodeImpl(DelegatableNode $this$firstMatchingNodeImpl_u24lambda_u2d11, int type, int branches) {
        Modifier.Node tail = $this$firstMatchingNodeImpl_u24lambda_u2d11.getHead().getChild$ui_release();
        if (tail == null) {
            return null;
        }
        // Early exit: if no node below holds the type bits in aggregate, the walk is skipped.
        if ((tail.getAggregateChildKindSet$ui_release() & type) == 0) {
            return null;
        }
        // Walk the chain until a node of the wanted type, or one of the stop branches, is found.
        while (tail != null) {
            int kindSet = tail.getKindSet$ui_release();
            // Stop bits win over a match: with type 1 and branches 2, a node with kind set 3
            // returns null.
            if ((kindSet & branches) != 0) {
                return null;
            }
            if ((kindSet & type) != 0) {
                return tail;
            }
            tail = tail.getChild$ui_release();
        }
        return null;
    }
}
