/*
 * Provides a value class for a library name and version pair. The constructor rejects null for
 * either part, and equality, hashing and toString use both fields.
 */
package app.libraries;

final class AutoValueLibraryVersion extends LibraryVersion {

    private final String libraryName;
    private final String version;

    /**
     * Both checks run at construction, so the getters, equals and hashCode can use the fields
     * without null checks.
     */
    AutoValueLibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the LibraryVersion getters, so this object is equal to any
        // LibraryVersion with the same name and version, not only to instances of this class.
        if (obj instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) obj;
            return (this.libraryName.equals(that.getLibraryName()))
                    && (this.version.equals(that.getVersion()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes (1 * 1000003 ^ nameHash) * 1000003 ^ versionHash in int arithmetic, where
        // overflow wraps. Two objects that compare equal here always get the same result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= libraryName.hashCode();
        h$ *= 1000003;
        h$ ^= version.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }

}
