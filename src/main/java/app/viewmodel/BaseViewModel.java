package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Adds no members of its own. Subclasses inherit everything from ViewModel.
 */
public abstract class BaseViewModel extends ViewModel {

}
