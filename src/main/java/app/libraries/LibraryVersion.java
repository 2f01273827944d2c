package app.libraries;

/**
 * A library's name and version, one entry of the user agent; created through create().
 */
public abstract class LibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();

    static LibraryVersion create(String libraryName, String version) {
        return new AutoValueLibraryVersion(libraryName, version);
    }
}
