/*
 * Stand-in for com.google.firebase:firebase-crashlytics (not served by the Maven registry): the
 * user metadata of crash reports, kept in memory only.
 */
package com.google.firebase.crashlytics.internal.metadata;

import androidx.annotation.Nullable;

public class UserMetadata {
    public static final int MAX_ATTRIBUTE_SIZE = 1024;
    private String userId;

    @Nullable
    public String getUserId() {
        return userId;
    }

    /** Trimmed and cut to MAX_ATTRIBUTE_SIZE characters. */
    public void setUserId(@Nullable String identifier) {
        if (identifier == null) {
            userId = null;
            return;
        }
        String id = identifier.trim();
        userId = id.length() > MAX_ATTRIBUTE_SIZE ? id.substring(0, MAX_ATTRIBUTE_SIZE) : id;
    }
}
