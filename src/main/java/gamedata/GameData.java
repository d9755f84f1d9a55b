/*
 * Immutable value object that pairs an image, given either as a URL string or as an integer
 * resource id, with an int value. getImage prefers a non-empty URL, then a non-zero resource id.
 * equals, hashCode and toString cover all three fields. The second constructor takes a bit mask:
 * bit 1 replaces the URL with an empty string and bit 2 replaces the resource id with zero, so a
 * caller can leave out either image source.
 */
package gamedata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameData {

    private final String imageUrl;
    private final int imageRes;
    private final int value;

    public GameData(String imageUrl, int imageRes, int value) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.imageUrl = imageUrl;
        this.imageRes = imageRes;
        this.value = value;
    }

    public GameData(String imageUrl, int imageRes, int value, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 yields GameData("", 0, value), and getImage then returns an empty
        // string.
        this((mask & 1) != 0 ? "" : imageUrl, (mask & 2) != 0 ? 0 : imageRes, value);
    }

    // The image URL if set, else the resource id if non-zero, else an empty string.
    public final Object getImage() {
        Object image;
        if (imageUrl.length() > 0) {
            image = imageUrl;
        } else if (imageRes != 0) {
            // The int is boxed to an Integer here, so callers must check the type of the returned
            // Object to tell a resource id from a URL.
            image = imageRes;
        } else {
            image = "";
        }

        return image;
    }

    public final int getValue() {
        return value;
    }

    public boolean equals(
            Object other
    ) {
        if (this != other) {
            if (other instanceof GameData) {
                GameData that = (GameData) other;
                if (Intrinsics.areEqual(imageUrl, that.imageUrl) && imageRes == that.imageRes && value == that.value) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String url = imageUrl;
        // Fields are hashed in the same order that equals compares them, so equal objects get
        // equal hashes; the null branch is never taken because the constructor rejects a null URL.
        return (((url != null ? url.hashCode() : 0) * 31 + imageRes) * 31 + value);
    }

    public String toString() {
        return "GameData(imageUrl=" + imageUrl + ", imageRes=" + imageRes + ", value=" + value + ")";
    }
}
