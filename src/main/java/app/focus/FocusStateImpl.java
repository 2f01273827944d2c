/*
 * Maps four focus states to two answers. Active and Captured count as focused, and ActiveParent
 * also counts as having focus.
 */
package app.focus;

import kotlin.NoWhenBranchMatchedException;

public enum FocusStateImpl implements FocusState {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    @Override
    public boolean isFocused() {
        // The default branch cannot be reached with these four constants. It throws only if
        // another constant is added without a case.
        switch (this) {
            case Captured:
            case Active:
                return true;
            case ActiveParent:
            case Inactive:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public boolean hasFocus() {
        switch (this) {
            case Captured:
            case Active:
            case ActiveParent:
                return true;
            case Inactive:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
