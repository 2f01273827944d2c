package app.lang.sync;

/**
 * Key of WordSyncViewModel in the view-model factory: its presence in the key map lets the factory build it.
 */
public abstract class WordSyncViewModelModule {
    public static boolean create() {
        return true;
    }
}
