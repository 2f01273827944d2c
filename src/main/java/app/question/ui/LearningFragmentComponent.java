package app.question.ui;

import com.caldario.learnanewlanguage.ui.learn.LearningFragment;

/**
 * Injection entry point that the LearningFragment base casts its component to, used once per instance.
 */
public interface LearningFragmentComponent {
    void inject(LearningFragment instance);
}
