/*
 * Checks that DataStoreFiles puts a store of a given name in a datastore folder under the app's
 * files directory, for example datastore/settings.pb.
 */
package datastore;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// ApplicationController comes into the build with the app shell; until then a plain Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataStoreFilesTest {

    @Test
    public void fileLiesInTheAppsDatastoreFolder() {
        Application app = RuntimeEnvironment.getApplication();
        // Compared as File objects, so the check is on the full path.
        assertEquals(new File(app.getFilesDir(), "datastore/settings.pb"),
                DataStoreFiles.getDataStoreFile(app, "settings.pb"));
    }
}
