package app.repeat.di;

/** Hand-kept Hilt key module: marks FastRepeatingViewModel as a Hilt view model in the component's key map. */
public final class FastRepeatingViewModelModule {
    private FastRepeatingViewModelModule() {
    }

    public static boolean create() {
        return true;
    }
}
