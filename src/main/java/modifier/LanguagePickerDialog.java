/*
 * Returns the shared ModifierCompanion.instance as the default ModifierKind.
 */
package modifier;

public abstract class LanguagePickerDialog {

    public static final ModifierKind getDefaultModifier() {
        return ModifierCompanion.instance;
    }
}
