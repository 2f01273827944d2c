/*
 * Contract for filling a SecondOnBoarding's dependencies in place.
 */
package com.caldario.learnanewlanguage.ui.onboarding;

public interface SecondOnBoardingComponent {
  void inject(SecondOnBoarding secondOnBoarding);
}
