package learned;

/**
 * Key of LearnedFragmentViewModel in the view-model factory: its presence in the key map lets the factory build it.
 */
public abstract class LearnedFragmentViewModelModule {
    public static boolean create() {
        return true;
    }
}
