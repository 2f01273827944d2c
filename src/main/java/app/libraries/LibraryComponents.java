/*
 * Builds Firebase components that put a LibraryVersion into the shared set of LibraryVersion
 * values. One kind holds a fixed name and version. The other computes the version from the Context
 * when the component is created.
 */
package app.libraries;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public abstract class LibraryComponents {

    public static Component<LibraryVersion> createLibraryComponent(String name, String version) {
        // The value is created right away and added to the set as a constant.
        return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
    }

    public static Component<LibraryVersion> createVersionedComponent(String library, VersionExtractor extractor) {
        // Declares Context as a required dependency, so the factory can read it from the container
        // when it runs.
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(container -> createLibraryVersion(library, extractor, container))
                .build();
    }

    private static LibraryVersion createLibraryVersion(String library, VersionExtractor extractor,
            ComponentContainer container) {
        // The extractor receives the Context as a plain Object, and the version string it returns
        // is checked for null by LibraryVersion.create.
        return LibraryVersion.create(library, extractor.extract(container.get(Context.class)));
    }

    public interface VersionExtractor {
        String extract(Object o);
    }

}
