package listeners;

/** Listens to focus changes of the FocusListenerNode it is set on. */
public interface FocusListener {
}
