/*
 * Four status constants whose ordinals follow declaration order, from SUCCESSFUL at 0 to
 * ALREADY_SELECTED at 3.
 */
package app.exchange;

public enum ResultStatus
{
    SUCCESSFUL, REREGISTER, CANCELLED, ALREADY_SELECTED
}
