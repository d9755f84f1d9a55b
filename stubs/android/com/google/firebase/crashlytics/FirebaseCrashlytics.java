/*
 * Stand-in for com.google.firebase:firebase-crashlytics (not on Maven Central): only the members
 * the app calls. Nothing is sent anywhere; the user id is kept in memory, log lines and
 * exceptions are dropped.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        this.userId = identifier;
    }

    public void log(String message) {
    }

    public void recordException(Throwable throwable) {
    }
}
