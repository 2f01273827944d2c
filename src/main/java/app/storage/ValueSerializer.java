package app.storage;

import kotlin.coroutines.Continuation;
import w9.DataSink;
import w9.DataSource;

/**
 * Serializer contract: read from a DataSource and write to a DataSink, each completing through the
 * passed Continuation.
 */
public interface ValueSerializer {
	Object getDefaultValue();

	Object read(DataSource dataSource, Continuation continuation);

	Object write(Object value, DataSink dataSink, Continuation continuation);
}
