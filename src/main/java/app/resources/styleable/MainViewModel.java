/*
 * Turns the app-wide destination stream into the stream the navigator shows, and feeds that stream
 * from links, push extras, logouts, refreshes and restarts. state() puts a PrefsHomeDestination
 * first and passes every destination through resolve. resolve drops some destinations and turns
 * code entries into messages. It wraps mail, dial and map requests in an IntentController,
 * redirects routing targets, and adds a WonDestination after a QR game scan. Every method except
 * setDeviceId, state and errors pushes into the NavigationSink singleton, so what it sends comes
 * back through resolve to each subscriber of state().
 */
package app.resources.styleable;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.navigation.IntentController;
import app.navigation.NavigationSink;
import app.navigation.destination.Destination;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.DeeplinkType;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.LogoutPurpose;
import dk.daldevia.normal.model.StartQrGameResponse;
import dk.daldevia.normal.model.WonType;
import dk.daldevia.normal.screens.vouchers.VoucherListView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Locale;

import news.NewsListFragment;

import qr.QrGamePresenter;

import style.DestinationStyle;

import timber.log.Timber;

/**
 * MainActivity's router brain. state() is the first destination followed by everything the
 * screens, links, pushes and logouts send into the NavigationSink; destinations without a
 * controller are settled here or handed on for the Navigator to pop.
 */
public final class MainViewModel {
    /**
     * The same singleton every screen writes to. Its subjects are PublishSubjects, so destinations
     * sent while nothing subscribes to state() are not replayed.
     */
    private final NavigationSink sink = NavigationSink.INSTANCE;
    private String deviceId;

    /** Onboarding for a first-time user, home otherwise (PrefsHomeDestination decides). */
    public Observable<Destination> state() {
        // fromCallable builds a fresh PrefsHomeDestination for each subscription. concatMap keeps
        // order: everything one destination resolves to is emitted before the next destination's
        // results.
        return sink.getDestinations()
                .startWith(Observable.fromCallable(Destination.PrefsHomeDestination::new))
                .concatMap(this::resolve);
    }

    /**
     * The subject where resolve also posts code-entry messages.
     */
    public Subject<ErrorMessage> errors() {
        return sink.getMessages();
    }

    private Observable<Destination> resolve(Destination destination) {
        if (destination instanceof Destination.EmptyDestination || destination instanceof Destination.VoucherDestination) {
            // A voucher opens from its list screen, which holds it; nothing to show from here.
            return Observable.empty();
        }
        if (destination instanceof Destination.CodeEntryDestination) {
            // A code entry shows only a message built from its code. No screen is emitted.
            sink.getMessages().onNext(new ErrorMessage(((Destination.CodeEntryDestination) destination).getCode(), 0L, null, 6, null));
            return Observable.empty();
        }
        if (destination instanceof Destination.EmailDestination) {
            Destination.EmailDestination email = (Destination.EmailDestination) destination;
            // SENDTO with a bare mailto: URI lets only mail apps answer. Addresses, subject and
            // body travel as extras.
            return Observable.just(external(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_EMAIL, email.getAddresses())
                    .putExtra(Intent.EXTRA_SUBJECT, email.getSubject())
                    .putExtra(Intent.EXTRA_TEXT, email.getText())));
        }
        if (destination instanceof Destination.NumberDestination) {
            // fromParts encodes the number as a tel: URI. ACTION_DIAL opens the dialler with it
            // filled in and does not place the call.
            return Observable.just(external(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", ((Destination.NumberDestination) destination).getNumber(), null))));
        }
        if (destination instanceof Destination.PlaceSearchDestination) {
            Destination.PlaceSearchDestination place = (Destination.PlaceSearchDestination) destination;
            // appendQueryParameter encodes the search text and the place ID into the maps search
            // URL.
            return Observable.just(external(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1").buildUpon()
                    .appendQueryParameter("query", place.getQuery())
                    .appendQueryParameter("query_place_id", place.getGooglePlaceId()).build())));
        }
        if (destination instanceof Destination.RoutingDestination) {
            // GAME_PLAYED leads to the game list, NUMBER_OF_STORES to favourite stores,
            // NEWS_OPENED to home, and any other target to the card screen.
            switch (((Destination.RoutingDestination) destination).getTarget()) {
                case GAME_PLAYED:
                    return Observable.just(new Destination.GameListDestination());
                case NUMBER_OF_STORES:
                    return Observable.just(new Destination.FavoriteStoresDestination());
                case NEWS_OPENED:
                    return Observable.just(new Destination.HomeDestination());
                default:
                    // Purchases count through a registered payment card.
                    return Observable.just(new Destination.CreditCardDestination(false, null, 2, null));
            }
        }
        // Only code destinations carrying a ScanOutcome are expanded. Other code destinations
        // reach the final line unchanged.
        if (destination instanceof Destination.CodeDestination && ((Destination.CodeDestination) destination).getData() instanceof QrGamePresenter.ScanOutcome) {
            // The scanner closes and the QR game's outcome shows.
            QrGamePresenter.ScanOutcome outcome = (QrGamePresenter.ScanOutcome) ((Destination.CodeDestination) destination).getData();
            StartQrGameResponse response = outcome.getResponse();
            // The code destination is emitted first, then the outcome. Locale.ROOT keeps
            // upper-casing independent of the device language. valueOf throws
            // IllegalArgumentException for a type with no WonType constant, and inside concatMap
            // that ends the state() stream with an error.
            return Observable.just(destination, new Destination.WonDestination(outcome.isWon(), WonType.valueOf(response.getWonType().toUpperCase(Locale.ROOT)),
                    response.getWonResultImage().getImage(), response.getLostResultImage().getImage()));
        }
        return Observable.just(destination);
    }

    private static Destination external(Intent intent) {
        return new ExternalDestination(intent);
    }

    /** Goes back to the first destination, e.g. after the language changed. */
    public void refresh() {
        // Sent through the sink, so it gets the same resolve path as any other destination.
        sink.navigate(new Destination.PrefsHomeDestination());
    }

    /** The app restarted itself after a language or country change, made on the profile page. */
    public void restart() {
        sink.navigate(new Destination.UserDestination(null, false, 2, null));
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void logout(LogoutPurpose purpose) {
        // A soft-deleted account has all stored preferences reset and sees the deleted-profile
        // screen. Every other purpose only blanks both tokens and returns to onboarding.
        if (purpose == LogoutPurpose.SOFT_DELETED) {
            PrefsManager.INSTANCE.reset();
            sink.navigate(new Destination.DeletedProfileDestination());
            return;
        }
        PrefsManager.INSTANCE.setAuthToken("");
        PrefsManager.INSTANCE.setRefreshToken("");
        sink.navigate(new Destination.OnboardingDestination());
    }

    /** A push notification names its link target in the extra "deeplink". */
    public void handleIntentExtras(Bundle extras) {
        // A missing extra gives null, and then nothing happens. The bundle itself must not be
        // null.
        String identifier = extras.getString("deeplink");
        if (identifier != null) {
            open(identifier);
        }
    }

    /** The link's last path segment (or its host) names the target, e.g. https://host/vouchers. */
    public void handleDeepLink(Uri uri) {
        open(uri.getLastPathSegment() != null ? uri.getLastPathSegment() : uri.getHost());
    }

    private void open(String identifier) {
        DeeplinkType type;
        try {
            // If fromIdentifier throws either of the caught exceptions, the link is logged and
            // ignored.
            type = DeeplinkType.Companion.fromIdentifier(identifier);
        } catch (IllegalArgumentException | NullPointerException e) {
            Timber.w(e, "Unknown link target %s", identifier);
            return;
        }
        if (type instanceof DeeplinkType.GameOverview) {
            sink.navigate(new Destination.GameListDestination());
        } else if (type instanceof DeeplinkType.Profile) {
            sink.navigate(new Destination.ProfileLinkDestination((DeeplinkType.Profile) type));
        } else if (type instanceof DeeplinkType.NewsOverview) {
            sink.navigate(new Destination.ControllerDestination(new NewsListFragment()));
        } else {
            sink.navigate(new Destination.ControllerDestination(new VoucherListView()));
        }
    }

    /** Hands an intent for another app to the Navigator. */
    private static final class ExternalDestination extends Destination {
        ExternalDestination(Intent intent) {
            // The IntentController rides in the controller slot with the standard style.
            super(new IntentController(intent), DestinationStyle.Standard.INSTANCE, false, false, false, false, null, false, null, 508, null);
        }
    }
}
