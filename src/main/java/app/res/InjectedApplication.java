/*
 * Base Application that builds the root dependency component on demand and injects the App at the
 * start of onCreate. The component manager's supplier builds an AppComponent bound to this
 * application, and injectIfNecessary casts that component to AppAware and attaches this instance,
 * which must be an App.
 */
package app.res;

import android.app.Application;

import app.di.AppContextHolder;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.caldario.learnanewlanguage.App;

public abstract class InjectedApplication extends Application implements GeneratedComponentManager {
  private boolean injected = false;
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier()  {
        @Override
        public Object get() {
          return AppComponent.builder().setApplicationModule(
                  new AppContextHolder(InjectedApplication.this))
                       .build();
        }
      });

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so later calls do nothing.
      injected = true;
      ((AppAware) generatedComponent()).attachApp((App) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection happens before super.onCreate().
    injectIfNecessary();
    super.onCreate();
  }
}
