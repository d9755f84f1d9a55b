/*
 * Gets PermissionManager from the Koin graph that ApplicationController sets up, then asks for the
 * camera once for each answer. Each round builds a new activity, requests the permission, and
 * feeds the request back through onRequestPermissionsResult with the recorded request code. It
 * then checks the single state the observable emitted.
 */
package dk.daldevia.normal.managers;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import dk.daldevia.normal.ApplicationController;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The camera request, answered by the user, gives Granted on a grant and Denied on a denial. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class PermissionManagerTest {
    @After
    public void tearDown() {
        // Koin's global context is stopped so that the next test's application can start it again;
        // a second start while one is running throws.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void cameraAnswerOnGrantAndOnDenial() {
        PermissionManager manager = KoinJavaComponent.get(PermissionManager.class);
        int[] answers = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        // States are paired with answers by index: a grant gives GrantedState and a denial gives
        // DeniedState.
        Object[] states = {PermissionManager.PermissionState.GrantedState.INSTANCE, PermissionManager.PermissionState.DeniedState.INSTANCE};
        for (int i = 0; i < answers.length; i++) {
            // One screen per answer; the current activity is the one RxPermissions asks through.
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            TestObserver<Object> observer = manager.requestCameraPermission().test();
            // Idling runs the request, so the shadow activity records it before it is answered.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // The recorded request code must be passed back, or the answer would not reach the
            // pending request.
            activity.onRequestPermissionsResult(request.requestCode, new String[]{Manifest.permission.CAMERA}, new int[]{answers[i]});
            shadowOf(Looper.getMainLooper()).idle();
            observer.assertValue(states[i]);
        }
    }
}
