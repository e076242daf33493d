package app.savedstate.restarter

import android.view.View
import androidx.savedstate.R

/**
 * Set the [SavedStateOwner] associated with this [View].
 *
 * @param savedStateRegistryOwner The [SavedStateOwner] associated with this [View].
 */
fun View.setViewTreeSavedStateRegistryOwner(savedStateRegistryOwner: SavedStateOwner?) =
    setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
