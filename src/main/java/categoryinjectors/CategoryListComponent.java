package categoryinjectors;

import com.caldario.learnanewlanguage.ui.category.CategoryListFragment;

/**
 * Injection entry point that the CategoryListFragment base casts its component to, used once per instance.
 */
public interface CategoryListComponent {
    void inject(CategoryListFragment instance);
}
