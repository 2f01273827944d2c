package app.res;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import com.velberel.module.libraryconversationlingo.LingoActivityInjector;
import com.caldario.learnanewlanguage.ui.main.MainActivityComponent;
import com.caldario.learnanewlanguage.ui.onboarding.NewDesignOnBoardingActivityComponent;
import com.caldario.learnanewlanguage.ui.onboarding.OnBoardingActivityComponent;
import com.caldario.learnanewlanguage.ui.onboarding.SecondOnBoardingComponent;
import com.caldario.learnanewlanguage.ui.splash.SplashActivityInjector;

/**
 * Activity-level component: aggregates the activity injector interfaces.
 */
public abstract class BaseActivity2 implements LingoActivityInjector, MainActivityComponent,
        NewDesignOnBoardingActivityComponent, OnBoardingActivityComponent,
        SecondOnBoardingComponent, SplashActivityInjector, ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
