/*
 * Static helpers that turn drawables and downloaded images into Bitmaps wrapped in RxJava
 * Observables, plus small MutableLiveData and animation-setting helpers. getBitmap loads a
 * drawable through ContextUtils and converts it with toBitmap, which uses atLeastOne to keep the
 * bitmap size positive. downloadImage hands a Glide request to Observable.fromFuture. add reads
 * the current value through requireValue, so both need a LiveData that already holds a value.
 */
package imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import extensions.ContextUtils;

import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.bumptech.glide.request.FutureTarget;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class BitmapUtils {

    /**
     * Adds n to the held Number and stores the int result, e.g. value 3 and n 2 give 5; int
     * addition wraps on overflow, and a value that is not a Number fails the cast with
     * ClassCastException.
     */
    public static final void add(MutableLiveData $this$add, int n) {
        Intrinsics.checkParameterIsNotNull($this$add, "$this$add");
        int value = ((Number) requireValue($this$add)).intValue();
        $this$add.setValue(value + n);
    }

    /**
     * Does nothing for a null context. When the global animator_duration_scale is anything but
     * 1.0, including a missing setting read as 0.0, it calls ValueAnimator.setDurationScale(1.0)
     * by reflection for this process; any failure along the way is passed to onError as a message
     * rather than thrown.
     */
    public static final void disableAnimations(Context context, Function1 onError) {
        Intrinsics.checkParameterIsNotNull(onError, "onError");

        if (context != null) {
            if (Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 0.0F) != 1.0F) {
                try {
                    Class cls = Class.forName("android.animation.ValueAnimator");
                    Intrinsics.checkExpressionValueIsNotNull(cls, "Class.forName(\"android.animation.ValueAnimator\")");
                    Method setDurationScale = cls.getMethod("setDurationScale", new Class[]{float.class});
                    setDurationScale.invoke(null, new Object[]{1.0F});
                } catch (Throwable e) {
                    onError.invoke("Error disabling duration scale: " + e);
                }
            }
        }

    }

    public static final Observable downloadImage(Context $this$downloadImage, String url) {
        Intrinsics.checkParameterIsNotNull($this$downloadImage, "$this$downloadImage");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Integer.MIN_VALUE for both sizes asks Glide for the image at its original dimensions.
        FutureTarget futureTarget = com.bumptech.glide.Glide.with($this$downloadImage).asBitmap().load(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
        Intrinsics.checkExpressionValueIsNotNull(futureTarget,
                "Glide.with(this)\n       …AL, Target.SIZE_ORIGINAL)");
        // fromFuture blocks whichever thread subscribes until the bitmap is ready; a failed load
        // arrives as onError.
        Observable observable = Observable.fromFuture(futureTarget);
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.fromFuture(futureTarget)");
        return observable;
    }

    public static final Observable getBitmap(final Context $this$getBitmap, final int resId) {
        Intrinsics.checkParameterIsNotNull($this$getBitmap, "$this$getBitmap");
        // The drawable is looked up only when a subscriber arrives, and each subscription repeats
        // the lookup and conversion.
        Observable observable = Observable.create(new ObservableOnSubscribe() {
            @Override
            public final void subscribe(ObservableEmitter emitter) {
                Drawable drawable = ContextUtils.getDrawable($this$getBitmap, resId);
                Bitmap bitmap = null;
                if (drawable != null) {
                    bitmap = BitmapUtils.toBitmap(drawable);
                }

                // A missing drawable ends the stream with a "Null bitmap" error; otherwise exactly
                // one bitmap is emitted, then completion.
                if (bitmap == null) {
                    emitter.onError(new Throwable("Null bitmap"));
                } else {
                    emitter.onNext(bitmap);
                    emitter.onComplete();
                }

            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable,
                "Observable.create {\n    …omplete()\n        }\n    }");
        return observable;
    }

    /**
     * Returns the held value, or throws IllegalStateException when none is set, so callers get an
     * error instead of a null.
     */
    public static final Object requireValue(MutableLiveData $this$requireValue) {
        Intrinsics.checkParameterIsNotNull($this$requireValue, "$this$requireValue");
        Object value = $this$requireValue.getValue();
        if (value != null) {
            return value;
        } else {
            throw new IllegalStateException("Value must be set before calling this method");
        }
    }

    /**
     * Clamps a size to at least 1 because createBitmap rejects zero or negative dimensions; a
     * drawable reporting an intrinsic width of -1 becomes 1 wide.
     */
    private static final int atLeastOne(int $this$atLeastOne) {
        return $this$atLeastOne > 0 ? $this$atLeastOne : 1;
    }

    public static final Bitmap toBitmap(Drawable $this$toBitmap) {
        Intrinsics.checkParameterIsNotNull($this$toBitmap, "$this$toBitmap");
        // A BitmapDrawable already holds a bitmap, so it is returned without drawing.
        if ($this$toBitmap instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) $this$toBitmap).getBitmap();
            Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
            return bitmap;
        } else {
            Rect bounds = $this$toBitmap.getBounds();
            Intrinsics.checkExpressionValueIsNotNull(bounds, "bounds");
            // Non-empty bounds take priority; with empty bounds the intrinsic size is used, e.g.
            // bounds 0,0,0,0 and intrinsic 48x32 give a 48x32 bitmap.
            int width = bounds.isEmpty() ? $this$toBitmap.getIntrinsicWidth() : $this$toBitmap.getBounds().width();
            bounds = $this$toBitmap.getBounds();
            Intrinsics.checkExpressionValueIsNotNull(bounds, "bounds");
            int height = bounds.isEmpty() ? $this$toBitmap.getIntrinsicHeight() : $this$toBitmap.getBounds().height();
            Bitmap bitmap = Bitmap.createBitmap(atLeastOne(width), atLeastOne(height), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The drawable is stretched to fill the canvas, and its bounds stay changed after the
            // method returns.
            $this$toBitmap.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            $this$toBitmap.draw(canvas);
            Intrinsics.checkExpressionValueIsNotNull(bitmap,
                    "Bitmap.createBitmap(widt…       draw(canvas)\n    }");
            return bitmap;
        }
    }
}
