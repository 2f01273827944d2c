/*
 * Contract for a source that exposes a TimingState, an enabled flag, a score, and a load call that
 * takes a Continuation.
 */
package app.model.flags;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.timing.TimingState;

public interface FlagProvider {
    TimingState getState();

    Boolean isEnabled();

    Object load(Continuation continuation);

    Double score();

    abstract class FlagProviderDefaults {
        /**
         * Default load does no work and returns Unit straight away.
         */
        public static Object loadDefault(FlagProvider flagProvider, Continuation continuation) {
            return Unit.INSTANCE;
        }
    }
}
