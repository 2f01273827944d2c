package app.category2;

/**
 * Key of CategoryListViewModel in the view-model factory: its presence in the key map lets the factory build it.
 */
public abstract class CategoryListViewModelModule {
    public static boolean create() {
        return true;
    }
}
