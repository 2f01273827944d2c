package learned;

/**
 * Key of NewDesignLearnedViewModel in the view-model factory: its presence in the key map lets the factory build it.
 */
public abstract class NewDesignLearnedViewModelModule {
    public static boolean create() {
        return true;
    }
}
