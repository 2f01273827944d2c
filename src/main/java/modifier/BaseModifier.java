/*
 * Abstract ModifierKind whose constructor passes null to its superclass constructor.
 */
package modifier;

public abstract class BaseModifier extends ModifierKind {

    protected BaseModifier() {
        super(null);
    }
}
