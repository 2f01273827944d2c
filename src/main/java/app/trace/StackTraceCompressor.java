package app.trace;

import java.util.HashMap;

/**
 * A {@link StackTraceFilter} that removes repeating sequences from the stacktrace. It
 * basically coalesces recursive calls.
 *
 */
public class StackTraceCompressor implements StackTraceFilter {
    /** Maximum number of occurrences of any repeating sequence to retain. */
    private final int maxRepeats;

    /**
     * Constructs a {@link StackTraceCompressor}.
     *
     * @param maxRepeats Maximum number of occurrences of any repeating sequence to retain.
     */
    public StackTraceCompressor(int maxRepeats) {
        // Not validated. Values below 1 act like 1, because currentRepeat starts at 1.
        this.maxRepeats = maxRepeats;
    }

    /**
     * Verifies whether or not if there's repetition happening consecutively in the stacktrace
     * given a range of source and destination. To do so, we scan the size of the diff range and
     * see if we can find any difference between the two ranges.
     *
     * If we find some by the end of the diff range, we assume there's no repetition.
     *
     * If we don't find any difference, we can assume there's repetition.
     */
    private static boolean isRepeatingSequence(StackTraceElement[] stackTrace, int srcBegin,
            int dstBegin) {
        // The candidate repeat must fit wholly inside the array. A truncated final copy is never
        // counted as a repeat.
        if (dstBegin + (dstBegin - srcBegin) > stackTrace.length) {
            return false;
        }

        for (int i = 0; i < (dstBegin - srcBegin); ++i) {
            if (!stackTrace[srcBegin + i].equals(stackTrace[dstBegin + i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collapses consecutive repetitions of any sequence of stack frames to a maximum of
     * maxRepeats.
     *
     * We keep track of a map of <Key, Value> pairs. The key is the item present in the stack and
     * the value is it's index in the stacktrace. When we find a repeat of a key, and we have a
     * previous index of the key in the map, we try to scan in a search for repetition.
     */
    private static StackTraceElement[] collapseRepeats(StackTraceElement[] stackTrace,
            int maxRepeats) {
        HashMap<StackTraceElement, Integer> lastSeen =
                new HashMap<StackTraceElement, Integer>();
        StackTraceElement[] result = new StackTraceElement[stackTrace.length];
        // Counts the copies of the current run kept so far. It is reset to 1 whenever a
        // non-repeating frame is copied.
        int currentRepeat = 1;
        int dst = 0;

        for (int x = 0; x < stackTrace.length; ++x) {
            final StackTraceElement element = stackTrace[x];
            final Integer lastPos = lastSeen.get(element);
            // Record the position before x may skip ahead over a repeated sequence.
            lastSeen.put(element, x);
            // Example with maxRepeats 2: A B A B A B C becomes A B A B C. The third A B hits the
            // limit and is skipped.
            if (lastPos != null && isRepeatingSequence(stackTrace, lastPos, x)) {
                final int srcLen = x - lastPos;  // Length of repeated seq.

                // Past the limit, the whole sequence is jumped over without copying, and
                // currentRepeat stays where it is.
                if (currentRepeat >= maxRepeats) {
                    x += srcLen - 1;  // Will be ++'ed in the loop.
                    continue;
                }

                System.arraycopy(stackTrace, x, result, dst, srcLen);
                currentRepeat++;
                dst += srcLen;
                x += srcLen - 1;  // Will be ++'ed again in the loop.
            } else {
                result[dst++] = stackTrace[x];
                currentRepeat = 1;
            }
        }

        // Create a correctly-sized return array.
        final StackTraceElement[] finalResult = new StackTraceElement[dst];
        System.arraycopy(result, 0, finalResult, 0, dst);
        return finalResult;
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        StackTraceElement[] reduced = collapseRepeats(elements, maxRepeats);
        // When nothing was collapsed, the input array itself is returned. This includes an empty
        // array.
        if (reduced.length < elements.length) {
            return reduced;
        }
        return elements;
    }
}
