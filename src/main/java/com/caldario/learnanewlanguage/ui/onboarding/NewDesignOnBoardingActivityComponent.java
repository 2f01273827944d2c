/*
 * Contract for filling a NewDesignOnBoardingActivity's dependencies in place.
 */
package com.caldario.learnanewlanguage.ui.onboarding;

public interface NewDesignOnBoardingActivityComponent {
  void inject(NewDesignOnBoardingActivity newDesignOnBoardingActivity);
}
