/*
 * Singleton holding an optional Boolean in a static field: j returns it or throws when unset,
 * hasPending tells whether j will succeed, and reset clears it.
 */
package app.ui.node;

final class PendingFocusState implements androidx.compose.ui.focus.c_2 {
    private static Boolean pendingFocus;
    public static final PendingFocusState INSTANCE = new PendingFocusState();

    private PendingFocusState() {
    }

    public final boolean hasPending() {
        return pendingFocus != null;
    }

    @Override
    public boolean j() {
        Boolean value = pendingFocus;
        if (value != null) {
            return value;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }

    public final void reset() {
        pendingFocus = null;
    }
}
