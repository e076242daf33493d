package rating

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import io.hrms.ixnodor.R

/**
 * Row of overlapping participant photos drawn into container. When totalCount is larger than the
 * number of options, a "+N" label follows for the participants not shown.
 */
class RatingWidget(
    private val context: Context,
    private val options: ArrayList<RatingOption>,
    private val container: ViewGroup,
    private val totalCount: Int
) {

    fun render() {
        val density = context.resources.displayMetrics.density
        val size = (32 * density).toInt()
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        options.forEachIndexed { index, option ->
            val avatar = CircleImageView(context)
            val params = LinearLayout.LayoutParams(size, size)
            // Each photo after the first overlaps the previous one by a third.
            if (index > 0) params.marginStart = -size / 3
            if (option.imagePath.isEmpty()) {
                avatar.setImageResource(R.drawable.icon_employee_avtar)
            } else {
                Picasso.get().load(option.imagePath).placeholder(R.drawable.icon_employee_avtar).into(avatar)
            }
            row.addView(avatar, params)
        }
        val more = totalCount - options.size
        if (more > 0) {
            val label = TextView(context)
            label.text = "+$more"
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.marginStart = (4 * density).toInt()
            row.addView(label, params)
        }
        container.addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
