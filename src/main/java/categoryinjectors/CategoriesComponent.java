package categoryinjectors;

import com.caldario.learnanewlanguage.ui.category.CategoriesFragment;

/** Hand-kept Hilt injector: fills the members of CategoriesFragment (implemented by the app's fragment component). */
public interface CategoriesComponent {
    void inject(CategoriesFragment fragment);
}
