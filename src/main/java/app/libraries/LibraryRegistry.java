/*
 * Keeps one process-wide registry of LibraryVersion entries, created lazily on first use and read
 * by UserAgentProvider.
 */
package app.libraries;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryRegistry {

    private final Set<LibraryVersion> libraries = new HashSet<>();

    private static volatile LibraryRegistry INSTANCE;

    LibraryRegistry() {
    }

    /**
     * Uses double-checked locking: the volatile field lets later callers skip the lock, and the
     * second read inside the lock stops two threads from each creating an instance.
     */
    public static LibraryRegistry getInstance() {
        LibraryRegistry result = INSTANCE;
        if (result == null) {
            synchronized (LibraryRegistry.class) {
                result = INSTANCE;
                if (result == null) {
                    INSTANCE = result = new LibraryRegistry();
                }
            }
        }
        return result;
    }

    /**
     * Returns a read-only view of the set. Callers cannot change the set through it.
     */
    Set<LibraryVersion> getLibraries() {
        synchronized (this.libraries) {
            return Collections.unmodifiableSet(this.libraries);
        }
    }

}
