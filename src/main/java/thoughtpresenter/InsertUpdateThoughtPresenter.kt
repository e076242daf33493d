package thoughtpresenter

import thoughtview.InsertUpdateThoughtView

/**
 * Presenter of the thought editor; it holds the view it reports to.
 */
class InsertUpdateThoughtPresenter(val view: InsertUpdateThoughtView)
