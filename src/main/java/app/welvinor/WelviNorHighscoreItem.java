/*
 * Groupie list item for one top scorer row, pairing the overview colors from WelviNorState with
 * one HighscoreState. The state's showHighscore flag shows or hides the whole row. The name and
 * formatted score are written on every bind.
 */
package app.welvinor;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.daldevia.normal.R;

import app.util.ViewUtils;

import app.ui.binding.WelviNorOverviewTopscorerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WelviNorHighscoreItem extends BindableItem {
    private final HighscoreState highscore;
    private final WelviNorState welviNorState;

    public WelviNorHighscoreItem(WelviNorState welviNorState, HighscoreState highscore) {
        Intrinsics.checkNotNullParameter(welviNorState, "welviNorState");
        Intrinsics.checkNotNullParameter(highscore, "highscore");
        this.welviNorState = welviNorState;
        this.highscore = highscore;
    }

    public void bindItem(WelviNorOverviewTopscorerBinding viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ConstraintLayout root = viewHolder.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Rows built from a Highscore model always have showHighscore true, but a state made with
        // other values can hide the row here.
        ViewUtils.setVisible(root, this.highscore.getShowHighscore(), true);
        Number fontColor = this.welviNorState.getTextColor();
        // Both texts keep their current color when the state has none.
        if (fontColor != null) {
            int fontColorValue = fontColor.intValue();
            viewHolder.topscorerName.setTextColor(fontColorValue);
            viewHolder.topscorerPoints.setTextColor(fontColorValue);
        }
        viewHolder.topscorerName.setText(this.highscore.getName());
        // The score is already a formatted string, inserted into the highscore string resource.
        viewHolder.topscorerPoints.setText(viewHolder.getRoot().getContext().getString(R.string.tap_game_overview_highscore, this.highscore.getScore()));
    }

    @Override
    protected WelviNorOverviewTopscorerBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        WelviNorOverviewTopscorerBinding bind = WelviNorOverviewTopscorerBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        return bind;
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_tap_game_overview;
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        // The cast matches the binding created by initializeViewBinding.
        bindItem((WelviNorOverviewTopscorerBinding) binding, position);
    }
}
