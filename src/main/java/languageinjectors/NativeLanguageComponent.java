package languageinjectors;

import com.caldario.learnanewlanguage.ui.language.NativeLanguageFragment;

/** Hand-kept Hilt injector of {@link NativeLanguageFragment}, implemented by the fragment component. */
public interface NativeLanguageComponent {
    void inject(NativeLanguageFragment instance);
}
