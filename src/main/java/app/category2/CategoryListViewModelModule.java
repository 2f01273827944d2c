package app.category2;

/** Hand-kept Hilt key module: marks CategoryListViewModel as a Hilt view model in the component's key map. */
public final class CategoryListViewModelModule {
    private CategoryListViewModelModule() {
    }

    public static boolean create() {
        return true;
    }
}
