package learned;

import com.caldario.learnanewlanguage.ui.learned.LearnedFragment;

/** Hand-kept Hilt injector: fills the members of LearnedFragment (implemented by the app's fragment component). */
public interface LearnedFragmentComponent {
    void inject(LearnedFragment fragment);
}
