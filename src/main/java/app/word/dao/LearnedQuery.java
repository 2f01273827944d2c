/*
 * Declares one coroutine read of all LearnedStatus rows, resumed through the given continuation.
 */
package app.word.dao;

import kotlin.coroutines.Continuation;

import app.vocab2.LearnedStatus;

import java.util.List;

public interface LearnedQuery {
    public abstract Object getAllLearned(Continuation<? super List<LearnedStatus>> $completion);

}
