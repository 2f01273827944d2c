/*
 * Builds a user-agent string of name/version tokens joined by spaces. The set injected by the
 * component container is formatted once when the provider is built. Registry entries are formatted
 * again on every call and appended after it.
 */
package app.libraries;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class UserAgentProvider implements UserAgentSource {

    private final String libraryUserAgents;
    private final LibraryRegistry libraryRegistry;

    UserAgentProvider(Set<LibraryVersion> libraries, LibraryRegistry libraryRegistry) {
        // Formatted once here, because the injected set is not read again after construction.
        this.libraryUserAgents = formatLibraries(libraries);
        this.libraryRegistry = libraryRegistry;
    }

    public static Component<UserAgentSource> component() {
        return Component.builder(UserAgentSource.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(container -> createInstance(container)).build();
    }

    private static UserAgentSource createInstance(ComponentContainer container) {
        return new UserAgentProvider(
                container.setOf(LibraryVersion.class),
                LibraryRegistry.getInstance());
    }

    /**
     * Writes name/version for each entry, separated by single spaces and with no trailing space.
     * For example, {a 1.0, b 2.3} becomes "a/1.0 b/2.3", in the set's iteration order, and an
     * empty set becomes "".
     */
    private static String formatLibraries(Set<LibraryVersion> libraries) {
        StringBuilder userAgentBuilder = new StringBuilder();
        for (Iterator<LibraryVersion> it = libraries.iterator(); it.hasNext(); ) {
            LibraryVersion libraryVersion = it.next();
            userAgentBuilder.append(libraryVersion.getLibraryName());
            userAgentBuilder.append('/');
            userAgentBuilder.append(libraryVersion.getVersion());
            if (it.hasNext()) {
                userAgentBuilder.append(' ');
            }
        }
        return userAgentBuilder.toString();
    }

    @Override
    public String getUserAgent() {
        // The registry is read on each call, so entries added to it later still show up in the
        // result.
        if (libraryRegistry.getLibraries().isEmpty()) {
            return libraryUserAgents;
        }
        return libraryUserAgents + ' ' + formatLibraries(libraryRegistry.getLibraries());
    }
}
