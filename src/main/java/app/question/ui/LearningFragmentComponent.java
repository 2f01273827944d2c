package app.question.ui;

import com.caldario.learnanewlanguage.ui.learn.LearningFragment;

/** Hand-kept Hilt injector: fills the members of LearningFragment (implemented by the app's fragment component). */
public interface LearningFragmentComponent {
    void inject(LearningFragment fragment);
}
