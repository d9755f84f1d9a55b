/*
 * Drives favourite stores, the store search and the store detail through RunningApp for a
 * signed-in user, entered from home by the profile's favourite-stores row. The favourites the
 * server holds are read back through the REST client with the stored token, which lets each step
 * wait until the server has taken a change. Rows are found by the store names the server returns,
 * and settle runs the main looper two seconds on so that transitions end before a screen is
 * awaited. Tests check adding and removing favourites, the detail's hours and its dial, mail and
 * map intents, an empty search and a failed toggle.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.network.ApiClient;
import app.network.RestService;
import app.store.overview.FavoriteStoresContent;
import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.AddFavoriteStoreRequest;
import dk.daldevia.normal.model.RoutingTarget;
import dk.daldevia.normal.model.StoresResponse;
import java.time.Duration;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import placesearch.PlaceSearchContent;
import storedetail.StoreDetailContent;

/** Favourite stores, the store search and a store's detail, entered the way the profile's row enters them. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private static final String PHONE = "+4512121212";
    /**
     * Store names as the server lists them; rows are found by this text.
     */
    private static final String COPENHAGEN = "Retail Copenhagen Centre";
    private static final String AARHUS = "Retail Aarhus Harbour";

    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void userFindsAddsAndRemovesFavouriteStores() {
        app.signIn(PHONE);
        openFavourites();
        assertTrue(app.showsSoon(text(R.string.stores_overview_empty_title)));
        app.assertReadable();

        app.tap(R.id.searchHeaderContainer);
        settle();
        app.waitForScreen(PlaceSearchContent.class);
        // "retail" matches both stores, so both rows appear.
        type("retail");
        assertTrue(app.showsSoon(AARHUS));
        app.assertReadable();
        // tapRow waits until the server lists each store, so the second tap starts only after the
        // first is stored.
        tapRow(COPENHAGEN);
        tapRow(AARHUS);
        RunningApp.waitFor(() -> favourites().size() == 2);

        app.tap(R.id.storeSearchBack);
        settle();
        app.waitForScreen(FavoriteStoresContent.class);
        assertTrue(app.showsSoon(AARHUS));
        assertFalse(app.shows(text(R.string.stores_overview_empty_title)));
        app.assertReadable();
        // Tapping Aarhus's heart removes it, leaving Copenhagen, whose id is "101".
        RunningApp.tap(row(AARHUS).findViewById(R.id.overviewStoreFavorite));
        RunningApp.waitFor(() -> favourites().size() == 1);
        assertEquals("101", favourites().get(0).getId());
        assertTrue(app.shows(COPENHAGEN));
        assertTrue(app.shows("Monday 09:00–20:00"));
    }

    @Test
    public void storeDetailShowsOpeningHoursAndStartsDialMailAndMap() {
        app.signIn(PHONE);
        // Added through the API so the overview opens with a Copenhagen row.
        rest().addFavoriteStore(token(), new AddFavoriteStoreRequest("101")).blockingFirst();
        openFavourites();
        RunningApp.tap(row(COPENHAGEN));
        settle();
        app.waitForScreen(StoreDetailContent.class);
        assertTrue(app.showsSoon("1620 Copenhagen"));
        assertTrue(app.showsSoon("Monday 09:00–20:00"));
        app.assertReadable();
        ((RecyclerView) app.activity().findViewById(R.id.storeRecyclerView)).scrollToPosition(6);
        assertTrue(app.showsSoon("Sunday closed"));

        app.tap("+4533000101");
        // The tap starts a dial intent whose tel data carries the number as its scheme-specific
        // part.
        Intent dial = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+4533000101", dial.getData().getSchemeSpecificPart());

        app.tap("copenhagen@retail.example");
        Intent mail = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("copenhagen@retail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        app.tap("Vesterbrogade 1");
        Intent map = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map query joins the street and the postal line with ", " and adds the place id as
        // its own parameter.
        assertEquals("Vesterbrogade 1, 1620 Copenhagen", map.getData().getQueryParameter("query"));
        assertEquals("ChIJretail101cph", map.getData().getQueryParameter("query_place_id"));

        app.tap(R.id.storeInfoClose);
        settle();
        app.waitForScreen(FavoriteStoresContent.class);
    }

    @Test
    public void emptyQueryListsNothingAndAsksNothing() {
        app.signIn(PHONE);
        openFavourites();
        app.tap(R.id.searchHeaderContainer);
        settle();
        app.waitForScreen(PlaceSearchContent.class);
        type("aarhus");
        assertTrue(app.showsSoon(AARHUS));
        // Counts the store searches so far; an empty query must send no more.
        int searches = app.server().requestCount("GET api/v1/stores");

        type("");
        RunningApp.waitFor(() -> !app.shows(AARHUS));
        assertFalse(app.shows(AARHUS));
        assertEquals(searches, app.server().requestCount("GET api/v1/stores"));
    }

    @Test
    public void failedToggleShowsTheErrorAndKeepsTheHeart() {
        app.signIn(PHONE);
        rest().addFavoriteStore(token(), new AddFavoriteStoreRequest("101")).blockingFirst();
        openFavourites();
        assertTrue(app.showsSoon(COPENHAGEN));
        // Removed elsewhere meanwhile: the server answers the removal with 404.
        rest().removeFavoriteStore(token(), "101").blockingFirst();

        // The removal fails with 404, so the error shows and the heart stays filled as before the
        // tap.
        RunningApp.tap(row(COPENHAGEN).findViewById(R.id.overviewStoreFavorite));
        assertTrue(app.showsSoon(text(R.string.store_favorite_error)));
        settle();
        ImageView heart = row(COPENHAGEN).findViewById(R.id.overviewStoreFavorite);
        // getCreatedFromResId tells which drawable resource the heart shows.
        assertEquals(R.drawable.ic_heart_filled, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void numberOfStoresTrophyLeadsToTheFavourites() {
        app.signIn(PHONE);
        app.start();
        // The number-of-stores routing target must lead to the favourites screen.
        NavigationSink.INSTANCE.navigate(new Destination.RoutingDestination(RoutingTarget.NUMBER_OF_STORES));
        settle();
        app.waitForScreen(FavoriteStoresContent.class);
    }

    /** From home: the profile, then its favourite-stores row. */
    private void openFavourites() {
        app.start();
        app.tap(R.id.homeProfileButton);
        app.tap(R.id.profileFavoriteStore);
        settle();
        app.waitForScreen(FavoriteStoresContent.class);
    }

    private void type(String query) {
        EditText input = app.activity().findViewById(R.id.storeSearchInput);
        input.setText(query);
        // Idling lets the text change reach the search before the caller checks the list.
        RunningApp.idle();
    }

    private View row(String name) {
        assertTrue(app.showsSoon(name));
        // find returns the view with the name's text; its parent is the whole row, which is tapped
        // or searched for its heart.
        return (View) RunningApp.find(app.activity().getWindow().getDecorView(), name).getParent();
    }

    private void tapRow(String name) {
        RunningApp.tap(row(name));
        // The row is taken as added only once the server lists a store of that name.
        RunningApp.waitFor(() -> favourites().stream().anyMatch(s -> s.getName().equals(name)));
    }

    /** Lets transitions and change handlers run to their end. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private String text(int id) {
        return app.activity().getString(id);
    }

    private List<StoresResponse> favourites() {
        // Reads the server's current list with the stored token, blocking until it answers.
        return rest().getFavoriteStores(token()).blockingFirst();
    }

    private static RestService rest() {
        return ApiClient.INSTANCE.getRestService();
    }

    private static String token() {
        return PrefsManager.INSTANCE.getAuthToken();
    }
}
