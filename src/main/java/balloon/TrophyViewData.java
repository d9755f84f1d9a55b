package balloon;

import dk.daldevia.normal.model.BalloonColor;
import dk.daldevia.normal.model.TrophyResponse;

/**
 * One balloon of the home screen: its trophy's title, its colour's animation (the inactive one for
 * a trophy not yet active), its tab icon and how far the trophy has come (0 to 1).
 */
public final class TrophyViewData {
    private final String title;
    private final int animation;
    private final int tabIcon;
    private final float progress;
    private final boolean active;

    public TrophyViewData(TrophyResponse trophyResponse) {
        BalloonColor color = trophyResponse.getBallonColor();
        this.title = trophyResponse.getTitle();
        this.active = trophyResponse.getActive();
        this.animation = active ? color.getActiveBalloonColor() : color.getInactiveBalloonColor();
        this.tabIcon = trophyResponse.getTabIcon().getActiveIcon();
        this.progress = (float) trophyResponse.getCurrentProgress();
    }

    public String getTitle() {
        return title;
    }

    public int getAnimation() {
        return animation;
    }

    public int getTabIcon() {
        return tabIcon;
    }

    public float getProgress() {
        return progress;
    }

    public boolean isActive() {
        return active;
    }
}
