package b5

typealias a_2 = com.google.android.gms.tasks.CancellationTokenSource
