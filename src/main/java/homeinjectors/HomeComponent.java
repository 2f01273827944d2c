package homeinjectors;

import com.caldario.learnanewlanguage.ui.home.HomeFragment;

/**
 * Injection entry point that the HomeFragment base casts its component to, used once per instance.
 */
public interface HomeComponent {
    void inject(HomeFragment instance);
}
