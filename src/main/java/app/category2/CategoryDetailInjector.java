package app.category2;

import com.caldario.learnanewlanguage.ui.category.CategoryDetailFragment;

/** The fragment component's injector of CategoryDetailFragment, under the name the component implements. */
public interface CategoryDetailInjector extends categoryinjectors.CategoryDetailComponent {
    void injectCategoryDetailFragment(CategoryDetailFragment fragment);

    @Override
    default void inject(CategoryDetailFragment fragment) {
        injectCategoryDetailFragment(fragment);
    }
}
