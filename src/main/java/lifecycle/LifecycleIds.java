/*
 * Holds a single mutable public static int named view_tree_lifecycle_owner.
 */
package lifecycle;

public abstract class LifecycleIds {
    public static int view_tree_lifecycle_owner = 2131363421;
}
