/*
 * Loads frontpage data and publishes it as HomeCloudsViewData on cacheSubject, a BehaviorSubject,
 * so late subscribers still get the latest page. In both entry points, whether a user token exists
 * picks one of two pipelines. loadCachedFrontpage reads HomeRepository's data flow, combined with
 * the user stream when logged in. refreshFrontpage also combines the app-text and country requests
 * and stores their results as side effects before mapping. Every emission is published and then
 * the caller's callback runs; every error is logged and the callback runs too, so the callback can
 * fire repeatedly, which prepare narrows to one call.
 */
package dk.daldevia.normal.managers;

import android.content.Context;

import com.google.gson.Gson;

import dk.daldevia.normal.model.AppTextResponse;
import dk.daldevia.normal.model.CountryResponse;
import dk.daldevia.normal.model.GetFrontpageResponse;
import dk.daldevia.normal.model.Language;

import home.HomeCloudsViewData;
import home.HomeRepository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.Observables;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.network.ApiClient;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import ui.FrontpageCombined;
import ui.ViewUtilsKt;

import extensions.ContextUtils;
import util.RxHelper;

public final class FrontpageManager {
    public static final Companion Companion = new Companion(null);

    private final Context context;
    private final Gson gson;
    /**
     * Receives the HomeCloudsViewData produced by all four pipelines; BehaviorSubject replays the
     * most recent value to new subscribers.
     */
    private final BehaviorSubject cacheSubject;
    /**
     * Holds the disposables of both refreshFrontpage pipelines.
     */
    private final CompositeDisposable subscriptions;
    /**
     * Holds the disposable of the guest pipeline started by loadCachedFrontpage.
     */
    private final CompositeDisposable pendingSubscriptions;
    /**
     * Source of the page data flow that every pipeline starts from; created here, so each
     * FrontpageManager has its own instance.
     */
    private final HomeRepository pageStore;

    public FrontpageManager(Context context, Gson gson) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.context = context;
        this.gson = gson;
        BehaviorSubject subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
        this.cacheSubject = subject;
        this.subscriptions = new CompositeDisposable();
        this.pendingSubscriptions = new CompositeDisposable();
        this.pageStore = new HomeRepository();
    }

    public final Context getContext() {
        return this.context;
    }

    public final BehaviorSubject getCacheSubject() {
        return this.cacheSubject;
    }

    public final void loadCachedFrontpage(final Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "onCacheHandled");
        // Logged-in path: combineLatest emits only after both the page data and the user stream
        // have emitted once, then again whenever either emits, so the callback waits for both.
        if (ViewUtilsKt.hasUserToken()) {
            Observable frontpageObservable = RxHelper.prepareSource(Observables.INSTANCE.combineLatest(this.pageStore.getHomeDataFlow(), UserManager.INSTANCE.resetUser()))
                    .map(FrontpageUserCacheMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(frontpageObservable, "map(...)");
            final class UserCacheHandler extends Lambda implements Function1 {
                UserCacheHandler() {
                    super(1);
                }

                /**
                 * The value is published before the callback runs, so code in the callback that
                 * reads cacheSubject already sees it.
                 */
                public final void onCacheUpdated(HomeCloudsViewData it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    FrontpageManager.this.getCacheSubject().onNext(it);
                    callback.invoke();
                }

                @Override
                public Object invoke(Object value) {
                    onCacheUpdated((HomeCloudsViewData) value);
                    return Unit.INSTANCE;
                }
            }
            // mask 2 leaves the onComplete handler at its default
            rx.RequestRunner.run(RxHelper.prepareForSubscription(frontpageObservable), new FrontpageUserCacheErrorHandler(callback), null, new UserCacheHandler(), 2, null);
        } else {
            // Guest path: page data alone, mapped with a credit card count of 0.
            Observable frontpageObservable = RxHelper.prepareSource(this.pageStore.getHomeDataFlow())
                    .map(FrontpageResponseMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(frontpageObservable, "map(...)");
            final class GuestCacheHandler extends Lambda implements Function1 {
                GuestCacheHandler() {
                    super(1);
                }

                public final void onCacheUpdated(HomeCloudsViewData it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    FrontpageManager.this.getCacheSubject().onNext(it);
                    callback.invoke();
                }

                @Override
                public Object invoke(Object value) {
                    onCacheUpdated((HomeCloudsViewData) value);
                    return Unit.INSTANCE;
                }
            }
            // The guest cache subscription is kept in pendingSubscriptions.
            io.reactivex.rxjava3.kotlin.DisposableKt.addTo(rx.RequestRunner.run(RxHelper.prepareForSubscription(frontpageObservable), new FrontpageGuestCacheErrorHandler(callback), null, new GuestCacheHandler(), 2, null), this.pendingSubscriptions);
        }
    }

    public final void refreshFrontpage(final Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "onCacheHandled");
        Observables observables;
        Observable homeDataFlow;
        Observable refreshObservable;
        // Logged-in refresh: combines stored page data, the user stream, and the app-text and
        // country requests, each request sent with PrefsManager's auth token.
        if (ViewUtilsKt.hasUserToken()) {
            observables = Observables.INSTANCE;
            homeDataFlow = this.pageStore.getHomeDataFlow();
            BehaviorSubject userSubject = UserManager.INSTANCE.resetUser();
            Observable combined = ViewUtilsKt.combineFourSources(observables, homeDataFlow, userSubject, ApiClient.INSTANCE.getRestService().getAppTexts(PrefsManager.INSTANCE.getAuthToken()), ApiClient.INSTANCE.getRestService().getCountries(PrefsManager.INSTANCE.getAuthToken()));
            // doOnNext runs before map, so the background preload, the app text and the language
            // list are in place before the view data is published and the callback runs.
            refreshObservable = combined.doOnNext(new Consumer() {
                @Override
                public void accept(Object value) {
                    applyStartupData((FrontpageCombined) value);
                }

                public final void applyStartupData(FrontpageCombined it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Reads the frontpage response from the first element, the country list from
                    // the second and the app text from the fourth; the third element, the user
                    // Optional, is left for FrontpageCombinedMapper.
                    ContextUtils.preload(FrontpageManager.this.getContext(), ((GetFrontpageResponse) it.getFirst()).getBackgroundImage());
                    PrefsManager.INSTANCE.setAppText((AppTextResponse) it.getFourth());
                    LanguageManager languageManager = LanguageManager.INSTANCE;
                    Iterable countryResponses = (Iterable) it.getSecond();
                    ArrayList languages = new ArrayList(CollectionsKt.collectionSizeOrDefault(countryResponses, 10));
                    for (Object countryResponse : countryResponses) {
                        languages.add(new Language((CountryResponse) countryResponse));
                    }
                    // Unlike the guest path, this only replaces the language list and does not
                    // pick a current language from the device locale.
                    languageManager.setLanguages(languages);
                }
            }).map(FrontpageCombinedMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(refreshObservable, "map(...)");
            final class UserRefreshHandler extends Lambda implements Function1 {
                UserRefreshHandler() {
                    super(1);
                }

                public final void onCacheUpdated(HomeCloudsViewData it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    FrontpageManager.this.getCacheSubject().onNext(it);
                    callback.invoke();
                }

                @Override
                public Object invoke(Object value) {
                    onCacheUpdated((HomeCloudsViewData) value);
                    return Unit.INSTANCE;
                }
            }
            io.reactivex.rxjava3.kotlin.DisposableKt.addTo(rx.RequestRunner.run(RxHelper.prepareForSubscription(refreshObservable), new FrontpageUserRefreshErrorHandler(callback), null, new UserRefreshHandler(), 2, null), this.subscriptions);
            // Ends the logged-in path so the guest pipeline below is not also built.
            return;
        }
        observables = Observables.INSTANCE;
        homeDataFlow = this.pageStore.getHomeDataFlow();
        Observable countries = ApiClient.INSTANCE.getRestService().getCountries(PrefsManager.INSTANCE.getAuthToken());
        // Guest refresh: the Triple holds the page response, the country list and the app text in
        // that order, which is the order CountryListConsumer reads.
        refreshObservable = observables.combineLatest(homeDataFlow, countries, ApiClient.INSTANCE.getRestService().getAppTexts(PrefsManager.INSTANCE.getAuthToken()))
                .doOnNext(CountryListConsumer.INSTANCE).map(new Function() {
            @Override
            public Object apply(Object value) {
                return preloadBackground((Triple) value);
            }

            // Runs after CountryListConsumer, so the language list and app text are stored before
            // the background preload; the Triple passes through unchanged.
            public final Triple preloadBackground(Triple it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ContextUtils.preload(FrontpageManager.this.getContext(), ((GetFrontpageResponse) it.getFirst()).getBackgroundImage());
                return it;
            }
        }).map(FrontpageGuestRefreshMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(refreshObservable, "map(...)");
        final class GuestRefreshHandler extends Lambda implements Function1 {
            GuestRefreshHandler() {
                super(1);
            }

            /**
             * Same order as the other handlers: publish first, then call back.
             */
            public final void onCacheUpdated(HomeCloudsViewData it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FrontpageManager.this.getCacheSubject().onNext(it);
                callback.invoke();
            }

            @Override
            public Object invoke(Object value) {
                onCacheUpdated((HomeCloudsViewData) value);
                return Unit.INSTANCE;
            }
        }
        io.reactivex.rxjava3.kotlin.DisposableKt.addTo(rx.RequestRunner.run(RxHelper.prepareForSubscription(refreshObservable), new FrontpageGuestRefreshErrorHandler(callback), null, new GuestRefreshHandler(), 2, null), this.subscriptions);

    }

    /**
     * Refreshes the frontpage for the start screen and calls back once: after the first result or
     * the first error, whichever comes first.
     */
    public final void prepare(final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // getAndSet(true) returns false only for the first caller, so the first success or error
        // invokes callback and every later one returns at once. Because it is atomic, two threads
        // arriving together cannot both pass.
        final AtomicBoolean called = new AtomicBoolean();
        refreshFrontpage(() -> {
            if (!called.getAndSet(true)) {
                callback.invoke();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Holds no members; the public marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultArgs) {
            this();
        }
    }
}
