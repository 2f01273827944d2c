package app.viewmodel;

import androidx.lifecycle.j0_2;

/**
 * Adds no members of its own. Subclasses inherit everything from j0_2.
 */
public abstract class BaseViewModel extends j0_2 {

}
