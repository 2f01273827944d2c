package app.question.ui;

/** Hand-kept Hilt key module: marks KeywordQuizViewModel as a Hilt view model in the component's key map. */
public final class KeywordQuizViewModelModule {
    private KeywordQuizViewModelModule() {
    }

    public static boolean create() {
        return true;
    }
}
