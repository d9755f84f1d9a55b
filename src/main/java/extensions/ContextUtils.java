package extensions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/**
 * Context helpers: resources, device id, network state and image preloading.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static float getDimen(Context context, int resId) {
        return context.getResources().getDimension(resId);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** True when the device has a connected network. */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Loads the image into Glide's cache so a later load shows it at once. */
    public static void preload(Context context, String url) {
        Glide.with(context).load(url).preload();
    }
}
