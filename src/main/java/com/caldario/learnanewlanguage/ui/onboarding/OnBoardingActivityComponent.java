/*
 * Contract for filling an OnBoardingActivity's dependencies in place.
 */
package com.caldario.learnanewlanguage.ui.onboarding;

public interface OnBoardingActivityComponent {
  void inject(OnBoardingActivity onBoardingActivity);
}
