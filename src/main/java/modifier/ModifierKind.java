package modifier;

/** A kind of modifier, possibly chained to another one (null for none). */
public class ModifierKind {
    private final ModifierKind next;

    protected ModifierKind(ModifierKind next) {
        this.next = next;
    }
}
