/*
 * Groupie list item for the bottom of the overview. It shows either the player's own score line or
 * an empty message, plus the game description and the start button, and calls back when the start
 * button is tapped. Colors come from WelviNorState and are applied only when set. Groupie creates
 * the binding through initializeViewBinding and then calls bind, which forwards to bindItem.
 */
package app.welvinor;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.functions.Function0;
import android.widget.TextView;

import dk.daldevia.normal.R;

import app.util.ViewUtils;

import app.ui.binding.WelviNorFooterBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WelviNorFooterItem extends BindableItem {
    /**
     * Callback given to the constructor and run on each tap of the start button.
     */
    private final Function0 startClicked;
    private final WelviNorState welviNorState;

    public WelviNorFooterItem(WelviNorState welviNorState, Function0 startClicked) {
        Intrinsics.checkNotNullParameter(welviNorState, "welviNorState");
        Intrinsics.checkNotNullParameter(startClicked, "startClicked");
        this.welviNorState = welviNorState;
        this.startClicked = startClicked;
    }

    /**
     * Runs the stored callback; the listener set in bindItem routes every tap here.
     */
    private static final void onStartClick(WelviNorFooterItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "");
        item.startClicked.invoke();
    }

    public void bindItem(WelviNorFooterBinding viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Number startGameBackgroundColor = this.welviNorState.getStartGameButtonColor();
        // A null color leaves the view as it currently is, so only colors the state provides are
        // applied. The same holds for all three colors below.
        if (startGameBackgroundColor != null) {
            int startGameBackgroundColorValue = startGameBackgroundColor.intValue();
            TextView textView = viewHolder.welviNorOverviewStartGame;
            Intrinsics.checkNotNullExpressionValue(textView, "welviNorOverviewStartGame");
            ViewUtils.setTint$default(textView, startGameBackgroundColorValue, null, 2, null);
        }
        Number startGameFontColor = this.welviNorState.getStartGameButtonTextColor();
        if (startGameFontColor != null) {
            int startGameFontColorValue = startGameFontColor.intValue();
            viewHolder.welviNorOverviewStartGame.setTextColor(startGameFontColorValue);
        }
        Number fontColor = this.welviNorState.getTextColor();
        if (fontColor != null) {
            int fontColorValue = fontColor.intValue();
            viewHolder.welviNorOverviewDescription.setTextColor(fontColorValue);
        }
        viewHolder.welviNorOverviewHighscoreName.setText(this.welviNorState.getMyPlayer().getName());
        // The personal score text is the formatted string from MyPlayerState inserted into a
        // string resource.
        viewHolder.welviNorOverviewHighscorePoints.setText(viewHolder.getRoot().getContext().getString(R.string.tap_game_overview_personal_score, this.welviNorState.getMyPlayer().getScore()));
        // String.valueOf writes a null level or rank as the text "null" in this formatted line.
        viewHolder.welviNorOverviewHighscoreLevel.setText(viewHolder.getRoot().getContext().getString(R.string.tap_game_overview_level, String.valueOf(this.welviNorState.getMyPlayer().getLevel()), String.valueOf(this.welviNorState.getMyPlayer().getRank())));
        viewHolder.welviNorOverviewDescription.setText(this.welviNorState.getGameDescription());
        TextView highscoreEmpty = viewHolder.welviNorOverviewHighscoreEmpty;
        Intrinsics.checkNotNullExpressionValue(highscoreEmpty, "welviNorOverviewHighscoreEmpty");
        // The empty message shows only when the player has not played, and the name, points and
        // level lines show only when they have. Exactly one of the two sets is visible at a time.
        ViewUtils.setVisible(highscoreEmpty, !this.welviNorState.getHasPlayed(), true);
        TextView highscoreName = viewHolder.welviNorOverviewHighscoreName;
        Intrinsics.checkNotNullExpressionValue(highscoreName, "welviNorOverviewHighscoreName");
        ViewUtils.setVisible(highscoreName, this.welviNorState.getHasPlayed(), true);
        TextView highscorePoints = viewHolder.welviNorOverviewHighscorePoints;
        Intrinsics.checkNotNullExpressionValue(highscorePoints, "welviNorOverviewHighscorePoints");
        ViewUtils.setVisible(highscorePoints, this.welviNorState.getHasPlayed(), true);
        TextView highscoreLevel = viewHolder.welviNorOverviewHighscoreLevel;
        Intrinsics.checkNotNullExpressionValue(highscoreLevel, "welviNorOverviewHighscoreLevel");
        ViewUtils.setVisible(highscoreLevel, this.welviNorState.getHasPlayed(), true);
        // A new listener replaces the previous one on every bind, so a reused view always calls
        // this item's callback.
        viewHolder.welviNorOverviewStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WelviNorFooterItem.onStartClick(WelviNorFooterItem.this, view);
            }
        });
    }

    @Override
    protected WelviNorFooterBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        WelviNorFooterBinding bind = WelviNorFooterBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        return bind;
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_tap_game_footer;
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        // Groupie passes the binding made by initializeViewBinding, so the cast matches that type.
        bindItem((WelviNorFooterBinding) binding, position);
    }
}
