package learned;

import com.caldario.learnanewlanguage.ui.learned.NewDesignLearnedFragment;

/** Hand-kept Hilt injector: fills the members of NewDesignLearnedFragment (implemented by the app's fragment component). */
public interface NewDesignLearnedFragmentComponent {
    void inject(NewDesignLearnedFragment fragment);
}
