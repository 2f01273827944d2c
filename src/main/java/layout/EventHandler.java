package layout;

/** What a PointerEventNode hands its events on to. */
public interface EventHandler {
}
