/*
 * Checks under Robolectric how ArgumentDelegate stores values for a Conductor controller. The
 * first test writes a string through one delegate and reads it with a fresh delegate from a second
 * controller built on the first one's args. The second test places two controllers on a real
 * router. It checks that a missing value throws, and that a controller value is stored and read
 * through the target controller.
 */
package app.delegates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import android.widget.FrameLayout;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// ApplicationController comes into the build with the app shell; until then a plain Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArgumentDelegateTest {

    /**
     * Smallest concrete controller whose constructor takes the args bundle, so a test can rebuild
     * one from another's args.
     */
    public static class Screen extends Controller {
        public Screen(Bundle args) {
            super(args);
        }

        @NonNull
        @Override
        protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedViewState) {
            // An empty View is enough, since the tests never look at it.
            return new View(container.getContext());
        }
    }

    /**
     * Property reference the delegates use as the key for the stored value.
     */
    private static final KProperty<?> PHONE = Reflection.mutableProperty1(new MutablePropertyReference1Impl(Screen.class, "phoneNumber", "getPhoneNumber()Ljava/lang/String;", 0));

    @Test
    public void valueWrittenIntoArgsIsReadBackByTheRecreatedController() {
        Screen screen = new Screen(new Bundle());
        new ArgumentDelegate<String>().writeArgument(screen, PHONE, "+4512345678");

        // Conductor recreates a controller from its args, so a fresh delegate must find the value there.
        Screen restored = new Screen(screen.getArgs());
        assertEquals("+4512345678", new ArgumentDelegate<String>().readArgument(restored, PHONE));
    }

    @Test
    public void missingArgumentFallsBackToTargetControllerElseThrows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        Router router = Conductor.attachRouter(activity, container, null);
        Screen target = new Screen(new Bundle());
        Screen screen = new Screen(new Bundle());
        // The target is the root and the screen sits above it, so both are attached to the same
        // router.
        router.setRoot(RouterTransaction.with(target));
        router.pushController(RouterTransaction.with(screen));
        // Nothing is stored under the key and no target is set yet, so the read throws instead of
        // returning null.
        assertThrows(IllegalStateException.class, () -> new ArgumentDelegate<Object>().readArgument(screen, PHONE));

        // Writing a controller sets it as target instead of putting it in the bundle.
        new ArgumentDelegate<Object>().writeArgument(screen, PHONE, target);
        assertSame(target, screen.getTargetController());
        // The args hold no value under the key, so the read returns the target controller.
        assertSame(target, new ArgumentDelegate<Object>().readArgument(screen, PHONE));
    }
}
