/*
 * Declares a coroutine lookup of one Keyword by integer id.
 */
package app.word.dao;

import kotlin.coroutines.Continuation;

import app.vocab2.Keyword;

public interface WordQuery {
    public abstract Object getWordById(int id, Continuation<? super Keyword> $completion);
}
