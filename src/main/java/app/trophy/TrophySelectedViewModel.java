/*
 * Turns actions from the detail panel into effects for it, through two PublishSubjects. One
 * subscription, made in the constructor and observed on the Android main thread, handles each
 * action. Init stores the trophy data and emits a show effect chosen by its active flag, Events
 * subscribes to the two click streams, and Close hands the disposables to RxHelper.dispose. The
 * click subscriptions then emit Dismiss for the close stream, and OnTrophyNavigation with the
 * stored data for the navigation stream. events keeps nothing for late subscribers, so a
 * subscriber must attach before Init is sent.
 */
package app.trophy;

import util.RxHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Presenter for the detail panel. Actions come in on actions, and effects go out on events.
 * disposables holds every subscription made here and the view's own.
 */
public final class TrophySelectedViewModel {
    /**
     * The actions subscription is added here, and the set is passed to RxHelper.subscribe along
     * with each click stream.
     */
    private final CompositeDisposable disposables;
    private final PublishSubject actions;
    private final PublishSubject events;
    /**
     * Null until the first Init is handled, and DetailsObserver emits nothing while it is null;
     * each later Init replaces it.
     */
    private TrophySelectedViewData selectedData;

    /**
     * The inputs the view sends: Close, Init and Events.
     */
    public static abstract class Action {

        /**
         * A single shared instance; the handler matches it by type.
         */
        public static final class Close extends Action {
            public static final Close INSTANCE = new Close();

            private Close() {
                super(null);
            }
        }

        /**
         * Carries the data to show; equality and hash follow that data.
         */
        public static final class Init extends Action {
            private final TrophySelectedViewData trophySelectedViewData;

            public Init(TrophySelectedViewData trophySelectedViewData) {
                super(null);
                Intrinsics.checkNotNullParameter(trophySelectedViewData, "trophySelectedViewData");
                this.trophySelectedViewData = trophySelectedViewData;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Init)) {
                    return false;
                }
                return Intrinsics.areEqual(this.trophySelectedViewData, ((Init) obj).trophySelectedViewData);
            }

            public final TrophySelectedViewData getTrophySelectedViewData() {
                return this.trophySelectedViewData;
            }

            @Override
            public int hashCode() {
                return this.trophySelectedViewData.hashCode();
            }

            @Override
            public String toString() {
                return "Init(trophySelectedViewData=" + this.trophySelectedViewData + ')';
            }
        }

        /**
         * Carries the two click streams. The constructor takes the navigation stream first and the
         * close stream second, and bindButtons relies on that order.
         */
        public static final class Events extends Action {
            private final Observable onTrophyDetailsClose;
            private final Observable trophyNavigation;

            public Events(Observable trophyNavigation, Observable onTrophyDetailsClose) {
                super(null);
                Intrinsics.checkNotNullParameter(trophyNavigation, "trophyNavigation");
                Intrinsics.checkNotNullParameter(onTrophyDetailsClose, "onTrophyDetailsClose");
                this.trophyNavigation = trophyNavigation;
                this.onTrophyDetailsClose = onTrophyDetailsClose;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Events)) {
                    return false;
                }
                Events other = (Events) obj;
                // The streams are compared with their own equals, so two Events are equal only
                // when both pairs of streams are equal.
                if (Intrinsics.areEqual(this.trophyNavigation, other.trophyNavigation) && Intrinsics.areEqual(this.onTrophyDetailsClose, other.onTrophyDetailsClose)) {
                    return true;
                }
                return false;
            }

            public final Observable getOnTrophyDetailsClose() {
                return this.onTrophyDetailsClose;
            }

            public final Observable getTrophyNavigation() {
                return this.trophyNavigation;
            }

            @Override
            public int hashCode() {
                return (this.trophyNavigation.hashCode() * 31) + this.onTrophyDetailsClose.hashCode();
            }

            @Override
            public String toString() {
                return "Events(trophyNavigation=" + this.trophyNavigation + ", onTrophyDetailsClose=" + this.onTrophyDetailsClose + ')';
            }
        }

        private Action() {
        }

        public Action(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The outputs to the view. OnTrophyNavigation and the two show effects compare by the data
     * they carry; Dismiss is a single instance.
     */
    public static abstract class Effect {

        public static final class Dismiss extends Effect {
            public static final Dismiss INSTANCE = new Dismiss();

            private Dismiss() {
                super(null);
            }
        }

        /**
         * Built from the data stored by the latest Init whenever the navigation stream fires.
         */
        public static final class OnTrophyNavigation extends Effect {
            private final TrophySelectedViewData trophySelectedViewData;

            public OnTrophyNavigation(TrophySelectedViewData trophySelectedViewData) {
                super(null);
                Intrinsics.checkNotNullParameter(trophySelectedViewData, "trophySelectedViewData");
                this.trophySelectedViewData = trophySelectedViewData;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OnTrophyNavigation)) {
                    return false;
                }
                return Intrinsics.areEqual(this.trophySelectedViewData, ((OnTrophyNavigation) obj).trophySelectedViewData);
            }

            public final TrophySelectedViewData getTrophySelectedViewData() {
                return this.trophySelectedViewData;
            }

            @Override
            public int hashCode() {
                return this.trophySelectedViewData.hashCode();
            }

            @Override
            public String toString() {
                return "OnTrophyNavigation(trophySelectedViewData=" + this.trophySelectedViewData + ')';
            }
        }

        /**
         * Emitted by handleInitEvent when the data's active flag is true.
         */
        public static final class ShowActiveTrophyDetails extends Effect {
            private final TrophySelectedViewData trophySelectedViewData;

            public ShowActiveTrophyDetails(TrophySelectedViewData trophySelectedViewData) {
                super(null);
                Intrinsics.checkNotNullParameter(trophySelectedViewData, "trophySelectedViewData");
                this.trophySelectedViewData = trophySelectedViewData;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ShowActiveTrophyDetails)) {
                    return false;
                }
                return Intrinsics.areEqual(this.trophySelectedViewData, ((ShowActiveTrophyDetails) obj).trophySelectedViewData);
            }

            public final TrophySelectedViewData getTrophySelectedViewData() {
                return this.trophySelectedViewData;
            }

            @Override
            public int hashCode() {
                return this.trophySelectedViewData.hashCode();
            }

            @Override
            public String toString() {
                return "ShowActiveTrophyDetails(trophySelectedViewData=" + this.trophySelectedViewData + ')';
            }
        }

        /**
         * Emitted by handleInitEvent when the data's active flag is false.
         */
        public static final class ShowInActiveTrophyDetails extends Effect {
            private final TrophySelectedViewData trophySelectedViewData;

            public ShowInActiveTrophyDetails(TrophySelectedViewData trophySelectedViewData) {
                super(null);
                Intrinsics.checkNotNullParameter(trophySelectedViewData, "trophySelectedViewData");
                this.trophySelectedViewData = trophySelectedViewData;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ShowInActiveTrophyDetails)) {
                    return false;
                }
                return Intrinsics.areEqual(this.trophySelectedViewData, ((ShowInActiveTrophyDetails) obj).trophySelectedViewData);
            }

            public final TrophySelectedViewData getTrophySelectedViewData() {
                return this.trophySelectedViewData;
            }

            @Override
            public int hashCode() {
                return this.trophySelectedViewData.hashCode();
            }

            @Override
            public String toString() {
                return "ShowInActiveTrophyDetails(trophySelectedViewData=" + this.trophySelectedViewData + ')';
            }
        }

        private Effect() {
        }

        public Effect(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Both subjects exist before the actions subscription is made. That subscription is added to
     * disposables, the same set that Close passes to RxHelper.dispose.
     */
    public TrophySelectedViewModel() {
        PublishSubject eventsSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(eventsSubject, "create(...)");
        this.events = eventsSubject;
        PublishSubject actionsSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(actionsSubject, "create(...)");
        this.actions = actionsSubject;
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        this.disposables = compositeDisposable;
        // observeOn queues each action on the main thread, so it is handled later on that thread,
        // not inside the onNext call that sent it; bind relies on this, since its Init is handled
        // only after the call returns.
        Disposable subscription = actionsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                Action action = (Action) obj;
                // Close returns at once, and an action of any other type than the three is
                // ignored.
                if (action instanceof Action.Close) {
                    RxHelper.dispose(TrophySelectedViewModel.this.getDisposables());
                    return;
                }
                if (action instanceof Action.Init) {
                    handleInitEvent((Action.Init) action);
                } else if (action instanceof Action.Events) {
                    handleNavigateEvent((Action.Events) action);
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        io.reactivex.rxjava3.kotlin.DisposableKt.addTo(subscription, compositeDisposable);
    }

    /**
     * Subscribes to both streams each time an Events action arrives, so a second Events action
     * adds a second pair of subscriptions.
     */
    private final void handleNavigateEvent(Action.Events navigationAction) {
        RxHelper.subscribe(navigationAction.getOnTrophyDetailsClose(), this.disposables, new CloseObserver());
        RxHelper.subscribe(navigationAction.getTrophyNavigation(), this.disposables, new DetailsObserver());
    }

    /**
     * Each item from the close stream emits Dismiss. The bridge method casts items to Unit, so the
     * stream must emit Unit.
     */
    private final class CloseObserver extends Lambda implements Function1 {
        CloseObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Unit) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Unit unit) {
            Intrinsics.checkNotNullParameter(unit, "it");
            TrophySelectedViewModel.this.getEvents().onNext(Effect.Dismiss.INSTANCE);
        }
    }

    /**
     * Each item from the navigation stream emits OnTrophyNavigation with the stored data, or
     * nothing before any Init. Items are cast to Unit as in CloseObserver.
     */
    private final class DetailsObserver extends Lambda implements Function1 {
        DetailsObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Unit) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Unit unit) {
            Intrinsics.checkNotNullParameter(unit, "it");
            TrophySelectedViewData trophySelectedViewData = TrophySelectedViewModel.this.selectedData;
            if (trophySelectedViewData == null) {
                return;
            }
            TrophySelectedViewModel.this.getEvents().onNext(new Effect.OnTrophyNavigation(trophySelectedViewData));
        }
    }

    /**
     * Stores the data before emitting, so a navigation click handled afterwards sees it. Active
     * true gives ShowActiveTrophyDetails, and false gives ShowInActiveTrophyDetails.
     */
    private final void handleInitEvent(Action.Init init) {
        selectedData = init.getTrophySelectedViewData();
        if (init.getTrophySelectedViewData().isActive()) {
            this.events.onNext(new Effect.ShowActiveTrophyDetails(init.getTrophySelectedViewData()));
        } else {
            this.events.onNext(new Effect.ShowInActiveTrophyDetails(init.getTrophySelectedViewData()));
        }
    }

    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    public final PublishSubject getActions() {
        return this.actions;
    }

    /**
     * Items emitted while nothing is subscribed are lost.
     */
    public final PublishSubject getEvents() {
        return this.events;
    }
}
