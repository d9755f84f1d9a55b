package app.welvinor;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.daldevia.normal.R;

import app.util.ViewUtils;

import app.ui.binding.WelviNorOverviewTopscorerBinding;

import zd.k_2;

public final class WelviNorHighscoreItem extends c9.a_2 {
    private final HighscoreState highscore;
    private final WelviNorState welviNorState;

    public WelviNorHighscoreItem(WelviNorState welviNorState, HighscoreState highscore) {
        k_2.f(welviNorState, "welviNorState");
        k_2.f(highscore, "highscore");
        this.welviNorState = welviNorState;
        this.highscore = highscore;
    }

    public void bindItem(WelviNorOverviewTopscorerBinding viewHolder, int position) {
        k_2.f(viewHolder, "viewHolder");
        ConstraintLayout root = viewHolder.getRoot();
        k_2.e(root, "getRoot(...)");
        ViewUtils.setVisible(root, this.highscore.getShowHighscore(), true);
        Number fontColor = this.welviNorState.getTextColor();
        if (fontColor != null) {
            int fontColorValue = fontColor.intValue();
            viewHolder.topscorerName.setTextColor(fontColorValue);
            viewHolder.topscorerPoints.setTextColor(fontColorValue);
        }
        viewHolder.topscorerName.setText(this.highscore.getName());
        viewHolder.topscorerPoints.setText(viewHolder.getRoot().getContext().getString(R.string.tap_game_overview_highscore, this.highscore.getScore()));
    }

    @Override
    protected WelviNorOverviewTopscorerBinding B(View view) {
        k_2.f(view, "view");
        WelviNorOverviewTopscorerBinding bind = WelviNorOverviewTopscorerBinding.bind(view);
        k_2.e(bind, "bind(...)");
        return bind;
    }

    @Override
    public int k() {
        return R.layout.view_item_tap_game_overview;
    }

    @Override
    public void y(z0.a_2 binding, int position) {
        bindItem((WelviNorOverviewTopscorerBinding) binding, position);
    }
}
