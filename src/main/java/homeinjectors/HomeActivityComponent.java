package homeinjectors;

import com.caldario.learnanewlanguage.ui.home.MonetDialogFragment;

/**
 * Injection entry point that the MonetDialogFragment base casts its component to, used once per instance.
 */
public interface HomeActivityComponent {
    void inject(MonetDialogFragment instance);
}
