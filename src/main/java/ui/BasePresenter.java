/*
 * Gives every presenter its navigation, message and router access, all pointing into the one
 * NavigationSink, plus its own CompositeDisposable. BaseFragment.onDestroy calls onDestroy when
 * its presenter is a BasePresenter, which ends that presenter's subscriptions.
 */
package ui;

import app.navigation.NavigationSink;
import app.navigation.destination.Destination;

import dk.daldevia.normal.model.ErrorMessage;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.Subject;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * The logic behind a screen (presenter or view model). Every navigation channel it offers writes
 * into the shared NavigationSink; its subscriptions end when its screen is destroyed.
 */
public abstract class BasePresenter implements KoinComponent {
    /**
     * One per presenter instance, unlike the channels below.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final Subject<Destination> getNavigation() {
        return NavigationSink.INSTANCE.getDestinations();
    }

    /**
     * Same subject as getNavigation; getErrors and getMessages likewise share one.
     */
    public final Subject<Destination> getNavigationSubject() {
        return NavigationSink.INSTANCE.getDestinations();
    }

    public final NavigationSink getRouter() {
        return NavigationSink.INSTANCE;
    }

    public final NavigationSink getEventBus() {
        return NavigationSink.INSTANCE;
    }

    public final Subject<ErrorMessage> getMessages() {
        return NavigationSink.INSTANCE.getMessages();
    }

    public final Subject<ErrorMessage> getErrors() {
        return NavigationSink.INSTANCE.getMessages();
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * After this, RxJava's CompositeDisposable disposes anything added to it at once, so requests
     * started later never deliver.
     */
    public void onDestroy() {
        disposables.dispose();
    }
}
