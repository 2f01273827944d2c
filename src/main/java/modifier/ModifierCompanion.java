package modifier;

/** Holds the default modifier kind, which chains to nothing. */
public final class ModifierCompanion {
    public static final ModifierKind instance = new ModifierKind(null);

    private ModifierCompanion() {
    }
}
