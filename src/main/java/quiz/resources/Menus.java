/*
 * Holds a single identifier, test_menu, as a non-final public static int.
 */
package quiz.resources;

public abstract class Menus {
    public static int test_menu = 2131689476;
}
