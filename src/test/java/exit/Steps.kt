package exit

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.SnackbarContentLayout
import org.robolectric.Shadows.shadowOf
import start.App
import java.time.Duration

/** Taps the row of a list under [root] that shows [text], on the first view of that row that takes clicks. */
fun tapRow(root: View, text: String) {
    val row = rows(root).firstOrNull { text in App.allTexts(it) } ?: error("No row shows $text")
    check(clickable(row)!!.performClick()) { text }
}

private fun rows(view: View): List<View> = when (view) {
    is RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
    is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
    else -> emptyList()
}

private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

/** Every view of [type] under [root], in layout order. */
fun <T : View> viewsOf(root: View, type: Class<T>): List<T> = listOfNotNull(type.takeIf { it.isInstance(root) }?.cast(root)) +
    ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsOf(g.getChildAt(it), type) } } ?: emptyList())

/** The message of the snackbar the app shows now (it leaves after seconds, before App.follow() ends). */
fun snackbar(root: View): String? {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        viewsOf(root, SnackbarContentLayout::class.java).firstOrNull()?.let { return it.messageView.text.toString() }
    }
    return null
}
