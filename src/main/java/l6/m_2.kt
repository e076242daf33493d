package l6

typealias m_2 = com.google.firebase.crashlytics.internal.metadata.UserMetadata
