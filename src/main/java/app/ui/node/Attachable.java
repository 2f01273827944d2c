/*
 * Single query reporting whether the implementing object is currently attached.
 */
package app.ui.node;

public interface Attachable {
    boolean isAttached();
}
