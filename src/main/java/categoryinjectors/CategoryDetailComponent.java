package categoryinjectors;

import com.caldario.learnanewlanguage.ui.category.CategoryDetailFragment;

/**
 * Injection entry point that the CategoryDetailFragment base casts its component to, used once per instance.
 */
public interface CategoryDetailComponent {
    void inject(CategoryDetailFragment instance);
}
