/*
 * Lazily creates one process-wide holder for a random id. The id is saved in private shared
 * preferences and read back by later processes, so it stays the same for the app's data until that
 * data is cleared.
 */
package com.selvania.cardscanner;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstanceIdProvider {
    private static InstanceIdProvider INSTANCE;
    private String instanceId;

    public String getInstanceId() {
        return instanceId;
    }

    private InstanceIdProvider(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("com.selvania.instance", Context.MODE_PRIVATE);
        // When the key is absent, a new random UUID is used and kept for the next process.
        this.instanceId = sharedPrefs.getString("com.selvania.instance.id", UUID.randomUUID().toString());
        // Writes the value back even when it was read, which is what stores a newly made UUID;
        // apply saves asynchronously.
        sharedPrefs.edit().putString("com.selvania.instance.id", instanceId).apply();
    }

    /**
     * Synchronized so that two threads cannot create two instances; the context is used only on
     * the first call.
     */
    public static synchronized InstanceIdProvider getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new InstanceIdProvider(context);
        }

        return INSTANCE;
    }
}
