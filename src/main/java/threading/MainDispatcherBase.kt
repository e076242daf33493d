package threading

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay

/**
 * Base type of the main-thread dispatcher exposed as [mainDispatcher].
 */
public sealed class MainDispatcherBase : CoroutineDispatcher(), Delay
