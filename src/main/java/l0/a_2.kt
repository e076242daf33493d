package l0

typealias a_2 = androidx.localbroadcastmanager.content.LocalBroadcastManager
