package coroutines

typealias CoroutineContext = kotlin.coroutines.CoroutineContext
