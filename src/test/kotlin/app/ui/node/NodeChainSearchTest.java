/*
 * Builds a Modifier.Node chain by hand and checks what NodeChainSearch.firstMatchingNode finds
 * below the owner's head node. chain runs from tail to head, linking each node to the next as its
 * child. It also gives each node an aggregate child kind set covering itself and every node after
 * it.
 */
package app.ui.node;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.compose.ui.Modifier;

import org.junit.Test;

public class NodeChainSearchTest {
    private static Modifier.Node node(int kinds) {
        Modifier.Node node = new Modifier.Node() {};
        node.setKindSet$ui_release(kinds);
        return node;
    }

    private static void chain(Modifier.Node... nodes) {
        int aggregate = 0;
        // Going backwards lets each aggregate include everything below it: draw gets 4, layout 6,
        // focus 7 and head 7.
        for (int i = nodes.length - 1; i >= 0; i--) {
            aggregate |= nodes[i].getKindSet$ui_release();
            nodes[i].setAggregateChildKindSet$ui_release(aggregate);
            if (i > 0) nodes[i - 1].setChild$ui_release(nodes[i]);
        }
    }

    @Test
    public void findsTheFirstNodeOfAKindBelowTheHeadUnlessABranchComesFirst() {
        Modifier.Node head = node(4);
        Modifier.Node focus = node(1);
        Modifier.Node layout = node(2 | 4);
        Modifier.Node draw = node(4);
        chain(head, focus, layout, draw);
        DelegatableNode owner = () -> head;

        // The head has kind 4 but is passed over; layout carries bit 4 and comes before draw.
        assertSame("the head itself is skipped", layout, NodeChainSearch.firstMatchingNode(owner, 4, 0));
        assertSame(focus, NodeChainSearch.firstMatchingNode(owner, 1, 0));
        // Layout holds both 4 and 2, yet the result is null, so a node holding the stop bit is not
        // returned even when it matches.
        assertNull("a branch node stops the walk", NodeChainSearch.firstMatchingNode(owner, 4, 2));
        assertNull("no node of the kind", NodeChainSearch.firstMatchingNode(owner, 8, 0));
    }
}
