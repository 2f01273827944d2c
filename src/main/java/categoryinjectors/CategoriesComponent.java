package categoryinjectors;

import com.caldario.learnanewlanguage.ui.category.CategoriesFragment;

/**
 * Injection entry point that the CategoriesFragment base casts its component to, used once per instance.
 */
public interface CategoriesComponent {
    void inject(CategoriesFragment instance);
}
