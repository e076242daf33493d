package exit

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import start.App

/** Taps the row of a list under [root] that shows [text], on the first view of that row that takes clicks. */
fun tapRow(root: View, text: String) {
    val row = rows(root).firstOrNull { text in App.allTexts(it) } ?: error("No row shows $text")
    check(App.clickable(row)!!.performClick()) { text }
}

private fun rows(view: View): List<View> = when (view) {
    is RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
    is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
    else -> emptyList()
}

/** Every view of [type] under [root], in layout order. */
fun <T : View> viewsOf(root: View, type: Class<T>): List<T> = listOfNotNull(type.takeIf { it.isInstance(root) }?.cast(root)) +
    ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsOf(g.getChildAt(it), type) } } ?: emptyList())

