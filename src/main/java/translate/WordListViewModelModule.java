package translate;

/**
 * Key of WordListViewModel in the view-model factory: its presence in the key map lets the factory build it.
 */
public abstract class WordListViewModelModule {
    public static boolean create() {
        return true;
    }
}
