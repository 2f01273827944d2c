/*
 * Entry point that Hilt_SplashActivity casts its generated component to, to inject a
 * SplashActivity.
 */
package com.caldario.learnanewlanguage.ui.splash;

public interface SplashActivityInjector {
    void inject(SplashActivity splashActivity);
}
