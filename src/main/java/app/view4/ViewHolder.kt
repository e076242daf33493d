/*
 * Holds an InsertUpdateThoughtView in a private property and declares nothing else.
 */
package app.view4

import thoughtview.InsertUpdateThoughtView

class ViewHolder
    (private val view: InsertUpdateThoughtView)
