package app.birthday;

import ui.BaseViewModel;

import util.RxHelper;

import md.Unit;

import yd.Function1;

import zd.DefaultConstructorMarker;
import zd.Intrinsics;
import zd.Lambda;

/**
 * Listens on inputs. Each OkClicked event subscribes to that event's click stream, and every click
 * navigates to AfterProfileDeleted.
 */
public final class DeleteEventsViewModel extends BaseViewModel {
    private final fd.b_2 okClicks;
    private final fd.b_2 inputs;

    public DeleteEventsViewModel() {
        final fd.b_2 okClicksSubject = fd.b_2.z0();
        Intrinsics.e(okClicksSubject, "create(...)");
        this.okClicks = okClicksSubject;
        final fd.b_2 inputsSubject = fd.b_2.z0();
        Intrinsics.e(inputsSubject, "create(...)");
        this.inputs = inputsSubject;

        final class EventRouter extends Lambda implements Function1 {
            EventRouter() {
                super(1);
            }

            public final void route(DeleteEventsViewModel.Event e) {
                if (e instanceof DeleteEventsViewModel.Event.OkClicked) {
                    forwardEvent(DeleteEventsViewModel.this, (Event.OkClicked) e);
                }
            }

            @Override
            public Object invoke(Object o) {
                route((Event) o);
                return Unit.INSTANCE;
            }
        }
        // Errors on the input stream go to ErrorLogger. Each event is passed to EventRouter, which
        // ignores events that are not OkClicked.
        rx.RequestRunner.run(RxHelper.toObservable(getInputs()), ErrorLogger.INSTANCE, null, new EventRouter(), 2, null);
    }

    public final fd.b_2 getInputs() {
        return inputs;
    }

    /**
     * Static entry point used by EventRouter to reach the private handleEvent.
     */
    public static final void forwardEvent(DeleteEventsViewModel viewModel, final Event.OkClicked deleteEvent) {
        viewModel.handleEvent(deleteEvent);
    }

    private final void handleEvent(final Event.OkClicked deleteEvent) {
        final class NavigateOnClick extends Lambda implements Function1 {
            NavigateOnClick() {
                super(1);
            }

            public final void navigate(Unit it) {
                Intrinsics.f(it, "it");
                DeleteEventsViewModel.this.getNavigation().g(new app.navigation.destination.Destination.AfterProfileDeleted());
            }

            @Override
            public Object invoke(Object o) {
                navigate((Unit) o);
                return Unit.INSTANCE;
            }
        }
        // Held in getDisposables(), so the subscription ends when those disposables are cleared.
        // Each OkClicked received adds its own subscription.
        RxHelper.subscribe(deleteEvent.getOkClicks(), getDisposables(), new NavigateOnClick());
    }

    /**
     * The no-argument constructor is private, so subclasses must be nested here. The marker
     * constructor only delegates to it.
     */
    public static abstract class Event {

        public Event(DefaultConstructorMarker marker) {
            this();
        }

        private Event() {}

        public final static class OkClicked extends Event {
            private final lc.k_2 okClicks;

            public OkClicked(lc.k_2 okClicks) {
                super(null);
                Intrinsics.f(okClicks, "okClicks");
                this.okClicks = okClicks;
            }

            public final lc.k_2 getOkClicks() {
                return okClicks;
            }

            /**
             * Equality and hash depend only on okClicks.
             */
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
