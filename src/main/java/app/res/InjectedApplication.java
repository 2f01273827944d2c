package app.res;

import android.app.Application;

import app.di.AppContextHolder;
import app.di.internal.ContextHelper;
import app.di.internal.GeneratedComponentManager;
import app.di.lifecycle.ComponentManager;
import app.di.lifecycle.ComponentSupplier;

import com.caldario.learnanewlanguage.App;

/**
 * Application base that builds the component on demand and injects App into it once.
 */
public abstract class InjectedApplication extends Application implements GeneratedComponentManager {
  private boolean injected = false;
  private final ComponentManager componentManager = new ComponentManager(
      new ComponentSupplier()  {
        @Override
        public Object get() {
          // Each component receives this application, wrapped in AppContextHolder, as its only
          // required module.
          return AppComponent.builder().setApplicationModule(
                  new AppContextHolder(InjectedApplication.this))
                       .build();
        }
      });

  public final ComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set before attachApp runs, so an attachApp that throws is not retried on a later call.
      injected = true;
      ((AppAware) generatedComponent()).attachApp((App) ContextHelper.unwrap(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection precedes super.onCreate(), so the database is attached before the framework's
    // onCreate runs.
    injectIfNecessary();
    super.onCreate();
  }
}
