package app.welvinor;

import android.view.View;
import android.widget.TextView;

import dk.daldevia.normal.R;

import app.util.ViewUtils;

import app.ui.binding.WelviNorOverviewTopscorersBinding;

import zd.k_2;

public final class WelviNorHeaderItem extends c9.a_2 {
    private final WelviNorState welviNorState;

    public WelviNorHeaderItem(WelviNorState welviNorState) {
        k_2.f(welviNorState, "welviNorState");
        this.welviNorState = welviNorState;
    }

    public void bindItem(WelviNorOverviewTopscorersBinding viewHolder, int position) {
        k_2.f(viewHolder, "viewHolder");
        Number fontColor = this.welviNorState.getTextColor();
        if (fontColor != null) {
            int fontColorValue = fontColor.intValue();
            viewHolder.topscorersTitle.setTextColor(fontColorValue);
            viewHolder.welviNorOverviewTopscorersEmpty.setTextColor(fontColorValue);
        }
        TextView textView = viewHolder.welviNorOverviewTopscorersEmpty;
        k_2.e(textView, "welviNorOverviewTopscorersEmpty");
        ViewUtils.setVisible$default(textView, !this.welviNorState.getHasHighscorers(), false, 2, null);
    }

    @Override
    protected WelviNorOverviewTopscorersBinding B(View view) {
        k_2.f(view, "view");
        WelviNorOverviewTopscorersBinding bind = WelviNorOverviewTopscorersBinding.bind(view);
        k_2.e(bind, "bind(...)");
        return bind;
    }

    @Override
    public int k() {
        return R.layout.view_item_tap_game_header;
    }

    @Override
    public void y(z0.a_2 binding, int position) {
        bindItem((WelviNorOverviewTopscorersBinding) binding, position);
    }
}
