package app.res;

import app.bindings.AppBindings;
import app.di2.DatabaseProvider;
import app.holders.ScopeHolder;
import app.internal.ComponentMarker;
import app.viewmodel.ViewModelInjector;

/**
 * Application-level component: aggregates the application injector interfaces.
 */
public abstract class BaseViewModel implements AppAware,
        DatabaseProvider, ViewModelInjector, AppBindings.ViewModelEntryPoint,
        ScopeHolder.ViewModelScopeEntryPoint, ComponentMarker {
}
