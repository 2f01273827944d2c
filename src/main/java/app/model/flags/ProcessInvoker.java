/*
 * Single-method contract that takes a map, two two-argument handlers and a Continuation, and
 * returns an untyped result.
 */
package app.model.flags;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.Map;

public interface ProcessInvoker {
    Object invoke(Map map, Function2 firstHandler, Function2 secondHandler, Continuation continuation);
}
