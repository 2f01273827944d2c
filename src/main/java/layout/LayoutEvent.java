package layout;

/** An input event handed to a node (a key event to KeyEventNode, a pointer event to PointerEventNode). */
public interface LayoutEvent {
}
