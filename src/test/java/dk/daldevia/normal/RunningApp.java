package dk.daldevia.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import app.network.ApiClient;
import app.network.RestService;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.SignupRequest;
import dk.daldevia.normal.model.UpdateUserRequest;
import dk.daldevia.normal.model.VerifyRequest;
import dk.daldevia.normal.model.VerifyResponse;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;
import retailserver.RetailServer;

/**
 * The app as a user runs it, for the tests: a fresh stand-in retail server for each test (the app's
 * REST base URL pointed at it), the launcher followed to MainActivity, and what a user does there
 * (tap a view, read what the screen shows). Destroys what it started and stops Koin afterwards.
 */
public final class RunningApp extends ExternalResource {
    private final List<ActivityController<?>> started = new ArrayList<>();
    private RetailServer server;
    private MainActivity main;

    @Override
    protected void before() throws Exception {
        server = RetailServer.start(0);
        System.setProperty("api.base.url", server.url());
        // The application was created before this rule ran: its client gets the server's URL now.
        ApiClient.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        GlobalContext.INSTANCE.stopKoin();
        System.clearProperty("api.base.url");
        server.stop();
    }

    public RetailServer server() {
        return server;
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Signs a user up and verifies it through the REST API, storing its tokens as the app does. */
    public void signIn(String phone) {
        signIn(phone, "dk");
    }

    /**
     * The same for a user of the given country (the server gives each country its own items). The
     * user has given a birthday, as at the end of sign-up (without one the app starts on the birthday page).
     */
    public void signIn(String phone, String country) {
        signInWithoutBirthday(phone, country);
        Calendar birthday = Calendar.getInstance();
        birthday.set(1990, Calendar.MAY, 1);
        ApiClient.INSTANCE.getRestService().updateUser(PrefsManager.INSTANCE.getAuthToken(),
                new UpdateUserRequest(null, birthday.getTime(), null, null, null, null, null)).blockingFirst();
    }

    /** A signed-in user who has given no birthday (one who left sign-up early, or the birthday page). */
    public void signInWithoutBirthday(String phone, String country) {
        RestService rest = ApiClient.INSTANCE.getRestService();
        rest.signup(new SignupRequest(phone, "iv", "key")).blockingFirst();
        VerifyResponse verified = rest.verifyUser(new VerifyRequest(phone, server.lastCode(phone), country)).blockingFirst();
        PrefsManager.INSTANCE.setAuthToken("Bearer " + verified.getToken());
        PrefsManager.INSTANCE.setRefreshToken(verified.getRefreshToken());
        PrefsManager.INSTANCE.setSelvaniaId(verified.getSelvaniaUserId());
        PrefsManager.INSTANCE.setFirstTime(false);
    }

    /** Starts the launcher activity and follows it to MainActivity; returns the top screen. */
    public Controller start() {
        Activity splash = launch(SplashActivity.class, null);
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = launch(MainActivity.class, next);
        waitFor(router()::hasRootController);
        return top();
    }

    /** Starts MainActivity itself with the given intent (a link, a restart) and makes it the one tapped. */
    public Controller startMain(Intent intent) {
        main = launch(MainActivity.class, intent);
        waitFor(router()::hasRootController);
        return top();
    }

    /** Recreates MainActivity as a rotation does; the new one is the one tapped. */
    public void recreate() {
        for (ActivityController<?> controller : started) {
            if (controller.get() == main) {
                main = (MainActivity) controller.recreate().get();
            }
        }
        waitFor(router()::hasRootController);
    }

    public MainActivity activity() {
        return main;
    }

    public Router router() {
        return Conductor.attachRouter(main, main.findViewById(R.id.container), null);
    }

    /** The screen on top of MainActivity's router once the app has settled. */
    public Controller top() {
        idle();
        Router router = router();
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    /** Waits, running the main looper, until the screen on top is of the given type. */
    @SuppressWarnings("unchecked")
    public <T extends Controller> T waitForScreen(Class<T> type) {
        waitFor(() -> type.isInstance(top()));
        Controller top = top();
        assertEquals(type, top.getClass());
        return (T) top;
    }

    /**
     * Runs the main looper until the condition holds or ten seconds have passed. The looper's clock
     * moves on with the time waited, so frames (layout passes, a list's rows) come as they would.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with the given id in the activity's window, after waiting for it to show. */
    public void tap(int id) {
        View root = main.getWindow().getDecorView();
        waitFor(() -> root.findViewById(id) != null && root.findViewById(id).isShown());
        View view = root.findViewById(id);
        assertNotNull("no view " + main.getResources().getResourceEntryName(id), view);
        tap(view);
    }

    /** Taps the first shown view whose text is the given one (a text in a row: the row takes the tap). */
    public void tap(String text) {
        waitFor(() -> find(main.getWindow().getDecorView(), text) != null);
        View view = find(main.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        tap(view);
    }

    /**
     * Taps the view as a finger does: scrolls it on screen as far as its scrolling parents let it, then
     * touches its window at the view's centre, down and up. Fails when that touch clicks no view, or one
     * that is neither the view nor a parent of it (the view is 0x0, off the screen or covered).
     */
    public static void tap(View view) {
        String name = describe(view);
        waitFor(() -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && !view.isLayoutRequested());
        assertTrue(name + " is not shown with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        waitFor(() -> !view.getRootView().isLayoutRequested());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        List<View> clicked = new ArrayList<>();
        View.OnClickListener record = clicked::add;
        ShadowView.addGlobalPerformClickListener(record);
        // a list's row takes a tap as the list's item click, not as a click of its own
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = row.getParent() instanceof AdapterView ? (AdapterView<?>) row.getParent() : null;
        AdapterView.OnItemClickListener onItem = list == null ? null : list.getOnItemClickListener();
        if (onItem != null) {
            list.setOnItemClickListener((parent, item, position, id) -> {
                clicked.add(item);
                onItem.onItemClick(parent, item, position, id);
            });
        }
        try {
            View window = view.getRootView();
            long down = SystemClock.uptimeMillis();
            MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
            MotionEvent lift = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
            window.dispatchTouchEvent(press);
            window.dispatchTouchEvent(lift);
            press.recycle();
            lift.recycle();
            idle();
            // a list's row clicks when its pressed state has shown
            waitFor(() -> !clicked.isEmpty());
        } finally {
            ShadowView.removeGlobalPerformClickListener(record);
            if (onItem != null) {
                list.setOnItemClickListener(onItem);
            }
        }
        assertFalse("a touch on " + name + " clicked nothing", clicked.isEmpty());
        View hit = clicked.get(0);
        assertTrue("a touch on " + name + " clicked " + describe(hit) + " instead", contains(hit, view));
    }

    private static boolean contains(View parent, View view) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (at == parent) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View view) {
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView) {
            name += " \"" + ((TextView) view).getText() + "\"";
        }
        return name;
    }

    /**
     * Fails unless each text that the screen on top shows can be read: it has a size, lies across the
     * screen's width, and no other shown text overlaps it.
     */
    public void assertReadable() {
        idle();
        ViewGroup container = main.findViewById(R.id.container);
        assertReadable(container.getChildAt(container.getChildCount() - 1));
    }

    /**
     * The same for what the given view shows over the views drawn before it (a screen over home keeps
     * home's view under it): those, and views wholly beside the screen (a pager's neighbour pages), are
     * left out, as the user doesn't see them.
     */
    public void assertReadable(View cover) {
        idle();
        List<View> hidden = new ArrayList<>();
        for (View at = cover; at.getParent() instanceof ViewGroup; at = (View) at.getParent()) {
            ViewGroup parent = (ViewGroup) at.getParent();
            for (int i = 0; i < parent.indexOfChild(at); i++) {
                hide(parent.getChildAt(i), hidden);
            }
        }
        View root = main.getWindow().getDecorView();
        hideBeside(cover, root.getWidth(), hidden);
        try {
            List<TextView> texts = new ArrayList<>();
            collectTexts(root, texts);
            List<Rect> places = new ArrayList<>();
            for (TextView text : texts) {
                int[] at = new int[2];
                text.getLocationOnScreen(at);
                Rect place = new Rect(at[0], at[1], at[0] + text.getWidth(), at[1] + text.getHeight());
                assertTrue(describe(text) + " has no size", !place.isEmpty());
                assertTrue(describe(text) + " runs off the screen's side", place.left >= 0 && place.right <= root.getWidth());
                for (int i = 0; i < places.size(); i++) {
                    assertFalse(describe(text) + " lies over " + describe(texts.get(i)), Rect.intersects(place, places.get(i)));
                }
                places.add(place);
            }
        } finally {
            for (View view : hidden) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    private static void hideBeside(View view, int width, List<View> hidden) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view.getWidth() > 0 && (at[0] >= width || at[0] + view.getWidth() <= 0)) {
            hide(view, hidden);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hideBeside(((ViewGroup) view).getChildAt(i), width, hidden);
            }
        }
    }

    private static void hide(View view, List<View> hidden) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
            hidden.add(view);
        }
    }

    private static void collectTexts(View view, List<TextView> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Whether a shown view of the activity's window has the given text. */
    public boolean shows(String text) {
        return find(main.getWindow().getDecorView(), text) != null;
    }

    /** Waits for the given text to show and says whether it did. */
    public boolean showsSoon(String text) {
        waitFor(() -> shows(text));
        return shows(text);
    }

    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
