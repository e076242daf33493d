package b5

typealias h_2<TResult> = com.google.android.gms.tasks.Task<TResult>
