/*
 * Receives requests and completed exchanges, and reports back through a one-argument or a
 * two-argument Kotlin callback respectively.
 */
package app.exchange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface RequestHandler 
{
    void handleRequest(Request exchangeRequest, Function1 callback);
    void handleResult(CompletedExchange completedExchange, Function2 callback);
}
