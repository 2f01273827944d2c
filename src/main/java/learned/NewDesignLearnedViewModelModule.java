package learned;

/** Hand-kept Hilt key module: marks NewDesignLearnedViewModel as a Hilt view model in the component's key map. */
public final class NewDesignLearnedViewModelModule {
    private NewDesignLearnedViewModelModule() {
    }

    public static boolean create() {
        return true;
    }
}
