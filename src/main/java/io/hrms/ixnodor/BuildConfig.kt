package io.hrms.ixnodor

/** The build's constants that the code reads, as the Android build would generate them. */
object BuildConfig {
    const val APPLICATION_ID = "io.hrms.ixnodor"
    const val BUILD_TYPE = "debug"
    const val VERSION_NAME = "9.0.1"
}
