package app.question.ui;

/**
 * Injection entry point that the LaunchQuestionFragment base casts its component to, used once per instance.
 */
public interface LaunchQuestionFragmentInjector {
    void inject(LaunchQuestionFragment instance);
}
