package drive

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.hrms.ixnodor.R
import start.App
import start.Screen

/** Steps the drive tests share: a list row by the name it shows, opening or selecting it, and an option of its sheet. */
object DriveSteps {
    fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The row of a list under [root] that shows [name]. */
    fun row(root: View, name: String): View = views(root).filterIsInstance<RecyclerView>()
        .flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }.first { name in App.allTexts(it) }

    fun row(activity: Activity, name: String) = row(activity.window.decorView, name)

    /** Taps the row of [name], as the user opens a folder (or, while selecting, ends the selection). */
    fun open(activity: Activity, name: String): Screen = App.tap(row(activity, name).findViewById(R.id.detailsLayout))

    /** Long-presses the row of [name], as the user selects it. */
    fun select(activity: Activity, name: String): Screen {
        row(activity, name).findViewById<View>(R.id.detailsLayout).performLongClick()
        return App.follow()
    }

    /** Taps the options icon of [name]'s row and then [option] in the sheet. */
    fun option(activity: Activity, name: String, option: Int): Screen {
        val sheet = App.tap(row(activity, name).findViewById(R.id.centerIcon)).fragments.last().requireView()
        return App.tap(sheet.findViewById(option))
    }
}
