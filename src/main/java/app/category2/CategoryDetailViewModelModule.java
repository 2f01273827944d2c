package app.category2;

/**
 * Key of CategoryDetailViewModel in the view-model factory: its presence in the key map lets the factory build it.
 */
public abstract class CategoryDetailViewModelModule {
    public static boolean create() {
        return true;
    }
}
