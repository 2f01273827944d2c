package categoryinjectors;

import com.caldario.learnanewlanguage.ui.category.CategoryListFragment;

/** Hand-kept Hilt injector: fills the members of CategoryListFragment (implemented by the app's fragment component). */
public interface CategoryListComponent {
    void inject(CategoryListFragment fragment);
}
