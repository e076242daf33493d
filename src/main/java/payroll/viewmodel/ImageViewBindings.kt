/*
 * Loads a drawable resource by id from the view's own context and shows it in an ImageView.
 */
package payroll.viewmodel

import android.widget.ImageView
import androidx.core.content.ContextCompat

fun setImageDrawableFromResource(view: ImageView, resId: Int) {
    view.setImageDrawable(ContextCompat.getDrawable(view.context, resId))
}
