package app.exchange;

import T7.q_2;

/**
 * Immutable holder: all four fields are final and are set only by the constructor.
 */
public final class ExchangeData implements CompletedExchange
{
    private final Object payload;
    private final q_2 first;
    private final q_2 second;
    private final q_2 third;

    /**
     * Stores the arguments as given; null is not rejected for any of them.
     */
    public ExchangeData(Object payload, q_2 first, q_2 second, q_2 third)
    {
        this.payload = payload;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public q_2 getFirst()
    { return first; }

    @Override
    public q_2 getThird()
    { return third; }

    @Override
    public q_2 getSecond()
    { return second; }

    @Override
    public Object getPayload()
    { return this.payload; }
}
