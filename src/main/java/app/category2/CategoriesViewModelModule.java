package app.category2;

/**
 * Key of CategoriesViewModel in the view-model factory: its presence in the key map lets the factory build it.
 */
public abstract class CategoriesViewModelModule {
    public static boolean create() {
        return true;
    }
}
