/*
 * Index-based item operations: checking a move, moving, removing and swapping.
 */
package app.ui.node;

public interface IndexedCollection {
    boolean canMove(int index, int index2);

    void moveItem(int index, int index2);

    void remove(int index);

    void swapItems(int index, int index2);
}
