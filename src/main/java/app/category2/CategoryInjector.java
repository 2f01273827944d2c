package app.category2;

import com.caldario.learnanewlanguage.ui.category.CategoriesFragment;

/** The fragment component's injector of CategoriesFragment, under the name the component implements. */
public interface CategoryInjector extends categoryinjectors.CategoriesComponent {
    void injectCategoriesFragment(CategoriesFragment fragment);

    @Override
    default void inject(CategoriesFragment fragment) {
        injectCategoriesFragment(fragment);
    }
}
