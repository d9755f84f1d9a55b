/*
 * Turns OK clicks on the deleted-profile screen into navigation. The constructor passes the inputs
 * subject to RequestRunner.run together with ErrorLogger and an EventRouter. Each OkClicked event
 * carries an Observable of clicks, and handleEvent subscribes to it so that every click emits
 * Destination.AfterProfileDeleted on the navigation stream. That subscription is added to
 * getDisposables(), so it lasts as long as that container keeps it.
 */
package app.birthday;

import ui.BaseViewModel;

import util.RxHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class DeletedProfileViewModel extends BaseViewModel {
    private final PublishSubject okClicks;
    private final PublishSubject inputs;

    public DeletedProfileViewModel() {
        final PublishSubject okClicksSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(okClicksSubject, "create(...)");
        this.okClicks = okClicksSubject;
        final PublishSubject inputsSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(inputsSubject, "create(...)");
        this.inputs = inputsSubject;

        final class EventRouter extends Lambda implements Function1 {
            EventRouter() {
                super(1);
            }

            public final void route(DeletedProfileViewModel.Event e) {
                // OkClicked is the only subtype handled, and any other Event reaching the router
                // is ignored.
                if (e instanceof DeletedProfileViewModel.Event.OkClicked) {
                    forwardEvent(DeletedProfileViewModel.this, (Event.OkClicked) e);
                }
            }

            @Override
            public Object invoke(Object o) {
                route((Event) o);
                return Unit.INSTANCE;
            }
        }
        // The router is wired in the constructor, before the fragment can send anything. A
        // PublishSubject does not replay items emitted before a subscriber is attached.
        rx.RequestRunner.run(RxHelper.toObservable(getInputs()), ErrorLogger.INSTANCE, null, new EventRouter(), 2, null);
    }

    public final PublishSubject getInputs() {
        return inputs;
    }

    public static final void forwardEvent(DeletedProfileViewModel viewModel, final Event.OkClicked deleteEvent) {
        viewModel.handleEvent(deleteEvent);
    }

    /**
     * Every OkClicked adds a new subscription. If the same event is sent twice, each click emits
     * the destination twice.
     */
    private final void handleEvent(final Event.OkClicked deleteEvent) {
        final class NavigateOnClick extends Lambda implements Function1 {
            NavigateOnClick() {
                super(1);
            }

            public final void navigate(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // A new Destination object is emitted for every click, so several quick taps
                // produce several navigation requests.
                DeletedProfileViewModel.this.getNavigation().onNext(new app.navigation.destination.Destination.AfterProfileDeleted());
            }

            @Override
            public Object invoke(Object o) {
                navigate((Unit) o);
                return Unit.INSTANCE;
            }
        }
        RxHelper.subscribe(deleteEvent.getOkClicks(), getDisposables(), new NavigateOnClick());
    }

    public static abstract class Event {

        /**
         * Lets subclasses reach the private no-argument constructor. The marker is ignored, and
         * OkClicked passes null.
         */
        public Event(DefaultConstructorMarker marker) {
            this();
        }

        private Event() {}

        public final static class OkClicked extends Event {
            private final Observable okClicks;

            public OkClicked(Observable okClicks) {
                super(null);
                Intrinsics.checkNotNullParameter(okClicks, "okClicks");
                this.okClicks = okClicks;
            }

            public final Observable getOkClicks() {
                return okClicks;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Event.OkClicked)) return false;
                Event.OkClicked okClicked = (Event.OkClicked) other;
                if (!Intrinsics.areEqual(okClicks, okClicked.okClicks)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return okClicks.hashCode();
            }

            @Override
            public String toString() {
                return "Events(okClicks=" + okClicks + ")";
            }
        }
    }
}
