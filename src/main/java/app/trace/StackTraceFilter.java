package app.trace;

/**
 * Turns a stack trace into a (possibly shorter) one; StackTraceCompressor is the implementation.
 */
public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] elements);
}
