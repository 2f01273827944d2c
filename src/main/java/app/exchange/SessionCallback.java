/*
 * Callback contract that pairs emitting values with a coroutine context, an equality test and the
 * attachment of a DisposableHandle.
 */
package app.exchange;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;

public interface SessionCallback
{
    void emit(Object value);

    void attach(DisposableHandle handle);

    boolean areEqual(Object first, Object second);

    CoroutineContext getContext();
}
