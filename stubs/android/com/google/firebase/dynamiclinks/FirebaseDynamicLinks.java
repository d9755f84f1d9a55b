/*
 * Stand-in for com.google.firebase:firebase-dynamic-links (not on Maven Central): only the members
 * the app calls. No network: the link is the data URI of the intent that opened the app.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /** A finished task whose result is null when the intent carries no link, as in the library. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(new PendingDynamicLinkData(intent.getData()));
    }

    /** Resolves a scanned link; without the service a web link is its own target, any other text no link. */
    public Task<PendingDynamicLinkData> getDynamicLink(Uri link) {
        String scheme = link == null ? null : link.getScheme();
        boolean web = ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && link.getHost() != null;
        return Tasks.forResult(web ? new PendingDynamicLinkData(link) : null);
    }
}
