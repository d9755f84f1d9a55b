/*
 * Holds the display state for one game screen as an Android Parcelable, built either field by
 * field or from a WelviNorResponse plus an optional voucher value. The response constructor copies
 * images, texts and points, parses the three colors through ColorParser, pads the highscore list
 * to at least three rows, collects the non-null product images into listOfImages and derives the
 * hasHighscorers, hasPlayed and hasVoucher flags. writeToParcel and
 * WelviNorStateCreator.createFromParcel must handle the same fields in the same order, and equals,
 * hashCode and toString each cover all 22 fields.
 */
package app.welvinor;

import android.os.Parcel;
import android.os.Parcelable;

import dk.daldevia.normal.model.Highscore;
import dk.daldevia.normal.model.WelviNorResponse;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import util.ColorParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WelviNorState implements Parcelable {

    private String backgroundImage;
    private String bonusImage;
    private int bonusPoints;
    private String dangerImage;
    private String gameDescription;
    private List<HighscoreState> highscores;
    private int itemsPoints;
    private MyPlayerState myPlayer;
    /**
     * The five product images are not null-checked by the primary constructor, so any of them may
     * be null; equals, hashCode and the parcel code all handle that.
     */
    private String product1Image;
    private String product2Image;
    private String product3Image;
    private String product4Image;
    private String product5Image;
    /**
     * In the response constructor this is derived from product1Image to product5Image, so it only
     * matches them if it is rebuilt whenever they change.
     */
    private List<String> listOfImages;
    /**
     * The three color fields are nullable; a null is written to the parcel as a single 0 flag with
     * no value after it.
     */
    private Integer startGameButtonColor;
    private Integer startGameButtonTextColor;
    private String startGameText;
    private Integer textColor;
    private String unikMan;

    // Other state
    private boolean hasHighscorers;
    private boolean hasPlayed;
    private boolean hasVoucher;

    /**
     * Keeps the non-null arguments in their original order, so (a, null, c) gives [a, c] and an
     * empty or all-null argument list gives an empty list.
     */
    private List<String> nonNullStrings(String... arr) {
        final List<String> newList = new ArrayList<>();
        for (String string : arr) {
            if (string != null) {
                newList.add(string);
            }
        }
        return newList;
    }

    // Always yields at least three entries, padding missing places with empty highscores
    private List<HighscoreState> toHighscoreItems(List<? extends Highscore> apiHighscores) {
        final List<HighscoreState> items = new ArrayList<>();
        // With 1 API entry, count is 3: i = 1 maps entry 0, and for i = 2 and 3 getOrNull finds no
        // element and returns null, so two defaults are added; with 5 entries all 5 are mapped.
        final int count = apiHighscores.size() >= 3 ? apiHighscores.size() : 3;
        for (int i = 1; i <= count; i++) {
            final Highscore highscore = CollectionsKt.getOrNull(apiHighscores, i - 1);
            final HighscoreState uiHighscore;
            // A null element inside the API list is also replaced by a default entry, not only a
            // missing index.
            if (highscore != null) {
                uiHighscore = new HighscoreState(highscore); // Map values
            } else {
                uiHighscore = new HighscoreState(false, 0, null, 0, null, false, 63, null); // Default values
            }
            items.add(uiHighscore);
        }
        return items;
    }

    /**
     * Nine parameters are checked for null here and fail at once if null; the product images and
     * the three colors may be null.
     */
    public WelviNorState(String backgroundImage, String bonusImage, int bonusPoints, String dangerImage, String gameDescription, List highscores, int itemsPoints, MyPlayerState myPlayer, String product1Image, String product2Image, String product3Image, String product4Image, String product5Image, List listOfImages, Integer startGameButtonColor, Integer startGameButtonTextColor, String startGameText, Integer textColor, String unikMan, boolean hasHighscorers, boolean hasPlayed, boolean hasVoucher) {
        Intrinsics.checkNotNullParameter(backgroundImage, "backgroundImage");
        Intrinsics.checkNotNullParameter(bonusImage, "bonusImage");
        Intrinsics.checkNotNullParameter(dangerImage, "dangerImage");
        Intrinsics.checkNotNullParameter(gameDescription, "gameDescription");
        Intrinsics.checkNotNullParameter(highscores, "highscores");
        Intrinsics.checkNotNullParameter(myPlayer, "myPlayer");
        Intrinsics.checkNotNullParameter(listOfImages, "listOfImages");
        Intrinsics.checkNotNullParameter(startGameText, "startGameText");
        Intrinsics.checkNotNullParameter(unikMan, "unikMan");
        this.backgroundImage = backgroundImage;
        this.bonusImage = bonusImage;
        this.bonusPoints = bonusPoints;
        this.dangerImage = dangerImage;
        this.gameDescription = gameDescription;
        this.highscores = highscores;
        this.itemsPoints = itemsPoints;
        this.myPlayer = myPlayer;
        this.product1Image = product1Image;
        this.product2Image = product2Image;
        this.product3Image = product3Image;
        this.product4Image = product4Image;
        this.product5Image = product5Image;
        this.listOfImages = listOfImages;
        this.startGameButtonColor = startGameButtonColor;
        this.startGameButtonTextColor = startGameButtonTextColor;
        this.startGameText = startGameText;
        this.textColor = textColor;
        this.unikMan = unikMan;
        this.hasHighscorers = hasHighscorers;
        this.hasPlayed = hasPlayed;
        this.hasVoucher = hasVoucher;
    }

    /**
     * Each set bit in mask replaces the matching parameter with its default, bit 1 for the first
     * parameter up to bit 2097152 for the last. For example, mask 65 (1 plus 64) sets
     * backgroundImage to "" and itemsPoints to 1; note that itemsPoints defaults to 1, not 0.
     */
    public /* synthetic */ WelviNorState(String backgroundImage, String bonusImage, int bonusPoints, String dangerImage, String gameDescription, List highscores, int itemsPoints, MyPlayerState myPlayer, String product1Image, String product2Image, String product3Image, String product4Image, String product5Image, List listOfImages, Integer startGameButtonColor, Integer startGameButtonTextColor, String startGameText, Integer textColor, String unikMan, boolean hasHighscorers, boolean hasPlayed, boolean hasVoucher, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : backgroundImage, (mask & 2) != 0 ? "" : bonusImage, (mask & 4) != 0 ? 0 : bonusPoints, (mask & 8) != 0 ? "" : dangerImage, (mask & 16) != 0 ? "" : gameDescription, (mask & 32) != 0 ? CollectionsKt.emptyList() : highscores, (mask & 64) != 0 ? 1 : itemsPoints, (mask & 128) != 0 ? new MyPlayerState(false, null, null, null, null, 31, null) : myPlayer, (mask & 256) != 0 ? null : product1Image, (mask & 512) != 0 ? null : product2Image, (mask & 1024) != 0 ? null : product3Image, (mask & 2048) != 0 ? null : product4Image, (mask & 4096) != 0 ? null : product5Image, (mask & 8192) != 0 ? CollectionsKt.emptyList() : listOfImages, (mask & 16384) != 0 ? null : startGameButtonColor, (32768 & mask) != 0 ? null : startGameButtonTextColor, (65536 & mask) != 0 ? "" : startGameText, (131072 & mask) != 0 ? null : textColor, (mask & 262144) != 0 ? "" : unikMan, (mask & 524288) != 0 ? false : hasHighscorers, (1048576 & mask) != 0 ? false : hasPlayed, (mask & 2097152) != 0 ? false : hasVoucher);
    }

    public WelviNorState(WelviNorResponse welviNorResponse, Integer voucher) {
        // 4194303 has all 22 bits from 1 to 2097152 set, so every parameter passed here is ignored
        // and replaced by its default, which lets the null-checked primary constructor accept
        // them. The call must come first in a Java constructor, so the null check on
        // welviNorResponse can only run after it.
        this(null, null, 0, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, 4194303, null);
        Intrinsics.checkNotNullParameter(welviNorResponse, "welviNorResponse");
        this.backgroundImage = welviNorResponse.getBackgroundImage();
        this.bonusImage = welviNorResponse.getBonusImage();
        this.bonusPoints = welviNorResponse.getBonusPoints();
        this.dangerImage = welviNorResponse.getDangerImage();
        this.gameDescription = welviNorResponse.getGameDescription();
        // The raw API list is padded, so highscores always has at least three entries after this
        // line even if the response had none.
        this.highscores = toHighscoreItems(welviNorResponse.getHighscores());
        this.itemsPoints = welviNorResponse.getItemsPoints();
        this.myPlayer = new MyPlayerState(welviNorResponse.getMyPlayer());
        this.product1Image = welviNorResponse.getProduct1Image();
        this.product2Image = welviNorResponse.getProduct2Image();
        this.product3Image = welviNorResponse.getProduct3Image();
        this.product4Image = welviNorResponse.getProduct4Image();
        this.product5Image = welviNorResponse.getProduct5Image();
        // This must run after the five product images are assigned; earlier, all five are still
        // the null defaults and the list would be empty.
        this.listOfImages = nonNullStrings(this.product1Image, this.product2Image, this.product3Image, this.product4Image, this.product5Image);
        // Each color is whatever ColorParser returns for the response value, null included.
        this.startGameButtonColor = ColorParser.parseColor(welviNorResponse.getStartGameButtonColor());
        this.startGameButtonTextColor = ColorParser.parseColor(welviNorResponse.getStartGameButtonTextColor());
        this.startGameText = welviNorResponse.getStartGameText();
        this.textColor = ColorParser.parseColor(welviNorResponse.getTextColor());
        this.unikMan = welviNorResponse.getUnikMan();
        // Uses the unpadded API list, because the padded highscores list is never empty and could
        // not tell whether real scores exist.
        this.hasHighscorers = !welviNorResponse.getHighscores().isEmpty();
        // A player counts as having played when the response gives them a rank, whatever its
        // value.
        this.hasPlayed = welviNorResponse.getMyPlayer().getRank() != null;
        // Only the presence of the voucher is kept, not its number, so a voucher of 0 still sets
        // the flag.
        this.hasVoucher = voucher != null;
    }

    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    public final String getBonusImage() {
        return this.bonusImage;
    }

    public final int getBonusPoints() {
        return this.bonusPoints;
    }

    public final String getDangerImage() {
        return this.dangerImage;
    }

    public final String getGameDescription() {
        return this.gameDescription;
    }

    public final boolean getHasHighscorers() {
        return this.hasHighscorers;
    }

    public final boolean getHasPlayed() {
        return this.hasPlayed;
    }

    public final boolean getHasVoucher() {
        return this.hasVoucher;
    }

    /**
     * After the response constructor this has at least three rows, some of which may be default
     * padding; check getHasHighscorers to learn whether any real scores came back.
     */
    public final List<HighscoreState> getHighscores() {
        return this.highscores;
    }

    public final int getItemsPoints() {
        return this.itemsPoints;
    }

    /**
     * Holds only the non-null product images, so its size is between 0 and 5 when built from a
     * response.
     */
    public final List<String> getListOfImages() {
        return this.listOfImages;
    }

    public final MyPlayerState getMyPlayer() {
        return this.myPlayer;
    }

    public final Integer getStartGameButtonColor() {
        return this.startGameButtonColor;
    }

    public final Integer getStartGameButtonTextColor() {
        return this.startGameButtonTextColor;
    }

    public final String getStartGameText() {
        return this.startGameText;
    }

    public final Integer getTextColor() {
        return this.textColor;
    }

    public final String getUnikMan() {
        return this.unikMan;
    }

    /**
     * Rebuilds a WelviNorState through the primary constructor, so the non-null checks also apply
     * to parcelled data.
     */
    public static final class WelviNorStateCreator implements Parcelable.Creator<WelviNorState> {
        @Override
        public final WelviNorState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String backgroundImage = parcel.readString();
            String bonusImage = parcel.readString();
            int bonusPoints = parcel.readInt();
            String dangerImage = parcel.readString();
            String gameDescription = parcel.readString();
            int highscoreCount = parcel.readInt();
            // The list is sized from the count written ahead of the entries, and the loop reads
            // exactly that many entries before moving on.
            ArrayList highscores = new ArrayList(highscoreCount);
            for (int i = 0; i != highscoreCount; i++) {
                highscores.add(HighscoreState.CREATOR.createFromParcel(parcel));
            }
            // Java evaluates arguments left to right, so the reads inline here happen in parameter
            // order, which matches the write order. Each nullable color reads a flag first and
            // only reads a value if the flag is non-zero; for example, flag 1 followed by a color
            // value gives that Integer, while flag 0 gives null and reads nothing more.
            return new WelviNorState(backgroundImage, bonusImage, bonusPoints, dangerImage, gameDescription, highscores, parcel.readInt(), MyPlayerState.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final WelviNorState[] newArray(int i) {
            // Required by Parcelable.Creator so Android can build typed arrays of this class.
            return new WelviNorState[i];
        }
    }

    /**
     * Android finds the creator for a Parcelable through a public static field named CREATOR, so
     * this name cannot change.
     */
    public static final Parcelable.Creator<WelviNorState> CREATOR = new WelviNorState.WelviNorStateCreator();

    /**
     * Returns 0 because the class writes only strings, ints and nested Parcelables, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WelviNorState)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so the nullable product images and colors
        // compare without extra null checks.
        WelviNorState anotherWelviNorState = (WelviNorState) other;
        if (!Intrinsics.areEqual(backgroundImage, anotherWelviNorState.backgroundImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(bonusImage, anotherWelviNorState.bonusImage)) {
            return false;
        }
        if (bonusPoints != anotherWelviNorState.bonusPoints) {
            return false;
        }
        if (!Intrinsics.areEqual(dangerImage, anotherWelviNorState.dangerImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(gameDescription, anotherWelviNorState.gameDescription)) {
            return false;
        }
        // The highscore lists are compared element by element through List.equals, so padding rows
        // count toward equality.
        if (!Intrinsics.areEqual(highscores, anotherWelviNorState.highscores)) {
            return false;
        }
        if (itemsPoints != anotherWelviNorState.itemsPoints) {
            return false;
        }
        if (!Intrinsics.areEqual(myPlayer, anotherWelviNorState.myPlayer)) {
            return false;
        }
        if (!Intrinsics.areEqual(product1Image, anotherWelviNorState.product1Image)) {
            return false;
        }
        if (!Intrinsics.areEqual(product2Image, anotherWelviNorState.product2Image)) {
            return false;
        }
        if (!Intrinsics.areEqual(product3Image, anotherWelviNorState.product3Image)) {
            return false;
        }
        if (!Intrinsics.areEqual(product4Image, anotherWelviNorState.product4Image)) {
            return false;
        }
        if (!Intrinsics.areEqual(product5Image, anotherWelviNorState.product5Image)) {
            return false;
        }
        if (!Intrinsics.areEqual(listOfImages, anotherWelviNorState.listOfImages)) {
            return false;
        }
        if (!Intrinsics.areEqual(startGameButtonColor, anotherWelviNorState.startGameButtonColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(startGameButtonTextColor, anotherWelviNorState.startGameButtonTextColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(startGameText, anotherWelviNorState.startGameText)) {
            return false;
        }
        if (!Intrinsics.areEqual(textColor, anotherWelviNorState.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(unikMan, anotherWelviNorState.unikMan)) {
            return false;
        }
        if (hasHighscorers != anotherWelviNorState.hasHighscorers) {
            return false;
        }
        if (hasPlayed != anotherWelviNorState.hasPlayed) {
            return false;
        }
        if (hasVoucher != anotherWelviNorState.hasVoucher) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiplier of 31, in the same order as equals. Nullable
        // fields add 0 when null, and int overflow wraps silently. The non-null fields are called
        // directly, so this relies on the constructor null checks.
        int fieldsHash = ((((((((((((((((((((((((((((((((((((backgroundImage.hashCode() * 31) + bonusImage.hashCode()) * 31) + bonusPoints) * 31) + dangerImage.hashCode()) * 31) + gameDescription.hashCode())
                * 31) + highscores.hashCode()) * 31) + itemsPoints) * 31) + myPlayer.hashCode()) * 31) + (product1Image == null ? 0 : product1Image.hashCode())) * 31)
                + (product2Image == null ? 0 : product2Image.hashCode())) * 31) + (product3Image == null ? 0 : product3Image.hashCode())) * 31)
                + (product4Image == null ? 0 : product4Image.hashCode())) * 31) + (product5Image == null ? 0 : product5Image.hashCode())) * 31) + listOfImages.hashCode()) * 31)
                + (startGameButtonColor == null ? 0 : startGameButtonColor.hashCode())) * 31) + (startGameButtonTextColor == null ? 0 : startGameButtonTextColor.hashCode())) * 31)
                + startGameText.hashCode()) * 31) + (textColor == null ? 0 : textColor.hashCode())) * 31) + unikMan.hashCode()) * 31;
        // The three flags are folded in last, as 1 or 0. With all three true and field hash F, the
        // result is ((F + 1) * 31 + 1) * 31 + 1.
        int result = hasHighscorers ? 1 : 0;
        result = (result + fieldsHash) * 31;
        int played = hasPlayed ? 1 : 0;
        result = (played + result) * 31;
        int voucher = hasVoucher ? 1 : 0;
        return voucher + result;
    }

    @Override
    public String toString() {
        // highscores and myPlayer print through their own toString, so their text depends on those
        // classes.
        return "WelviNorState(backgroundImage=" + backgroundImage + ", bonusImage=" + bonusImage + ", bonusPoints=" + bonusPoints + ", dangerImage=" + dangerImage + ", gameDescription=" + gameDescription + ", highscores=" + highscores + ", itemsPoints=" + itemsPoints + ", myPlayer=" + myPlayer + ", product1Image=" + product1Image + ", product2Image=" + product2Image + ", product3Image=" + product3Image + ", product4Image=" + product4Image + ", product5Image=" + product5Image + ", listOfImages=" + listOfImages + ", startGameButtonColor=" + startGameButtonColor + ", startGameButtonTextColor=" + startGameButtonTextColor + ", startGameText=" + startGameText + ", textColor=" + textColor + ", unikMan=" + unikMan + ", hasHighscorers=" + hasHighscorers + ", hasPlayed=" + hasPlayed + ", hasVoucher=" + hasVoucher + ")";
    }

    /**
     * The write order must match the read order in WelviNorStateCreator.createFromParcel field for
     * field. Adding or moving a field means changing both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The check reports the parameter as "out" even though it is named parcel here.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(backgroundImage);
        parcel.writeString(bonusImage);
        parcel.writeInt(bonusPoints);
        parcel.writeString(dangerImage);
        parcel.writeString(gameDescription);
        List<HighscoreState> highscores = this.highscores;
        // The count is written before the entries because createFromParcel needs it to know how
        // many HighscoreState entries to read.
        parcel.writeInt(highscores.size());
        Iterator it = highscores.iterator();
        while (it.hasNext()) {
            HighscoreState next = (HighscoreState) it.next();
            next.writeToParcel(parcel, i);
        }
        parcel.writeInt(itemsPoints);
        // myPlayer writes itself in place, and createFromParcel reads it back through
        // MyPlayerState.CREATOR at the same position.
        myPlayer.writeToParcel(parcel, i);
        parcel.writeString(product1Image);
        parcel.writeString(product2Image);
        parcel.writeString(product3Image);
        parcel.writeString(product4Image);
        parcel.writeString(product5Image);
        // Paired with createStringArrayList in createFromParcel.
        parcel.writeStringList(listOfImages);
        // A color is written as flag 1 followed by its value, or as flag 0 alone; the reader
        // relies on this flag to decide whether a second int follows.
        if (startGameButtonColor == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(startGameButtonColor);
        }
        if (startGameButtonTextColor == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(startGameButtonTextColor);
        }
        parcel.writeString(startGameText);
        if (textColor == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(textColor);
        }
        parcel.writeString(unikMan);
        // The flags are written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(hasHighscorers ? 1 : 0);
        parcel.writeInt(hasPlayed ? 1 : 0);
        parcel.writeInt(hasVoucher ? 1 : 0);
    }
}
