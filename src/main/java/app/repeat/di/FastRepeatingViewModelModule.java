package app.repeat.di;

/**
 * Key of FastRepeatingViewModel in the view-model factory: its presence in the key map lets the factory build it.
 */
public abstract class FastRepeatingViewModelModule {
    public static boolean create() {
        return true;
    }
}
