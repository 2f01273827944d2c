/*
 * Delegatable node answering a lookup keyed by Density, given a default value.
 */
package app.ui.node;

import androidx.compose.ui.unit.Density;

public interface ModifierLocalNode extends DelegatableNode {
    Object getModifierLocalValue(Density modifierLocal, Object defaultValue);
}
