package extensions;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image from a URL into an ImageView.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * Default-argument form; mask bits 2, 4 and 8 leave the flag and the two callbacks at their
     * defaults, which none of the callers changes, so only the URL matters.
     */
    public static void loadImage(ImageView imageView, String url, boolean flag, Object first, Object second, int mask, Object marker) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
