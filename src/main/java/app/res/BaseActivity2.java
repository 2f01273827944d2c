package app.res;

import app.components.ActivityComponent;
import app.entrypoints.ScreenEntryPoints;
import app.holders.ActivityHolder;
import app.internal.ComponentMarker;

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
        ScreenEntryPoints.ActivityEntryPoint, ActivityHolder.ActivityHolderEntryPoint, ComponentMarker {
}
