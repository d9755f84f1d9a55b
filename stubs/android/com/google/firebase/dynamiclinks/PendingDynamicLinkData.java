/*
 * Stand-in for com.google.firebase:firebase-dynamic-links' PendingDynamicLinkData (not on Maven
 * Central): the deep link that FirebaseDynamicLinks.getDynamicLink hands over.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
