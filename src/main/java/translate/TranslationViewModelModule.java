package translate;

/**
 * Key of TranslationViewModel in the view-model factory: its presence in the key map lets the factory build it.
 */
public abstract class TranslationViewModelModule {
    public static boolean create() {
        return true;
    }
}
