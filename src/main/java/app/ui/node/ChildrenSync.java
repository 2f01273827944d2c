/*
 * Maps each child of a LayoutNode through a callback into a parallel vector, overwriting existing
 * slots in place and dropping trailing entries left from a longer earlier list.
 */
package app.ui.node;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.node.LayoutNode;
import kotlin.jvm.functions.Function1;

public abstract class ChildrenSync {
    public static final void syncChildren(LayoutNode $this$syncChildren, MutableVector nodes, Function1 block) {
        syncChildrenImpl($this$syncChildren, nodes, block);
    }

    private static final void syncChildrenImpl(LayoutNode $this$syncChildren_u24lambda_u2d0, MutableVector nodes, Function1 block) {
        MutableVector $this$forEachIndexed$iv = $this$syncChildren_u24lambda_u2d0.get_children$ui_release();
        int i = $this$forEachIndexed$iv.getSize();
        // The guard is needed because the do-while body would otherwise read content[0] on an
        // empty child list.
        if (i > 0) {
            Object[] content = $this$forEachIndexed$iv.getContent();
            int index = 0;
            do {
                int index2 = index;
                Object other = (LayoutNode) content[index2];
                if (nodes.getSize() <= index2) {
                    nodes.add(block.invoke(other));
                } else {
                    nodes.set(index2, block.invoke(other));
                }
                index = index2 + 1;
            } while (index < i);
        }
        // Trims to the child count: with 3 children and 5 entries, slots 0 to 2 are overwritten
        // and 3 to 4 removed.
        nodes.removeRange($this$syncChildren_u24lambda_u2d0.getChildren$ui_release().size(), nodes.getSize());
    }
}
