package app.crashlytics2

import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import n7.a_2

/**
 * Keeps the given UserMetadata privately and exposes it only through a_2.
 */
class UserMetadataHolder(private val userMetadata: UserMetadata) : a_2
