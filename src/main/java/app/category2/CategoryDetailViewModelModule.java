package app.category2;

/** Hand-kept Hilt key module: marks CategoryDetailViewModel as a Hilt view model in the component's key map. */
public final class CategoryDetailViewModelModule {
    private CategoryDetailViewModelModule() {
    }

    public static boolean create() {
        return true;
    }
}
