/*
 * Extension functions that put formatted amounts, dates, scores, statuses and request messages
 * into TextViews, load avatars and document icons with Picasso, build star rows and toggle
 * visibility. Most of the formatting goes through AppUtils. The functions share no state and can
 * be called in any order. The JvmName annotation makes Java callers see them as static methods of
 * ViewBindingsKt.
 */
@file:JvmName("ViewBindingsKt")

package app.ui.binding

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter5.ReviewItemAdapter
import app.text.AppUtils
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R

/**
 * View helpers that format values into text views, load images and toggle visibility.
 */

// ── TextView formatting ──────────────────────────────────────────────

fun TextView.setPeriodText(totalMonths: Int, month: Int, year: Int) {
    // A month and year of 0 mean no period and show "-".
    if (month == 0 && year == 0) {
        text = "-"
    } else {
        val date = year.toString() + "-" + month + "-01"
        // The month is not zero-padded, so month 4 gives "-4-01" after the year. Adding
        // totalMonths - 1 moves to the last month of the period: a 12-month period starting in
        // month 4 ends 11 months later, in month 3 of the next year.
        text = AppUtils.formatMonthYear(AppUtils.addMonths(date, totalMonths - 1))
    }
}

fun TextView.setRangeText(start: String?, end: String?) {
    // Both ends are required; if either is null or empty, the text is "-".
    if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
        text = "(" + AppUtils.formatDateForDisplay(start) + " - " + AppUtils.formatDateForDisplay(end) + ")"
    } else {
        text = "-"
    }
}

fun TextView.setCurrencyText(amount: Double) {
    // Double amounts use formatRupees, while setAmountText uses the Int variant.
    text = AppUtils.formatRupees(amount)
}

fun TextView.setAmountText(amount: Int) {
    text = AppUtils.formatRupeesInt(amount)
}

fun TextView.setCountText(completed: Int, total: Int) {
    // Reads as done of total, for example "2/5".
    text = "$completed/$total"
}

// ── RecyclerView ─────────────────────────────────────────────────────

fun RecyclerView.setSubAdapter(subFBPLogsAdapter: ReviewItemAdapter) {
    // Gives this nested list its own new RecycledViewPool, so its view holders are not shared with
    // other lists.
    this.adapter = subFBPLogsAdapter
    setRecycledViewPool(RecyclerView.RecycledViewPool())
}

// ── Score display ────────────────────────────────────────────────────

fun TextView.setScorePercent(totalQuestion: String, totalFeedback: String) {
    // The result is truncated by integer division, so 7 feedbacks for 9 questions give 700 / 9 =
    // 77%. A total of 0 shows 0%. If only one string is blank, toInt throws NumberFormatException.
    if (totalQuestion.isBlank() && totalFeedback.isBlank()) {
        text = "0%"
    } else {
        val total = totalQuestion.toInt()
        text = if (total != 0) "${totalFeedback.toInt() * 100 / total}%" else "0%"
    }
}

fun RoundCornerProgressBar.setScoreProgress(totalQuestion: String, totalFeedback: String) {
    if (totalQuestion.isBlank() && totalFeedback.isBlank()) {
        progress = 0f
    } else {
        val total = totalQuestion.toInt()
        // Uses the same truncated percentage as setScorePercent, so the progress value is 77f for
        // 7 of 9.
        progress = if (total != 0) (totalFeedback.toInt() * 100 / total).toFloat() else 0f
    }
}

// ── Date formatting ──────────────────────────────────────────────────

fun TextView.setDateText(date: String?) {
    // Null or empty dates show "-".
    text = if (!date.isNullOrEmpty()) AppUtils.formatDateForDisplay(date) else "-"
}

fun TextView.setOptionalDateText(date: String?) {
    // A missing date clears both the text and the tag, while a present date leaves the tag
    // untouched.
    if (!date.isNullOrEmpty()) {
        text = AppUtils.formatDateForDisplay(date)
    } else {
        text = ""
        setTag("")
    }
}

// ── Month/Year ───────────────────────────────────────────────────────

fun TextView.setMonthYearText(month: Int, year: Int) {
    // Uses the same 0/0 sentinel as setPeriodText, but shows the given month itself, with no
    // offset.
    if (month == 0 && year == 0) {
        text = "-"
    } else {
        text = AppUtils.formatMonthYear("$year-$month-01")
    }
}

// ── ImageView ────────────────────────────────────────────────────────

fun ImageView.setImageRes(imageResource: Int) {
    setImageResource(imageResource)
}

// ── Request message ──────────────────────────────────────────────────

fun TextView.setRequestMessage(
    requestType: Int,
    requesterId: Int,
    employeeId: Int,
    employeeName: String?,
    requesterName: String?
) {
    // Equal ids mean the employees submitted for themselves. Type 1 is an IT declaration, type 2
    // an IT submission, and any other type an FBP claim. A null name is printed as "null" by the
    // string template.
    if (employeeId == requesterId) {
        text = when (requestType) {
            1 -> "$employeeName has submitted their IT declaration for review"
            2 -> "$employeeName has submitted their IT submission for review"
            else -> "$employeeName has submitted their FBP claim"
        }
    } else {
        text = when (requestType) {
            1 -> "$requesterName has applied an IT declaration request for $employeeName"
            2 -> "$requesterName has applied an IT submission request for $employeeName"
            else -> "$requesterName has applied an FBP claim request for $employeeName"
        }
    }
}

// ── Avatar loading ───────────────────────────────────────────────────

fun ImageView.loadAvatar(imagePath: String?) {
    if (!imagePath.isNullOrEmpty()) {
        // The image URL is AppConfig.authKey followed by the path. Without a path, the avatar
        // falls back to the person icon.
        Picasso.get().load(AppConfig.authKey + imagePath).into(this)
    } else {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_perm_identity_black_24dp))
    }
}

// ── Requested on ─────────────────────────────────────────────────────

fun TextView.setRequestedOnText(date: String?) {
    // Null or empty dates show "-" instead of the "Requested on" phrase.
    text = if (!date.isNullOrEmpty()) "Requested on ${AppUtils.formatDateForDisplay(date)}" else "-"
}

// ── Star rating ──────────────────────────────────────────────────────

fun LinearLayout.setStarRating(feedbackType: Int, scaleValue: Int, activeStars: Int) {
    // Only feedback type 2 redraws the row; other types keep the existing children. activeStars 1,
    // 2 and 3 map to 3, 4 and 5 stars, and any other value leaves the row empty. For example,
    // activeStars 2 with scaleValue 3 gives four 50×50 px stars: three blue and one white.
    if (feedbackType == 2) {
        removeAllViews()
        val maxStars = when (activeStars) {
            1 -> 3
            2 -> 4
            3 -> 5
            else -> -1
        }
        // The loop only stops when i reaches maxStars, so this guard keeps it from running forever
        // on the -1 case.
        if (maxStars >= 1) {
            var i = 1
            while (true) {
                val imageView = ImageView(context)
                val layoutParams = LinearLayout.LayoutParams(50, 50)
                imageView.setPadding(4, 4, 4, 4)
                layoutParams.gravity = Gravity.RIGHT
                if (i <= scaleValue) {
                    imageView.setImageResource(R.drawable.ic_star_blue_24dp)
                } else {
                    imageView.setImageResource(R.drawable.ic_star_white_24dp)
                }
                this.addView(imageView, layoutParams)
                if (i == maxStars) break
                i++
            }
        }
    }
}

// ── Status label ─────────────────────────────────────────────────────

fun TextView.setStatusLabel(typeId: Int) {
    // Only codes 1, 2 and 5 set a label, each ending in an emoji; any other code leaves the
    // previous text.
    when (typeId) {
        1 -> text = "Pending \u23f3"
        2 -> text = "Credited \u26a1\ufe0f"
        5 -> text = "Intransaction \u23f3"
    }
}

fun TextView.setStatusWithIcon(statusCode: Int, label: String) {
    // Codes 1 and 5 share an icon. The icons for 2 and 3 carry a leading space, so the label is
    // followed by two spaces, and an unknown code leaves a trailing space.
    val icon = when (statusCode) {
        1, 5 -> "\u23f3"
        2 -> " \ud83d\udcb5"
        3 -> " \u23e9"
        else -> ""
    }
    text = "$label $icon"
}

// ── Tax rate ─────────────────────────────────────────────────────────

fun TextView.setTaxRateText(resRate: Int, percentageTaken: Int, nextSlab: Int) {
    // For example, percentageTaken 12500, nextSlab 20 and resRate 500000 give "<12500 in rupees> +
    // 20% of total income exceeding <500000 in rupees>".
    if (nextSlab == 0 && percentageTaken == 0) {
        text = "0%"
    } else {
        text = AppUtils.formatRupeesInt(percentageTaken) + " + " + nextSlab + "% of total income exceeding " + AppUtils.formatRupeesInt(resRate)
    }
}

// ── Income bracket ───────────────────────────────────────────────────

fun TextView.setIncomeRangeText(startingAmount: Int, divisor: Int, incomeTo: Int, incomeTo2: Int) {
    // The first match wins. Equal incomeTo values mark the open top bracket. A zero start gives
    // "Up to" the divisor, and otherwise divisor is used as the upper bound.
    when {
        incomeTo2 == incomeTo -> text = "Income above " + AppUtils.formatRupeesInt(startingAmount)
        startingAmount == 0 -> text = "Up to " + AppUtils.formatRupeesInt(divisor)
        else -> text = AppUtils.formatRupeesInt(startingAmount) + " to " + AppUtils.formatRupeesInt(divisor)
    }
}

// ── Document icon ────────────────────────────────────────────────────

fun ImageView.loadDocumentIcon(imagePath: String?) {
    if (!imagePath.isNullOrEmpty()) {
        // The type is the part after the first dot, for example "report.pdf" gives "pdf".
        val index = imagePath.indexOf(".")
        val fileType = imagePath.substring(index).split(".").get(1)
        // Type code 1 is loaded as an image, other types get the generic document icon, and a
        // missing path gets the person icon.
        if (AppUtils.getDocumentTypeCode(fileType) == 1) {
            Picasso.get().load(AppConfig.authKey + imagePath).into(this)
        } else {
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_description_black_24dp))
        }
    } else {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_perm_identity_black_24dp))
    }
}

// ── Visibility ───────────────────────────────────────────────────────

fun View.setVisible(visible: Boolean) {
    // Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
    setVisibility(if (visible) View.VISIBLE else View.GONE)
}
