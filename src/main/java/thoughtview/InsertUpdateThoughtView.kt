package thoughtview

/**
 * View side of the thought editor (InsertUpdateThoughtActivity). The screen calls nothing on its
 * presenter yet, so the contract has no members.
 */
interface InsertUpdateThoughtView
