package app.exchange;

import T7.l_2;
import T7.p_2;

public interface RequestHandler 
{
    /**
     * Receives requests built by RequestSender together with the caller's callback.
     */
    void handleRequest(Request exchangeRequest, l_2 callback);
    void handleResult(CompletedExchange completedExchange, p_2 callback);
}
