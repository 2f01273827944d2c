package app.focus;

import android.view.KeyEvent;

import B.FocusManager;
import E.FocusRequesterNode;
import M.RotaryScrollEvent;
import d0.FocusEventHandler;

/**
 * Extends FocusOwner with setters for a focus listener, requester owner, direction callback and
 * event handler, and with entry points for key and rotary input.
 */
public interface ViewRootOwner extends FocusOwner {
    void setFocusListener(FocusStateListener focusListener);

    void attachFocusRequester(FocusRequesterOwner focusRequester);

    void requestFocusRefresh();

    void setFocusFlags(boolean first, boolean second);

    /** Returns the focus manager that is used to make focus related calls. */
    FocusManager getFocusManager();

    void setFocusDirectionCallback(FocusDirectionCallback callback);

    void setFocusEventHandler(FocusEventHandler handler);

    boolean handleKeyInput(RotaryScrollEvent event);

    FocusRequesterNode getFocusRequesterNode();

    /** Clears the focus. */
    void clearFocus();

    /**
     * Sends the passed KeyEvent to the focused node.
     *
     * @param keyEvent The keyEvent to be handled.
     * @return true if the key event was consumed.
     */
    boolean onKeyEvent(KeyEvent keyEvent);
}
