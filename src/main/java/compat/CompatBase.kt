package compat

import base.BaseComponent

/**
 * Adds nothing to BaseComponent. It is open so other classes can extend it.
 */
open class CompatBase : BaseComponent()
