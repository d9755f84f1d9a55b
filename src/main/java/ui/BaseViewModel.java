package ui;

/**
 * The name the view models use for the presenter base.
 */
public abstract class BaseViewModel extends BasePresenter {
}
