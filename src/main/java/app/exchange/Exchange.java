package app.exchange;

import T7.q_2;

public interface Exchange
{
    /**
     * The payload is untyped Object, so callers must cast it themselves.
     */
    q_2 getFirst();

    q_2 getThird();

    q_2 getSecond();

    Object getPayload();
}
