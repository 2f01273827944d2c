package app.question.ui;

/**
 * Key of KeywordQuizViewModel in the view-model factory: its presence in the key map lets the factory build it.
 */
public abstract class KeywordQuizViewModelModule {
    public static boolean create() {
        return true;
    }
}
