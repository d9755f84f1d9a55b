/*
 * Balloon colours deserialized from lowercase JSON names, each holding three Android resource ids:
 * a raw resource for the active balloon, one for the inactive balloon, and a drawable for the win
 * dialog.
 */
package dk.daldevia.normal.model;

import dk.daldevia.normal.R;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BalloonColor {
    /**
     * Each of the four coloured balloons uses the same grey raw resource for its inactive state.
     */
    @SerializedName("yellow") YELLOW(R.raw.yellow_ballon, R.raw.grey_ballon, R.drawable.ic_yellow_ballon),
    @SerializedName("beige") BEIGE(R.raw.beige_ballon, R.raw.grey_ballon, R.drawable.ic_beige_ballon),
    @SerializedName("pink") PINK(R.raw.pink_ballon, R.raw.grey_ballon, R.drawable.ic_pink_ballon),
    @SerializedName("turquoise") TURQUOISE(R.raw.turquoise_ballon, R.raw.grey_ballon, R.drawable.ic_turquoise_ballon),
    /**
     * GREY uses its locked raw resource for both states and takes the beige drawable for its win
     * dialog, so it has no drawable of its own.
     */
    @SerializedName("grey") GREY(R.raw.locked_grey_ballon, R.raw.locked_grey_ballon, R.drawable.ic_beige_ballon);

    private static final EnumEntries<BalloonColor> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int activeBalloonColor;
    private final int inactiveBalloonColor;
    private final int wonDialogColor;

    /**
     * The ids are stored as given; no check ties them to a resource type.
     */
    BalloonColor(int activeBalloonColor, int inactiveBalloonColor, int wonDialogColor) {
        this.activeBalloonColor = activeBalloonColor;
        this.inactiveBalloonColor = inactiveBalloonColor;
        this.wonDialogColor = wonDialogColor;
    }

    public static EnumEntries<BalloonColor> getEntries() {
        return $ENTRIES;
    }

    public final int getActiveBalloonColor() {
        return this.activeBalloonColor;
    }

    public final int getInactiveBalloonColor() {
        return this.inactiveBalloonColor;
    }

    public final int getWonDialogColor() {
        return this.wonDialogColor;
    }
}
