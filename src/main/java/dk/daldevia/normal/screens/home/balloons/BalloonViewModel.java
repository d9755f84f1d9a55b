/*
 * Turns events pushed into one subject into effects emitted on another for a group of four
 * clickable balloons. The constructor subscribes to events on the Android main thread: Hide and
 * Show flip a flag that gates click handling, Init stores the balloon view data and echoes it as
 * an InitEffect, and ClickEvents wires four click streams. While the flag is set, each click emits
 * TrophySelected with that balloon's zero-based index and the most recently stored list. Every
 * subscription is collected in one CompositeDisposable, which getDisposables exposes so its owner
 * can dispose it.
 */
package dk.daldevia.normal.screens.home.balloons;

import kotlin.collections.CollectionsKt;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import util.RxHelper;

import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BalloonViewModel {
    /**
     * Holds the event subscription from the constructor plus four subscriptions for each
     * ClickEvents handled; disposing it stops both event routing and click handling.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Input side: callers push Event objects here. Being a PublishSubject, it hands each event
     * only to subscribers present at that moment.
     */
    private final PublishSubject events = PublishSubject.create();
    /**
     * Output side, also written to internally. A PublishSubject does not replay, so an effect
     * emitted before anyone subscribes here is lost, including an InitEffect sent before the view
     * listens.
     */
    private final PublishSubject effects = PublishSubject.create();
    /**
     * Starts empty, so a click handled before any Init yields a TrophySelected carrying an empty
     * list.
     */
    private List balloonViewData = CollectionsKt.emptyList();
    /**
     * Starts true, so clicks count before any Show event arrives; only Hide turns handling off.
     */
    private boolean active = true;

    public BalloonViewModel() {
        super();
        // Events are handled on the main thread, so the flag and the list are only written there,
        // in arrival order.
        Disposable subscription = events.observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            if (event instanceof Event.Hide) {
                this.active = false;
            } else if (event instanceof Event.Show) {
                this.active = true;
            } else if (event instanceof Event.Init) {
                // The list is stored before the effect goes out, so any click handled afterwards
                // reports this new list.
                this.balloonViewData = ((Event.Init) event).getBalloonViewData();
                getEffects().onNext(new Effect.InitEffect(((Event.Init) event).getBalloonViewData()));
            } else if (event instanceof Event.ClickEvents) {
                // Earlier click bindings are not removed here; they stay active until the
                // disposables are cleared.
                bindBalloonClicks((Event.ClickEvents) event);
            }
        });

        // Registering the event subscription lets one dispose call on the container end event
        // handling too.
        DisposableKt.addTo(subscription, disposables);
    }

    /**
     * Subscribes to each of the four click streams through RxHelper.subscribe, registering each
     * one in disposables. Each handler reads active and balloonViewData when a click arrives
     * rather than when it was bound, so a later Hide, Show or Init changes what existing bindings
     * emit. The first stream maps to index 0 and the fourth to index 3.
     */
    private final void bindBalloonClicks(Event.ClickEvents event) {
        RxHelper.subscribe(event.getFirstBalloonClicks(), disposables, new Function1() {
            public Object invoke(Object value) {
                // The Function1 is raw, so the emitted value is cast to Unit before the null check
                // in onClick.
                this.onClick(((Unit)value));
                return Unit.INSTANCE;
            }

            public final void onClick(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // While hidden, clicks are dropped rather than queued, so nothing is emitted for
                // them when Show arrives later.
                if (BalloonViewModel.this.active) {
                    BalloonViewModel.this.getEffects().onNext(new Effect.TrophySelected(0, balloonViewData));
                }

            }
        });
        RxHelper.subscribe(event.getSecondBalloonClicks(), disposables, new Function1() {
            public Object invoke(Object value) {
                this.onClick(((Unit)value));
                return Unit.INSTANCE;
            }

            public final void onClick(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (BalloonViewModel.this.active) {
                    // Second balloon reports index 1, with the list current at click time.
                    BalloonViewModel.this.getEffects().onNext(new Effect.TrophySelected(1, balloonViewData));
                }

            }
        });
        RxHelper.subscribe(event.getThirdBalloonClicks(), disposables, new Function1() {

            public Object invoke(Object value) {
                this.onClick(((Unit)value));
                return Unit.INSTANCE;
            }

            public final void onClick(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (BalloonViewModel.this.active) {
                    // Third balloon reports index 2.
                    BalloonViewModel.this.getEffects().onNext(new Effect.TrophySelected(2, balloonViewData));
                }

            }
        });
        RxHelper.subscribe(event.getFourthBalloonClicks(), disposables, new Function1() {

            public Object invoke(Object value) {
                this.onClick(((Unit)value));
                return Unit.INSTANCE;
            }

            public final void onClick(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (BalloonViewModel.this.active) {
                    // Fourth balloon reports index 3, the last valid index for four balloons.
                    BalloonViewModel.this.getEffects().onNext(new Effect.TrophySelected(3, balloonViewData));
                }

            }
        });
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    public final PublishSubject getEvents() {
        return events;
    }

    public final PublishSubject getEffects() {
        return effects;
    }

    /**
     * The private constructor allows only the nested classes to extend Event; the constructor's
     * subscription handles exactly these four kinds and ignores any other value.
     */
    public abstract static class Event {
        private Event() {
        }

        /**
         * Carries the balloon view data that the view model stores and re-emits as an InitEffect;
         * equality compares the lists.
         */
        public static final class Init extends Event {
            private final List balloonViewData;

            public final List getBalloonViewData() {
                return this.balloonViewData;
            }

            public Init(List balloonViewData) {
                super();
                Intrinsics.checkNotNullParameter(balloonViewData, "balloonViewData");
                this.balloonViewData = balloonViewData;
            }

            public String toString() {
                return "Init(balloonViewData=" + this.balloonViewData + ")";
            }

            public int hashCode() {
                return this.balloonViewData.hashCode();
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof BalloonViewModel.Event.Init)) {
                    return false;
                } else {
                    BalloonViewModel.Event.Init that = (BalloonViewModel.Event.Init)other;
                    return Intrinsics.areEqual(this.balloonViewData, that.balloonViewData);
                }
            }
        }

        /**
         * Bundles the four click streams in balloon order; equals compares each stream with
         * areEqual, so two instances match only when all four streams are equal pairwise.
         */
        public static final class ClickEvents extends Event {
            private final Observable firstBalloonClicks;
            private final Observable secondBalloonClicks;
            private final Observable thirdBalloonClicks;
            private final Observable fourthBalloonClicks;

            public final Observable getFirstBalloonClicks() {
                return this.firstBalloonClicks;
            }

            public final Observable getSecondBalloonClicks() {
                return this.secondBalloonClicks;
            }

            public final Observable getThirdBalloonClicks() {
                return this.thirdBalloonClicks;
            }

            public final Observable getFourthBalloonClicks() {
                return this.fourthBalloonClicks;
            }

            public ClickEvents(Observable firstBalloonClicks, Observable secondBalloonClicks, Observable thirdBalloonClicks, Observable fourthBalloonClicks) {
                super();
                Intrinsics.checkNotNullParameter(firstBalloonClicks, "firstBalloonClicks");
                Intrinsics.checkNotNullParameter(secondBalloonClicks, "secondBalloonClicks");
                Intrinsics.checkNotNullParameter(thirdBalloonClicks, "thirdBalloonClicks");
                Intrinsics.checkNotNullParameter(fourthBalloonClicks, "fourthBalloonClicks");
                this.firstBalloonClicks = firstBalloonClicks;
                this.secondBalloonClicks = secondBalloonClicks;
                this.thirdBalloonClicks = thirdBalloonClicks;
                this.fourthBalloonClicks = fourthBalloonClicks;
            }

            public String toString() {
                // The text starts with "Events(" rather than the class name.
                return "Events(firstBalloonClicks=" + this.firstBalloonClicks + ", secondBalloonClicks=" + this.secondBalloonClicks + ", thirdBalloonClicks=" + this.thirdBalloonClicks + ", fourthBalloonClicks=" + this.fourthBalloonClicks + ")";
            }

            public int hashCode() {
                // Combines the four hashes as a base-31 polynomial, first stream highest: hashes
                // 1, 2, 3, 4 give ((1·31+2)·31+3)·31+4 = 31840.
                return ((this.firstBalloonClicks.hashCode() * 31 + this.secondBalloonClicks.hashCode()) * 31 + this.thirdBalloonClicks.hashCode()) * 31 + this.fourthBalloonClicks.hashCode();
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof BalloonViewModel.Event.ClickEvents)) {
                    return false;
                } else {
                    BalloonViewModel.Event.ClickEvents that = (BalloonViewModel.Event.ClickEvents)other;
                    if (!Intrinsics.areEqual(this.firstBalloonClicks, that.firstBalloonClicks)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.secondBalloonClicks, that.secondBalloonClicks)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.thirdBalloonClicks, that.thirdBalloonClicks)) {
                        return false;
                    } else {
                        return Intrinsics.areEqual(this.fourthBalloonClicks, that.fourthBalloonClicks);
                    }
                }
            }
        }

        public static final class Hide extends Event {
            /**
             * Single shared instance; the private constructor allows no other.
             */
            public static final BalloonViewModel.Event.Hide INSTANCE = new BalloonViewModel.Event.Hide();

            private Hide() {
                super();
            }
        }

        public static final class Show extends Event {
            /**
             * Single shared instance, matched by type in the constructor's handler.
             */
            public static final BalloonViewModel.Event.Show INSTANCE = new BalloonViewModel.Event.Show();

            private Show() {
                super();
            }
        }
    }

    /**
     * The private constructor limits effects to the nested TrophySelected and InitEffect.
     */
    public abstract static class Effect {
        private Effect() {
        }

        /**
         * Carries the chosen index together with the list, so a consumer can read the selected
         * entry without holding its own copy of the data.
         */
        public static final class TrophySelected extends Effect {
            private final int selectedTrophyIndex;
            private final List balloonViewData;

            public final int getSelectedTrophyIndex() {
                return this.selectedTrophyIndex;
            }

            public final List getBalloonViewData() {
                return this.balloonViewData;
            }

            public TrophySelected(int selectedTrophyIndex, List balloonViewData) {
                super();
                Intrinsics.checkNotNullParameter(balloonViewData, "balloonViewData");
                this.selectedTrophyIndex = selectedTrophyIndex;
                this.balloonViewData = balloonViewData;
            }

            public String toString() {
                // The text starts with "OnTrophySelected(" rather than the class name.
                return "OnTrophySelected(selectedTrophyIndex=" + this.selectedTrophyIndex + ", balloonViewData=" + this.balloonViewData + ")";
            }

            public int hashCode() {
                // Index 2 with a list hash of 100 gives 2·31 + 100 = 162.
                return this.selectedTrophyIndex * 31 + this.balloonViewData.hashCode();
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof BalloonViewModel.Effect.TrophySelected)) {
                    return false;
                } else {
                    BalloonViewModel.Effect.TrophySelected that = (BalloonViewModel.Effect.TrophySelected)other;
                    if (this.selectedTrophyIndex != that.selectedTrophyIndex) {
                        return false;
                    } else {
                        return Intrinsics.areEqual(this.balloonViewData, that.balloonViewData);
                    }
                }
            }
        }

        /**
         * Emitted once per Init event, carrying that event's list.
         */
        public static final class InitEffect extends Effect {
            private final List balloonViewData;

            public final List getBalloonViewData() {
                return this.balloonViewData;
            }

            public InitEffect(List balloonViewData) {
                super();
                Intrinsics.checkNotNullParameter(balloonViewData, "balloonViewData");
                this.balloonViewData = balloonViewData;
            }

            public String toString() {
                // Prints the same "Init(" prefix as Event.Init, so log text alone does not tell
                // the two apart.
                return "Init(balloonViewData=" + this.balloonViewData + ")";
            }

            public int hashCode() {
                return this.balloonViewData.hashCode();
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof BalloonViewModel.Effect.InitEffect)) {
                    return false;
                } else {
                    BalloonViewModel.Effect.InitEffect that = (BalloonViewModel.Effect.InitEffect)other;
                    return Intrinsics.areEqual(this.balloonViewData, that.balloonViewData);
                }
            }
        }
    }
}
