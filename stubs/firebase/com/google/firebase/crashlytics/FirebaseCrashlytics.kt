/*
 * Stand-in for com.google.firebase:firebase-crashlytics (not served by the Maven registry): the
 * Kotlin extension Firebase.crashlytics.
 */
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
