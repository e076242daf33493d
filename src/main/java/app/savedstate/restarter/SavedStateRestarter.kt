package app.savedstate.restarter

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

/**
 * Controller for a [SavedStateOwner] that attaches its [SavedStateRegistry] to the owner's lifecycle
 * and restores and saves the registry's state.
 *
 * Instances are created with [create].
 */
class SavedStateRestarter private constructor(private val owner: SavedStateOwner) {

    /**
     * Set by performAttach; performRestore reads it to attach only when that has not happened yet.
     */
    private var restored: Boolean = false

    /**
     * The [SavedStateRegistry] managed by this controller.
     */
    val savedStateRegistryController: SavedStateRegistry = SavedStateRegistry()

    /**
     * Creates a new SavedStateRestarter.
     *
     * @param owner a [SavedStateOwner] object for which this controller
     * will manage the saved state.
     */
    companion object Factory {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateRestarter {
            return SavedStateRestarter(owner)
        }
    }

    /**
     * Attaches the registry to the owner's lifecycle and adds a [Recreator] observer.
     *
     * Must be called while the owner's lifecycle is still initialized.
     */
    fun performAttach() {
        val lifecycle = owner.lifecycle
        // Attaching is allowed only in INITIALIZED, so the Recreator observer and the registry are
        // bound before the lifecycle moves on.
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage".toString())
        }
        // The Recreator observer is added before the registry attaches to the same lifecycle.
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistryController.performAttach(lifecycle)
        restored = true
    }

    /**
     * Restores the registry's state.
     *
     * If [performAttach] was not called before, it is called here.
     *
     * @param savedState The bundle with previously saved state or `null` if there
     * is no state to restore.
     *
     * @throws IllegalStateException When the owner's lifecycle is at least started.
     */
    fun performRestore(savedState: Bundle?) {
        // If attach has not run yet, a lifecycle past INITIALIZED fails inside performAttach with
        // that method's message.
        if (!restored) {
            performAttach()
        }

        val lifecycle = owner.lifecycle
        // Restoring is refused from STARTED onward; CREATED and earlier pass. A null savedState is
        // passed on as is.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw IllegalStateException("performRestore cannot be called when owner is ${lifecycle.currentState}".toString())
        }

        savedStateRegistryController.performRestore(savedState)
    }

    /**
     * Saves the registry's state to the given bundle.
     *
     * @param outBundle The bundle to save the state to.
     */
    fun performSave(outBundle: Bundle) {
        savedStateRegistryController.performSave(outBundle)
    }
}
