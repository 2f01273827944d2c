package learned;

import com.caldario.learnanewlanguage.ui.learned.LearnedFragment;

/**
 * Injection entry point that the LearnedFragment base casts its component to, used once per instance.
 */
public interface LearnedFragmentComponent {
    void inject(LearnedFragment instance);
}
