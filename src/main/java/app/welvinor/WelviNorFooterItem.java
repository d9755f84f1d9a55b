package app.welvinor;

import android.view.View;
import android.widget.TextView;

import dk.daldevia.normal.R;

import app.util.ViewUtils;

import app.ui.binding.WelviNorOverviewBinding;

import zd.k_2;

public final class WelviNorFooterItem extends c9.a_2 {
    private final yd.a_2 startClicked;
    private final WelviNorState welviNorState;

    public WelviNorFooterItem(WelviNorState welviNorState, yd.a_2 startClicked) {
        k_2.f(welviNorState, "welviNorState");
        k_2.f(startClicked, "startClicked");
        this.welviNorState = welviNorState;
        this.startClicked = startClicked;
    }

    private static final void bindItem$lambda$0(WelviNorFooterItem this$0, View view) {
        k_2.f(this$0, "");
        this$0.startClicked.invoke();
    }

    public void bindItem(WelviNorOverviewBinding viewHolder, int position) {
        k_2.f(viewHolder, "viewHolder");
        Number startGameBackgroundColor = this.welviNorState.getStartGameButtonColor();
        if (startGameBackgroundColor != null) {
            int startGameBackgroundColorValue = startGameBackgroundColor.intValue();
            TextView textView = viewHolder.welviNorOverviewStartGame;
            k_2.e(textView, "welviNorOverviewStartGame");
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
        viewHolder.welviNorOverviewHighscorePoints.setText(viewHolder.getRoot().getContext().getString(R.string.tap_game_overview_personal_score, this.welviNorState.getMyPlayer().getScore()));
        viewHolder.welviNorOverviewHighscoreLevel.setText(viewHolder.getRoot().getContext().getString(R.string.tap_game_overview_level, String.valueOf(this.welviNorState.getMyPlayer().getLevel()), String.valueOf(this.welviNorState.getMyPlayer().getRank())));
        viewHolder.welviNorOverviewDescription.setText(this.welviNorState.getGameDescription());
        TextView textView2 = viewHolder.welviNorOverviewHighscoreEmpty;
        k_2.e(textView2, "welviNorOverviewHighscoreEmpty");
        ViewUtils.setVisible(textView2, !this.welviNorState.getHasPlayed(), true);
        TextView textView3 = viewHolder.welviNorOverviewHighscoreName;
        k_2.e(textView3, "welviNorOverviewHighscoreName");
        ViewUtils.setVisible(textView3, this.welviNorState.getHasPlayed(), true);
        TextView textView4 = viewHolder.welviNorOverviewHighscorePoints;
        k_2.e(textView4, "welviNorOverviewHighscorePoints");
        ViewUtils.setVisible(textView4, this.welviNorState.getHasPlayed(), true);
        TextView textView5 = viewHolder.welviNorOverviewHighscoreLevel;
        k_2.e(textView5, "welviNorOverviewHighscoreLevel");
        ViewUtils.setVisible(textView5, this.welviNorState.getHasPlayed(), true);
        viewHolder.welviNorOverviewStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WelviNorFooterItem.bindItem$lambda$0(WelviNorFooterItem.this, view);
            }
        });
    }

    @Override
    protected WelviNorOverviewBinding B(View view) {
        k_2.f(view, "view");
        WelviNorOverviewBinding bind = WelviNorOverviewBinding.bind(view);
        k_2.e(bind, "bind(...)");
        return bind;
    }

    @Override
    public int k() {
        return R.layout.view_item_tap_game_footer;
    }

    @Override
    public void y(z0.a_2 binding, int position) {
        bindItem((WelviNorOverviewBinding) binding, position);
    }
}
