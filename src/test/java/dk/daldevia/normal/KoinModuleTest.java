/*
 * Starts the real ApplicationController under Robolectric, sets up a FragmentActivity, and asks
 * Koin's global context through KoinJavaComponent.get for each of ten classes, failing on the
 * first lookup that gives null. Koin is stopped after each test so the next application start can
 * start it again.
 */
package dk.daldevia.normal;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions3.RxPermissions;

import app.activity.tracking.ActivityTracker;

import dk.daldevia.normal.managers.AgeRestrictedDatePicker;
import dk.daldevia.normal.managers.FrontpageManager;
import dk.daldevia.normal.managers.PermissionManager;
import dk.daldevia.normal.managers.PushPermissionManager;
import dk.daldevia.normal.managers.StringResourceProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import services.AppService;

/** Every bean ApplicationController's Koin module declares resolves once an activity is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class KoinModuleTest {
    @After
    public void tearDown() {
        // Koin's global context outlives the test; left running, the next start of the application
        // would find Koin already started.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void everyDeclaredBeanResolves() {
        // setup() takes the activity through create, start and resume before any bean is asked
        // for.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        Class<?>[] beans = {ActivityTracker.class, FirebaseCrashlytics.class, Gson.class, AppService.class,
                FrontpageManager.class, PermissionManager.class, PushPermissionManager.class,
                StringResourceProvider.class, AgeRestrictedDatePicker.class, RxPermissions.class};
        for (Class<?> bean : beans) {
            // The class name is the assertion message, so a failure names the bean.
            assertNotNull(bean.getName(), KoinJavaComponent.get(bean));
        }
    }
}
