/*
 * Holds the display values for one achievement row: its text, its active flag and an icon drawable
 * chosen from that flag. The Achievement-based constructor derives all three and delegates to the
 * field constructor, so both paths fill the same three final fields.
 */
package app.trophy;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.Achievement;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AchievementViewData {
    private final String text;
    private final boolean active;
    private final int iconRes;

    public AchievementViewData(Achievement achievement) {
        // checkAchievement is the first argument evaluated, so a null achievement fails its null
        // check before getText or getActive is called on it.
        this(checkAchievement(achievement).getText(), achievement.getActive(), iconRes(achievement.getActive()));
    }

    private static Achievement checkAchievement(Achievement achievement) {
        Intrinsics.checkNotNullParameter(achievement, "achievements");
        return achievement;
    }

    public AchievementViewData(String text, boolean active, int iconRes) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.active = active;
        this.iconRes = iconRes;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    /**
     * Active maps to the checkmark drawable and inactive to the circle drawable; the trailing
     * throw is never reached.
     */
    private static int iconRes(boolean active) {
        if (active) {
            return R.drawable.ic_checkmark_trophy_selected;
        }
        if (!active) {
            return R.drawable.ic_circel_trophy_selected;
        }
        // Unreachable: both boolean cases are handled above.
        throw new NoWhenBranchMatchedException();
    }
}
