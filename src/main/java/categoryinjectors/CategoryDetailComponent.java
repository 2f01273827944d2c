package categoryinjectors;

import com.caldario.learnanewlanguage.ui.category.CategoryDetailFragment;

/** Hand-kept Hilt injector: fills the members of CategoryDetailFragment (implemented by the app's fragment component). */
public interface CategoryDetailComponent {
    void inject(CategoryDetailFragment fragment);
}
