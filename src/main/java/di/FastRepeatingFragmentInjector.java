package di;

import com.caldario.learnanewlanguage.ui.repeat.FastRepeatingFragment;

/**
 * Injection entry point that the FastRepeatingFragment base casts its component to, used once per instance.
 */
public interface FastRepeatingFragmentInjector {
    void inject(FastRepeatingFragment instance);
}
