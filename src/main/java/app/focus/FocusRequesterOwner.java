/*
 * Declares a node that receives a focus requester through its setter.
 */
package app.focus;

import P.DelegatableNode;

public interface FocusRequesterOwner extends DelegatableNode {
    void setFocusRequester(androidx.compose.ui.focus.c_2 focusRequester);
}
