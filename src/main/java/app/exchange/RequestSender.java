package app.exchange;

import kotlin.jvm.functions.Function1;

/**
 * Abstract with only a static helper, so it is never instantiated directly.
 */
public abstract class RequestSender 
{
    // Builds a request for the given time and hands it to the handler with the callback.
    public static final void sendRequest(RequestHandler requestHandler, long time, Function1 callback)
    {
        // A new RequestBuilder is made on every call; no builder state carries over.
        requestHandler.handleRequest(new RequestBuilder(time).build(), callback);
    }
}
