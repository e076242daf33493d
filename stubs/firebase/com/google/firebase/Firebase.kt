/*
 * Stand-in for com.google.firebase:firebase-common (not served by the Maven registry): the Firebase
 * entry point that the Kotlin extensions (Firebase.crashlytics) hang on.
 */
package com.google.firebase

object Firebase
