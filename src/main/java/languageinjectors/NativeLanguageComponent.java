package languageinjectors;

import com.caldario.learnanewlanguage.ui.language.NativeLanguageFragment;

/**
 * Injection entry point that the NativeLanguageFragment base casts its component to, used once per instance.
 */
public interface NativeLanguageComponent {
    void inject(NativeLanguageFragment instance);
}
