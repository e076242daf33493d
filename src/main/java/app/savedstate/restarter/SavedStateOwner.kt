package app.savedstate.restarter

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * A [LifecycleOwner] that also owns a [SavedStateRegistry].
 */
interface SavedStateOwner: LifecycleOwner  {
    /**
     * [SavedStateRegistry] associated with this owner.
     */
    val savedStateRegistryController: SavedStateRegistry
}
