package common;

import dk.daldevia.normal.model.ErrorMessageString;

import io.reactivex.rxjava3.subjects.PublishSubject;

import ui.BasePresenter;

/**
 * The name the profile view model uses for the presenter base. Its error texts come from the
 * server's app texts, so they travel as strings on their own subject, which its screen shows.
 */
public abstract class BaseViewModel extends BasePresenter {
    private final PublishSubject<ErrorMessageString> errorSubject = PublishSubject.create();

    public final PublishSubject<ErrorMessageString> getErrorSubject() {
        return errorSubject;
    }
}
