package app.res;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import app.di2.DatabaseProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import app.viewmodel.ViewModelInjector;

/**
 * Application-level component: aggregates the application injector interfaces.
 */
public abstract class BaseViewModel implements AppAware,
        DatabaseProvider, ViewModelInjector, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
}
