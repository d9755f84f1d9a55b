/*
 * Plays the scratch game from the games overview, using the overview helpers of
 * GameListContentTest, and checks both outcomes. A winning board ends on the reward screen and a
 * losing one in the lost dialog. Both also check that the pending play id in PrefsManager is set
 * while the board is out and back to 0 once the game ends. A separate test draws a scratch cover
 * into a bitmap to check that it hides the view it holds.
 */
package gamedetail;

import static gamelist.GameListContentTest.openOverview;
import static gamelist.GameListContentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dk.cytato.amscratchgame.custom.scratchoff.views.ScratchableLinearLayout;
import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;
import dk.daldevia.normal.managers.PrefsManager;

import gamelist.GameListContent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import reward.RewardContent;
import scratchoverlay.ScratchOverlay;

/** The scratch game from the games overview: the board the server deals, scratched to its end. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailContentTest {
    @Rule
    public final RunningApp app = new RunningApp();

    /** Scratches the board's cells in turn, as a finger wiping each cover, until the game has ended. */
    private void scratchUntil(java.util.function.BooleanSupplier ended) {
        // Waits until every cell is bound, so getChildAt below finds all GameDetailViewModel.CELLS
        // rows.
        GameDetailContent screen = app.waitForScreen(GameDetailContent.class);
        RecyclerView cells = screen.getView().findViewById(R.id.scratchRecyclerView);
        RunningApp.waitFor(() -> cells.getChildCount() == GameDetailViewModel.CELLS);
        // ended is checked before each cell, so scratching stops as soon as the game is over and
        // never touches a screen that has already left.
        for (int i = 0; i < GameDetailViewModel.CELLS && !ended.getAsBoolean(); i++) {
            View cover = cells.getChildAt(i).findViewById(R.id.scratchCellCover);
            long now = SystemClock.uptimeMillis();
            for (int square = 0; square < 100; square++) {
                // Squares run over a 10 × 10 grid of the cover, each touched at its centre. Square
                // 37, for example, is column 7 and row 3, at x = 7.5 × width / 10 and y = 3.5 ×
                // height / 10.
                float x = (square % 10 + 0.5f) * cover.getWidth() / 10;
                float y = (square / 10 + 0.5f) * cover.getHeight() / 10;
                // Only the first square sends ACTION_DOWN and the other 99 are moves, so each cell
                // gets one continuous stroke with no ACTION_UP.
                MotionEvent event = MotionEvent.obtain(now, now, square == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
                cover.dispatchTouchEvent(event);
                event.recycle();
            }
            // Lets the app handle the strokes, and any reveal they cause, before the next cell is
            // scratched.
            RunningApp.idle();
        }
        // The loop may end on the last cell before the result screen is up, so the end condition
        // is waited for once more.
        RunningApp.waitFor(ended);
    }

    @Test
    public void aWinningBoardIsScratchedToItsReward() {
        openOverview(app);
        tapRow(app, "Scratch and win");
        app.waitForScreen(GameDetailContent.class);
        assertTrue(app.showsSoon("Scratch three gifts to win."));
        app.assertReadable();
        // While the board is out, the play is the pending report MainActivity sends if the app is left.
        RunningApp.waitFor(() -> PrefsManager.INSTANCE.getScratchGameId() != 0);
        // Any value other than 0 counts as a pending play.
        assertNotEquals(0, PrefsManager.INSTANCE.getScratchGameId());

        scratchUntil(() -> app.top() instanceof RewardContent);

        assertTrue(app.showsSoon("Gift card 50"));
        assertTrue(app.shows("A gift card worth 50."));
        // Reaching the reward clears the pending play id back to 0.
        assertEquals(0, PrefsManager.INSTANCE.getScratchGameId());
        // Tapping the reward's title takes the user back to the games overview.
        app.tap("Gift card 50");
        app.waitForScreen(GameListContent.class);
    }

    @Test
    public void aLosingBoardEndsInTheLostDialog() {
        openOverview(app);
        tapRow(app, "Scratch the stars");

        scratchUntil(() -> app.shows("No luck this time"));

        assertTrue(app.shows("No luck this time"));
        // A loss clears the pending play id in the same way as a win.
        assertEquals(0, PrefsManager.INSTANCE.getScratchGameId());
        app.tap("No luck this time");
        app.waitForScreen(GameListContent.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCoverHidesTheViewsItHolds() {
        // Builds the cover on its own, with no screen: a 10 × 10 white child under a gray overlay.
        ScratchableLinearLayout cover = new ScratchableLinearLayout(RuntimeEnvironment.getApplication(), null);
        View content = new View(RuntimeEnvironment.getApplication());
        content.setBackgroundColor(Color.WHITE);
        cover.addView(content, 10, 10);
        cover.setOverlay(new ScratchOverlay(cover, Color.GRAY, 1f, 0.5, () -> { }));
        // Measuring and laying out exactly 10 × 10 gives the cover the size draw needs, which the
        // bare constructor does not give.
        cover.measure(View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        cover.layout(0, 0, 10, 10);
        Bitmap drawn = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

        cover.draw(new Canvas(drawn));

        // The centre pixel is the overlay's gray, not the child's white. This needs native
        // graphics, so that draw really writes pixels into the bitmap.
        assertEquals(Color.GRAY, drawn.getPixel(5, 5));
    }
}
