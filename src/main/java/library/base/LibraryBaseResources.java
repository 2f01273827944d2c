/*
 * Exposes one reassignable static int field, library_base_share, read directly through the class.
 */
package library.base;

public abstract class LibraryBaseResources {

    public static int library_base_share = 2132017498;
}
