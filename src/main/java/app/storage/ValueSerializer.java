/*
 * Reads and writes values over okio streams in continuation-passing form, with a default value as
 * fallback.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import okio.BufferedSink;
import okio.BufferedSource;

public interface ValueSerializer {
	Object getDefaultValue();

	Object read(BufferedSource dataSource, Continuation continuation);

	Object write(Object value, BufferedSink dataSink, Continuation continuation);
}
