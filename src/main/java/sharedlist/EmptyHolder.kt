/*
 * Declares a member-less class visible only inside its module.
 */
package sharedlist

internal class EmptyHolder
