/*
 * Sets the app's server and card-service URLs as system properties, then has JUnit run this class
 * under the Robolectric runner, so the app starts in an Android environment that already knows
 * both URLs. The test builds the launcher activity and follows each intent an activity records as
 * started, for at most five hand-overs. After a settling pause, the last activity's window is
 * printed as an indented view tree and drawn to a PNG file. Test failures are printed, and the
 * run's outcome becomes the process exit status.
 */
package dk.daldevia.normal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import creditcard.CardEnvironment;
import retailserver.CardService;
import retailserver.RetailServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the stand-in retail server and card service in-process, then the app inside
 * Robolectric from its launcher activity on to the screen it shows; prints that screen's view tree
 * and saves it as target/screenshot.png. Not a test (surefire does not pick it up).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The properties are set before the Robolectric run begins, so they are in place when the app
     * inside it starts.
     */
    public static void main(String[] args) throws Exception {
        RetailServer server = RetailServer.start(0);
        System.setProperty("api.base.url", server.url());
        System.out.println("retail server: " + server.url());
        CardService cards = CardService.start(server, CardEnvironment.PROVIDER, CardEnvironment.SECRET);
        System.setProperty("card.service.url", cards.url());
        System.out.println("card service: " + cards.url());
        // JUnitCore honours @RunWith, so start() runs with Robolectric's Android classes. A
        // failure does not throw here: its trace is printed and the run goes on to shut the
        // services down.
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        cards.stop();
        server.stop();
        // The exit status is 0 when every test passed and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so the splash begins its
        // work at once.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash moves on once the app's first load calls back; each activity that starts
        // another and finishes hands over to it.
        for (int step = 0; step < 5; step++) {
            // Each hand-over gets its own fresh 15 seconds.
            long end = System.currentTimeMillis() + 15_000;
            Intent next;
            // getNextStartedActivity takes the intent off the shadow's queue, so each intent is
            // seen once. The wait ends on a started intent, on the activity finishing, or on the
            // time running out.
            while ((next = shadowOf(activity).getNextStartedActivity()) == null && !activity.isFinishing()
                    && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            // No intent, whether the activity finished without starting one or timed out, means
            // the current activity is the screen to capture.
            if (next == null) {
                break;
            }
            // The intent is passed on so that its extras reach the next activity.
            activity = Robolectric.buildActivity(classOf(next), next).setup().get();
        }
        // 20 rounds of 50 ms give about a second of real time for late loads to post back to the
        // main looper.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        print(root, "");
        // Bitmap.createBitmap rejects a width or height of 0, so an unlaid-out window still gets a
        // 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // With NATIVE graphics mode, draw renders real pixels into the bitmap.
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        File file = new File("target/screenshot.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Children are indented two more spaces than their parent. Left and top are relative to the
     * parent, for example "TextView #title [16,32 200x48] "Hi"". The children of a gone group are
     * skipped, while those of an invisible group are still printed.
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
