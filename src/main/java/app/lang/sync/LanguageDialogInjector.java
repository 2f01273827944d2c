package app.lang.sync;

/**
 * Injection entry point that the LanguageDialog base casts its component to, used once per instance.
 */
public interface LanguageDialogInjector {
    void inject(LanguageDialog instance);
}
