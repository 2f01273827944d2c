package homeinjectors;

import com.caldario.learnanewlanguage.ui.home.MonetDialogFragment;

/** Hand-kept Hilt injector of {@link MonetDialogFragment}, implemented by the fragment component. */
public interface HomeActivityComponent {
    void inject(MonetDialogFragment instance);
}
