package app.category2;

import com.caldario.learnanewlanguage.ui.category.CategoryListFragment;

/** The fragment component's injector of CategoryListFragment, under the name the component implements. */
public interface CategoryListInjector extends categoryinjectors.CategoryListComponent {
    void injectCategoryListFragment(CategoryListFragment fragment);

    @Override
    default void inject(CategoryListFragment fragment) {
        injectCategoryListFragment(fragment);
    }
}
