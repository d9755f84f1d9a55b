/*
 * Renders one achievement as a row in a Groupie list, showing the icon and text from an
 * AchievementViewData and striking the text through when the achievement is not active. Groupie
 * takes the layout from getLayout, wraps the inflated view through initializeViewBinding, then
 * calls bind, which forwards to bindAchievement.
 */
package app.trophy;

import android.view.View;
import android.widget.TextView;

import ui.ViewUtilsKt;

import dk.daldevia.normal.R;

import app.ui.binding.TrophySelectedItemBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

public final class AchievementItem extends BindableItem<TrophySelectedItemBinding> {
    private final AchievementViewData achievementViewData;

    public AchievementItem(AchievementViewData achievementViewData) {
        Intrinsics.checkNotNullParameter(achievementViewData, "achievementViewData");
        this.achievementViewData = achievementViewData;
    }

    /**
     * position is not used, so a row looks the same wherever it sits. setStrikeThrough gets the
     * inverse of isActive: an inactive achievement gets true, an active one false.
     */
    public void bindAchievement(TrophySelectedItemBinding viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.itemImage.setImageResource(achievementViewData.getIconRes());
        viewHolder.itemText.setText(achievementViewData.getText());
        TextView textView = viewHolder.itemText;
        Intrinsics.checkNotNullExpressionValue(textView, "trophySelectedItemText");
        ViewUtilsKt.setStrikeThrough(textView, !achievementViewData.isActive());
    }

    @Override
    protected TrophySelectedItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TrophySelectedItemBinding bind = TrophySelectedItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        return bind;
    }

    @Override
    public int getLayout() {
        return R.layout.item_trophy_selected_achievement;
    }

    @Override
    public void bind(TrophySelectedItemBinding binding, int position) {
        bindAchievement(binding, position);
    }
}
