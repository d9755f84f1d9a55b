/*
 * Both arguments are null-checked, and the application context's files directory is used, so every
 * Context of the same app yields the same path.
 */
package datastore;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class DataStoreFiles {
    // Resolves a file inside the app's "datastore" directory.
    public static final File getDataStoreFile(final Context context, final String fileName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
    }
}
