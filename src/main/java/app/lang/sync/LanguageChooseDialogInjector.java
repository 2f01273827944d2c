package app.lang.sync;

/**
 * Injection entry point that the LanguageChooseDialog base casts its component to, used once per instance.
 */
public interface LanguageChooseDialogInjector {
    void inject(LanguageChooseDialog instance);
}
