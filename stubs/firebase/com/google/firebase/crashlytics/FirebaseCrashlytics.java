/*
 * Stand-in for com.google.firebase:firebase-crashlytics (not served by the Maven registry): crash
 * reporting is a service that isn't here, so this keeps the user's metadata in memory and sends
 * nothing.
 */
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private final UserMetadata userMetadata = new UserMetadata();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    /** Records the user identifier that later crash reports would carry. */
    public void setUserId(@NonNull String identifier) {
        userMetadata.setUserId(identifier);
    }
}
