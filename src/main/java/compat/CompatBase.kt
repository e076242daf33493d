package compat

import com.amplitude.android.events.Identify

/**
 * Adds nothing to Identify. It is open so other classes can extend it.
 */
open class CompatBase : Identify()
