package learned;

import com.caldario.learnanewlanguage.ui.learned.NewDesignLearnedFragment;

/**
 * Injection entry point that the NewDesignLearnedFragment base casts its component to, used once per instance.
 */
public interface NewDesignLearnedFragmentComponent {
    void inject(NewDesignLearnedFragment instance);
}
