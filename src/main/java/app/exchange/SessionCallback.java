package app.exchange;

import L7.g_2;
import app.coroutines.e0_2;

public interface SessionCallback
{
    void emit(Object value);

    void attach(e0_2 handle);

    /**
     * Equality is decided by the implementation, not necessarily by Object.equals.
     */
    boolean areEqual(Object first, Object second);

    g_2 getContext();
}
