package app.category2;

/** Hand-kept Hilt key module: marks CategoriesViewModel as a Hilt view model in the component's key map. */
public final class CategoriesViewModelModule {
    private CategoriesViewModelModule() {
    }

    public static boolean create() {
        return true;
    }
}
