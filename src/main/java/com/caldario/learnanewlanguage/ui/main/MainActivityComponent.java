/*
 * Contract for filling a MainActivity's dependencies in place.
 */
package com.caldario.learnanewlanguage.ui.main;

public interface MainActivityComponent {
  void inject(MainActivity mainActivity);
}
