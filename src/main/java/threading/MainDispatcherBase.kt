package threading

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay

/**
 * Base type of the main-thread dispatcher exposed as [mainDispatcher].
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
public sealed class MainDispatcherBase : CoroutineDispatcher(), Delay
