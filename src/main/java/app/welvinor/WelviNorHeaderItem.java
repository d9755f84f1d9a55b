/*
 * Groupie list item for the top scorers heading. It tints the title and the empty text with the
 * state's text color when one is set. It shows the empty text only when the state reports no
 * highscorers.
 */
package app.welvinor;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;
import android.widget.TextView;

import dk.daldevia.normal.R;

import app.util.ViewUtils;

import app.ui.binding.WelviNorOverviewTopscorersBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WelviNorHeaderItem extends BindableItem {
    /**
     * Read on every bind for the text color and the highscorer flag.
     */
    private final WelviNorState welviNorState;

    public WelviNorHeaderItem(WelviNorState welviNorState) {
        Intrinsics.checkNotNullParameter(welviNorState, "welviNorState");
        this.welviNorState = welviNorState;
    }

    public void bindItem(WelviNorOverviewTopscorersBinding viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Number fontColor = this.welviNorState.getTextColor();
        // Without a color, both views keep their current text color.
        if (fontColor != null) {
            int fontColorValue = fontColor.intValue();
            viewHolder.topscorersTitle.setTextColor(fontColorValue);
            viewHolder.topscorersEmptyText.setTextColor(fontColorValue);
        }
        TextView textView = viewHolder.topscorersEmptyText;
        Intrinsics.checkNotNullExpressionValue(textView, "welviNorOverviewTopscorersEmpty");
        // Visibility is the inverse of getHasHighscorers, so the empty message disappears once any
        // highscorer exists.
        ViewUtils.setVisible$default(textView, !this.welviNorState.getHasHighscorers(), false, 2, null);
    }

    @Override
    protected WelviNorOverviewTopscorersBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        WelviNorOverviewTopscorersBinding bind = WelviNorOverviewTopscorersBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        return bind;
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_tap_game_header;
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        // The binding comes from initializeViewBinding, so this cast matches it.
        bindItem((WelviNorOverviewTopscorersBinding) binding, position);
    }
}
