/*
 * Immutable holder implementing CompletedExchange. The constructor stores the payload and the
 * three Function3 values, and each getter returns its own field unchanged. The constructor takes
 * them in the order first, second, third, while the interface declares getThird before getSecond.
 */
package app.exchange;

import kotlin.jvm.functions.Function3;

public final class ExchangeData implements CompletedExchange
{
    private final Object payload;
    private final Function3 first;
    private final Function3 second;
    private final Function3 third;

    /**
     * No argument is checked, so any of them may be null and the matching getter then returns
     * null.
     */
    public ExchangeData(Object payload, Function3 first, Function3 second, Function3 third)
    {
        this.payload = payload;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Function3 getFirst()
    { return first; }

    @Override
    public Function3 getThird()
    { return third; }

    @Override
    public Function3 getSecond()
    { return second; }

    @Override
    public Object getPayload()
    { return this.payload; }
}
