/*
 * Exposes a payload and three Kotlin three-argument functions, each returned untyped as a raw
 * Function3.
 */
package app.exchange;

import kotlin.jvm.functions.Function3;

public interface Exchange
{
    Function3 getFirst();

    Function3 getThird();

    Function3 getSecond();

    Object getPayload();
}
