package di;

import com.caldario.learnanewlanguage.ui.repeat.FastRepeatingFragment;

/** Hand-kept Hilt injector: fills the members of FastRepeatingFragment (implemented by the app's fragment component). */
public interface FastRepeatingFragmentInjector {
    void inject(FastRepeatingFragment fragment);
}
