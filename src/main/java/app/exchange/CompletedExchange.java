/*
 * Marks an Exchange as completed without adding members; RequestHandler.handleResult accepts only
 * this subtype.
 */
package app.exchange;

public interface CompletedExchange extends Exchange {}
