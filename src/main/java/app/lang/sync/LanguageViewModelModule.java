package app.lang.sync;

/**
 * Key of LanguageViewModel in the view-model factory: its presence in the key map lets the factory build it.
 */
public abstract class LanguageViewModelModule {
    public static boolean create() {
        return true;
    }
}
