package learned;

/** Hand-kept Hilt key module: marks LearnedFragmentViewModel as a Hilt view model in the component's key map. */
public final class LearnedFragmentViewModelModule {
    private LearnedFragmentViewModelModule() {
    }

    public static boolean create() {
        return true;
    }
}
