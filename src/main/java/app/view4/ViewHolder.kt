package app.view4

import kg.InsertUpdateThoughtView

/**
 * Keeps the given InsertUpdateThoughtView privately and declares no other members.
 */
class ViewHolder
    (private val view: InsertUpdateThoughtView)
