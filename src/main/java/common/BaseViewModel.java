package common;

import ui.BasePresenter;

/**
 * The name the profile view model uses for the presenter base.
 */
public abstract class BaseViewModel extends BasePresenter {
}
