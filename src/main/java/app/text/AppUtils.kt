/*
 * Collects stateless helpers in one companion object: parsing, arithmetic and display formatting
 * for 'yyyy-MM-dd' and 'HH:mm:ss' strings, Android UI and permission helpers, file and stream I/O,
 * and turning Retrofit HTTP errors into error models. Display formatting depends on shared state:
 * getDateFormatIndex matches FormState.title against displayDateFormats, and the index it returns
 * picks the entry at the same position in datePatterns. formatDateForDisplay,
 * formatDateWithWeekday, formatDateWithPattern and toTwelveHourTime then split that entry into its
 * date or time part. parseHttpError builds on parseApiError, and daysBetween builds on
 * parseDateToMillis. Every SimpleDateFormat is created inside the call that uses it, so no
 * formatter is shared between calls.
 */
package app.text

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.enums.DateComparison
import app.enums.TimeComparison
import com.google.android.material.snackbar.Snackbar
import employee.dashboard.ErrorModel
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.workers.RefreshBearerTokenWorker
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStream
import java.io.OutputStream
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.json.JSONObject
import payroll2.ApiError
import retrofit2.HttpException
import session.FormState
import com.amplitude.android.Configuration
import com.amplitude.android.Amplitude

/**
 * Has no instance members, so every helper is called through the companion, for example
 * AppUtils.zeroPad(5).
 */
class AppUtils {

    companion object {
        private var months = arrayOf("January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December")
        /**
         * Not every entry has three letters: June and July are spelled out in full.
         */
        private var shortMonths = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec")
        /**
         * Human-readable format names. FormState.title is compared with these exact strings, and
         * entry i pairs with datePatterns entry i. For example, index 4 'DD-MMM-YYYY HH12:MI:SS
         * AM' pairs with 'dd-MMM-yyyy hh:mm:ss a'.
         */
        private var displayDateFormats = arrayOf(
            "DD-MM-YYYY HH12:MI:SS AM", "DD-MM-YYYY HH24:MI:SS",
            "DD-MM-YY HH12:MI:SS AM", "DD-MM-YY HH24:MI:SS",
            "DD-MMM-YYYY HH12:MI:SS AM", "DD-MMM-YYYY HH24:MI:SS",
            "MMM DD, YYYY HH12:MI:SS AM", "MMM DD, YYYY HH24:MI:SS",
        )

        /**
         * SimpleDateFormat patterns in the same order as displayDateFormats. Callers split them on
         * spaces. Indices 0 to 5 hold the date in the first token and the time in the second.
         * Indices 6 and 7 hold a three-token date 'MMM dd, yyyy' with the time as the fourth
         * token.
         */
        private var datePatterns = arrayOf(
            "dd-MM-yyyy hh:mm:ss a", "dd-MM-yyyy HH:mm:ss",
            "dd-MM-yy hh:mm:ss a", "dd-MM-yy HH:mm:ss",
            "dd-MMM-yyyy hh:mm:ss a", "dd-MMM-yyyy HH:mm:ss",
            "MMM dd, yyyy hh:mm:ss a", "MMM dd, yyyy HH:mm:ss"
        )

        /**
         * Returned unchanged by getGreetings.
         */
        private var greetings = arrayOf(
            "Hey there, what do you command me to do today?",
            "Hi! This is Nova AI at your service \uD83D\uDE04",
            "Yo! Sup? How can I help you?"
        )
        /**
         * Returns the ANDROID_ID secure setting, read through the context's content resolver.
         */
        fun getDeviceId(context: Context): String {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        /**
         * Joins the three build values with labels and no space after the commas, as one flat
         * string.
         */
        fun getDeviceInfo(): String {
            return "brand: " + Build.BRAND + ",model: " + Build.MODEL + ",version: " + Build.VERSION.RELEASE
        }
        /**
         * Only values up to 9 get a leading zero: 5 gives '05' and 12 gives '12'.
         */
        fun zeroPad(number: Int): String {
            return if (number <= 9) "0$number" else "$number"
        }

        /**
         * The duration is passed to Toast.makeText unchanged.
         */
        fun showToast(context: Context, message: String, duration: Int) {
            Toast.makeText(context, message, duration).show()
        }

        /**
         * The background is set on the Snackbar's root view as a colour int, not a resource id,
         * before the Snackbar is shown.
         */
        fun showSnackbar(view: View, message: String, duration: Int, backgroundColor: Int) {
            val snackbar = Snackbar.make(view, message, duration)
            val snackbarView = snackbar.view
            snackbarView.setBackgroundColor(backgroundColor)
            snackbar.show()
        }

        /**
         * Looks up FormState.title in displayDateFormats and falls back to 0 when nothing
         * matches. The index is used directly on datePatterns, so both arrays must keep the same
         * length and order.
         */
        fun getDateFormatIndex(): Int {
            // The first match wins. An unmatched or unset title therefore formats like 'dd-MM-yyyy
            // hh:mm:ss a', the pattern at index 0.
            for (i in 0..getDisplayFormats().size - 1) {
                if (getDisplayFormats().get(i) == FormState.title) {
                    return i
                }
            }
            return 0
        }

        /**
         * Gives the same result as zeroPad for 0 to 9. toTwelveHourTime uses it, so 7 becomes
         * '07'.
         */
        fun padTwoDigits(digit: Int): String {
            if (digit < 10)
                return "0$digit"

            return digit.toString()
        }

        fun scheduleTokenRefresh(context: Context) {
            // Logs the delay in seconds that the request below will wait.
            Log.d("before_expired", FormState.endTime.toString())

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // The delay is FormState.endTime read as seconds, and the worker waits for a
            // connected network. Plain enqueue is used, so every call adds another pending
            // request.
            val request = OneTimeWorkRequest.Builder(RefreshBearerTokenWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(FormState.endTime, TimeUnit.SECONDS)
                .build()
            // Once the delay has passed and a network is connected, WorkManager runs
            // RefreshBearerTokenWorker one time.
            WorkManager.getInstance(context).enqueue(request)
        }

        /**
         * Removes a known data-URL prefix for png, jpeg, jpg or svg+xml when one is present. Text
         * with no prefix is decoded as it is.
         */
        fun decodeBase64Image(b64: String): Bitmap? {
            // Remove a data:image/...;base64, prefix if it exists
            var cleanedString = if (b64.startsWith("data:image/png;base64,", true)) b64.removePrefix("data:image/png;base64,") else b64
            if (cleanedString.startsWith("data:image/jpeg;base64,", true)) {
                cleanedString = b64.removePrefix("data:image/jpeg;base64,")
            }
            if (cleanedString.startsWith("data:image/jpg;base64,", true)) {
                cleanedString = b64.removePrefix("data:image/jpg;base64,")
            }
            if (cleanedString.startsWith("data:image/svg+xml;base64,", true)) {
                cleanedString = b64.removePrefix("data:image/svg+xml;base64,")
            }
            // Base64.DEFAULT accepts line breaks in the text. Malformed Base64 makes Base64.decode
            // throw IllegalArgumentException instead of returning null.
            val bytes = cleanedString.toByteArray(Charsets.UTF_8)
            val decodedBytes = Base64.decode(bytes, Base64.DEFAULT)
            // Null when BitmapFactory cannot decode the data, e.g. an SVG.
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        }
        
        /**
         * True only when an active network exists and reports itself both available and connected.
         * When there is no active network at all, the result is false.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isAvailable && connectivityManager.activeNetworkInfo!!.isConnected) {
                true
            } else {
                false
            }
        }

        /**
         * Calendar.add rolls over into the next month and year: ('2024-01-30', 3) gives
         * '2024-02-02'. Negative values subtract days. Text that cannot be parsed makes parse
         * throw ParseException.
         */
        fun addDays(date: String, daysToAdd: Int): String {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val calendar = Calendar.getInstance()
            calendar.time = formatter.parse(date) as Date

            calendar.add(Calendar.DATE, daysToAdd)

            return formatter.format(calendar.time)
        }

        /**
         * Same steps and same results as addDays.
         */
        fun addDaysTo(date: String, days: Int): String {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val calendar = Calendar.getInstance()
            calendar.time = formatter.parse(date) as Date

            calendar.add(Calendar.DATE, days)

            return formatter.format(calendar.time)
        }

        /**
         * Calendar clamps the day when the target month is shorter: ('2024-01-31', 1) gives
         * '2024-02-29'. Negative values go back in time.
         */
        fun addMonths(date: String, monthsToAdd: Int): String {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val calendar = Calendar.getInstance()
            calendar.time = formatter.parse(date) as Date

            calendar.add(Calendar.MONTH, monthsToAdd)

            return formatter.format(calendar.time)
        }

        /**
         * Builds a new Amplitude client from AppConfig.amplitudeKey on every call. Nothing is
         * cached here, so callers should keep the instance they get back.
         */
        fun getFetchInstance(applicationContext: Context): Amplitude {
            val configuration = Configuration(AppConfig.amplitudeKey, applicationContext)
            return Amplitude(configuration)
        }


        /**
         * getActualMaximum on the parsed date gives the real length of that month, leap years
         * included: '2024-02-10' gives 29 and '2023-02-10' gives 28.
         */
        fun getDaysInMonth(date: String):Int{
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val calendar = Calendar.getInstance()

            calendar.setTime(formatter.parse(date) as Date)
            return calendar.getActualMaximum(Calendar.DATE)
        }
        /**
         * Expects at least two colon-separated numeric parts; a third part such as seconds is
         * ignored. Fewer parts throw IndexOutOfBoundsException, and non-numeric parts throw
         * NumberFormatException. The digits are kept as written: '01:05:00' gives '01 hr 05 min'.
         */
        fun formatDuration(time: String): String {
            val parts = time.split(":")

            // When the minutes are zero, the trailing space stays: '2:00' gives '2 hrs '.
            if (parts[0].toInt() > 0) {
                var string = ""

                if (parts[0].toInt() == 1) {
                    string = parts[0] + " hr "
                } else {
                    string = parts[0] + " hrs "
                }

                if (parts[1].toInt() > 0) {
                    string += parts[1] + " min"
                }

                return string
            } else if (parts[1].toInt() > 0) {
                return parts[1] + " min"
            } else {
                return "-"
            }
        }

        fun bytesToKb(bytes: Double): Double {
            val formattedNumber = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH)).format(bytes / 1024)
            return formattedNumber.toDouble()
        }

        /**
         * Picks length characters uniformly from 62 letters and digits. A length of 0 or less
         * gives an empty string because 1..length is empty.
         */
        fun generateRandomString(length: Int): String {
            val charPool: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
            return (1..length)
                .map { Random.nextInt(0, charPool.size) }
                .map(charPool::get)
                .joinToString("")
        }

        /**
         * Copies in 8192-byte chunks until read returns -1. Neither stream is flushed or closed
         * here, so the caller owns both.
         */
        fun copyStream(source: InputStream, target: OutputStream) {
            val buffer = ByteArray(8192)
            var bytesRead: Int
            while (true) {
                bytesRead = source.read(buffer)
                if (bytesRead <= 0) break
                target.write(buffer, 0, bytesRead)
            }
        }

        /**
         * Reads only the year and month fields of 'yyyy-MM...' strings; days are ignored. The part
         * after '.' is a count of months, not a decimal fraction.
         */
        fun getYearsMonthsBetween(date1: String, date2: String): String {
            val startParts = date1.split("-")
            val endParts = date2.split("-")

            val years = endParts[0].toInt() - startParts[0].toInt()
            // Example: ('2020-03-15', '2023-01-10') gives years 3 and months -2, and the borrow
            // branch returns '2.10 Year'.
            if (years > 0) {
                val months = endParts[1].toInt() - startParts[1].toInt()
                if (months == 0) {
                    return years.toString() + " Year"
                } else if (months < 0) {
                    // With exactly one year and a negative month gap, the result falls below a
                    // year: ('2022-11', '2023-02') gives '3 Month'.
                    if(years > 1)
                        return (years - 1).toString() + "." + (12 + months).toString() + " Year"
                    else
                        return (12 + months).toString() + " Month"
                } else {
                    return years.toString() + "." + months.toString() + " Year"
                }
            } else {
                // Same year: ('2023-01', '2023-05') gives '4 Month'. If date2 is earlier, the
                // count comes out negative.
                val months = endParts[1].toInt() - startParts[1].toInt()
                if (months == 0) {
                    return "0 Month"
                } else {
                    return months.toString() + " Month"
                }
            }
        }

        /**
         * Codes by extension group: 1 for the image extensions, 2 for video, 3 for audio, 4 for
         * the document and sheet types, and 5 for archives and packages. The map is rebuilt on
         * every call.
         */
        fun getDocumentTypeCode(documentFormat: String): Int {
            val documentTypeCodes = hashMapOf(
                "jpg" to 1,
                "jpeg" to 1,
                "png" to 1,
                "tif" to 1,
                "tiff" to 1,
                "gif" to 1,
                "avi" to 2,
                "flv" to 2,
                "mkv" to 2,
                "mov" to 2,
                "mp4" to 2,
                "webm" to 2,
                "wmv" to 2,
                "wav" to 3,
                "mp3" to 3,
                "aac" to 3,
                "ogg" to 3,
                "wma" to 3,
                "flac" to 3,
                "doc" to 4,
                "key" to 4,
                "docx" to 4,
                "odt" to 4,
                "pdf" to 4,
                "xls" to 4,
                "xlsx" to 4,
                "csv" to 4,
                "ods" to 4,
                "ppt" to 4,
                "pptx" to 4,
                "txt" to 4,
                "zip" to 5,
                "gzip" to 5,
                "rar" to 5,
                "apk" to 5,
                "ipa" to 5

            )

            // The lookup is case-sensitive and expects no leading dot, so 'PDF' or '.pdf' gives
            // -1.
            return documentTypeCodes.getOrElse(documentFormat) {-1}
        }
        /**
         * originalHeight is taken as the window height without a keyboard. The part hidden below
         * the visible frame counts as keyboard. Example: originalHeight 2000 and frame bottom 1200
         * hide 800 px, which is more than 300, so the keyboard is hidden.
         */
        fun hideKeyboardIfVisible(activity: Activity, originalHeight: Int) {
            val r = android.graphics.Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(r)
            val currentHeight = originalHeight - r.bottom

            if (currentHeight.toDouble() > originalHeight * 0.15) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Uses the window token of the focused view, or of the decor view when nothing has
                // focus.
                imm.hideSoftInputFromWindow((activity.currentFocus ?: activity.window.decorView).windowToken, 0)

                if (imm.isAcceptingText) {
                    // do nothing
                }
            }
        }
        /**
         * getPackageInfo throws NameNotFoundException for an unknown package. That exception is
         * printed and turned into false.
         */
        fun isPackageInstalled(context: Context, packageName: String): Boolean {
            return try {
                val packageManager = context.packageManager
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                false
            }
        }

        /**
         * DecimalFormat takes its grouping size from the last group in the pattern, so digits are
         * grouped by threes. In an English default locale, 1234567 gives '₹ 1,234,567'.
         */
        fun formatRupeesInt(amount: Int): String {
            val decimalFormat = DecimalFormat("##,##,##0")
            return "₹ " + decimalFormat.format(amount)
        }
        /**
         * Shows up to two decimals, rounded HALF_EVEN, with trailing zeros dropped and grouping by
         * threes: 1234.5 gives '₹ 1,234.5' and 100.0 gives '₹ 100'.
         */
        fun formatRupees(amount: Double): String {
            val decimalFormat = DecimalFormat("##,##,###.##")
            return "₹ " + decimalFormat.format(amount)
        }
        /**
         * Keeps only the date part of the configured pattern. For example, index 4 turns
         * '2024-03-05' into '05-Mar-2024' in an English default locale.
         */
        fun formatDateForDisplay(date: String): String {
            val inputDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
            var displayFormat = ""
            // getDateFormatIndex is called again each time and scans the array each time. The
            // answers agree only while FormState.title stays the same.
            if (getDateFormatIndex() == 6 || getDateFormatIndex() == 7) {
                val pattern = datePatterns.get(getDateFormatIndex()).split(" ")
                displayFormat = pattern[0] + " " + pattern[1] + " " + pattern[2]
            }
            else {
                displayFormat = datePatterns.get(getDateFormatIndex()).split(" ")[0]
            }


            // Format the date with the configured display pattern
            val formatter = SimpleDateFormat(displayFormat, Locale.getDefault())
            return formatter.format(inputDate!!)
        }
        /**
         * The time is parsed onto the epoch day, so going past midnight wraps around and the day
         * change is lost: ('23:30:00', 1, 45) gives '01:15:00'.
         */
        fun addHoursMinutes(time: String, hoursToAdd: Int, minutesToAdd: Int): String {
            val formatter = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            val calendar = Calendar.getInstance()
            calendar.time = formatter.parse(time) as Date

            calendar.add(Calendar.HOUR, hoursToAdd)
            calendar.add(Calendar.MINUTE, minutesToAdd)

            return formatter.format(calendar.time)
        }

        /**
         * '2024-03-05' gives 'Mar 2024' when the default locale is English.
         */
        fun formatMonthYear(date: String): String {
            val inputDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)

            // Format the date to MMM yyyy
            val formatter = SimpleDateFormat("MMM yyyy", Locale.getDefault())
            return formatter.format(inputDate!!)
        }
        /**
         * Converts 'HH:mm' or 'HH:mm:ss' to 'hh:mm AM/PM' only when the configured pattern uses
         * 12-hour time. With a 24-hour pattern, the input comes back unchanged, seconds included.
         */
        fun toTwelveHourTime(time:String):String {
            var displayFormat = ""
            if (getDateFormatIndex() == 6 || getDateFormatIndex() == 7) {
                // Splitting 'MMM dd, yyyy hh:mm:ss a' at the comma leaves ' yyyy hh:mm:ss a'.
                // Split on spaces, that gives '', 'yyyy', 'hh:mm:ss', so the time is at index 2.
                val dateParts = datePatterns.get(getDateFormatIndex()).split(",")
                displayFormat = dateParts[1].split(" ")[2]
            }
            else {
                // For indices 0 to 5, the time is the second space-separated token, for example
                // 'HH:mm:ss' at index 1.
                displayFormat = datePatterns.get(getDateFormatIndex()).split(" ")[1]
            }

            if (displayFormat == "hh:mm:ss") {
                val parts = time.split(":")
                var hours = parts[0].toInt()
                val minutes = parts[1].toInt()
                // Trace of the branches below: 0 becomes 12 AM, 9 becomes 09 AM, 12 becomes 12 PM
                // and 13 becomes 01 PM. Seconds are dropped.
                var amPmMarker = "AM"

                // Convert hours to 12-hour format
                if (hours > 12) {
                    hours -= 12
                    amPmMarker = "PM"
                } else if (hours == 0) {
                    hours += 12
                } else if (hours == 12) {
                    amPmMarker = "PM"
                }
                return "${padTwoDigits(hours)}:${padTwoDigits(minutes)} $amPmMarker"
            }else {
                return time
            }
        }
        /**
         * ParseException is declared for Java callers. At index 0, '2024-03-05' becomes 'Tue,
         * 05-03-2024' when the default locale is English.
         */
        @Throws(ParseException::class)
        fun formatDateWithWeekday(data: String): String {
            // Define the original date format
            val inputDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(data)
            var displayFormat = ""
            if (getDateFormatIndex() == 6 || getDateFormatIndex() == 7) {
                val pattern = datePatterns.get(getDateFormatIndex()).split(" ")
                displayFormat = pattern[0] + " " + pattern[1] + " " + pattern[2]
            }
            else {
                displayFormat = datePatterns.get(getDateFormatIndex()).split(" ")[0]
            }

            // Prefix the configured display pattern with the short weekday name
            val formatter = SimpleDateFormat("EEE, $displayFormat", Locale.getDefault())
            return formatter.format(inputDate!!)
        }

        /**
         * '2024-12-07' gives '07th December'. The day keeps its leading zero, while the suffix
         * comes from its numeric value.
         */
        @Throws(ParseException::class)
        fun formatDayWithOrdinal(data: String): String {
            // Define the original date format
            val inputDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(data)

            // Format the date to "07 December", "08 December"
            val formatter = SimpleDateFormat("dd MMMM", Locale.getDefault())
            val formattedDate = formatter.format(inputDate!!)

            // Extract the day and add the ordinal suffix
            val parts = formattedDate.split(" ")
            val ordinalSuffix = getOrdinalSuffix(parts[0].toInt())

            // Return the date with ordinal suffix
            return parts[0] + ordinalSuffix + " " + parts[1]
        }

        fun formatDayMonthOrdinal(data: String): String {
            // Define the original date format
            val inputDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(data)

            // Format the date to "07 Dec", "08 Dec"
            val formatter = SimpleDateFormat("dd MMM", Locale.getDefault())
            val formattedDate = formatter.format(inputDate!!)

            // Extract the day and add the ordinal suffix
            val parts = formattedDate.split(" ")
            val ordinalSuffix = getOrdinalSuffix(parts[0].toInt())

            // Return the date with ordinal suffix
            return parts[0] + ordinalSuffix + " " + parts[1]
        }

        // Helper function to get the ordinal suffix for a day
        fun getOrdinalSuffix(day: Int): String {
            // 11, 12 and 13 are tested first so they get 'th', while 21, 22 and 23 get 'st', 'nd'
            // and 'rd' from their last digit.
            return when {
                day in 11..13 -> "th"
                day % 10 == 1 -> "st"
                day % 10 == 2 -> "nd"
                day % 10 == 3 -> "rd"
                else -> "th"
            }
        }

        /**
         * Uses a fixed pattern that ignores FormState: '2024-12-11' gives 'Wed, Dec 11' when the
         * default locale is English.
         */
        @Throws(ParseException::class)
        fun formatDateWeekdayShort(data: String): String {
            val inputDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(data)

            // Format the date to "Wed, Dec 10"
            val formatter = SimpleDateFormat("EEE, MMM dd", Locale.getDefault())
            return formatter.format(inputDate!!)
        }

        /**
         * Runs the same steps as formatDateForDisplay, so both return the same text for the same
         * input and settings.
         */
        fun formatDateWithPattern(data: String): String {
            val inputDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(data)
            var displayFormat = ""

            if (getDateFormatIndex() == 6 || getDateFormatIndex() == 7) {
                val pattern = datePatterns.get(getDateFormatIndex()).split(" ")
                displayFormat = pattern[0] + " " + pattern[1] + " " + pattern[2]
            }
            else {
                displayFormat = datePatterns.get(getDateFormatIndex()).split(" ")[0]
            }

            // Format the date to the desired pattern
            val formatter = SimpleDateFormat(displayFormat, Locale.getDefault())
            return formatter.format(inputDate!!)
        }

        fun daysBetween(date1: String, date2: String): String {
            // The midnight suffix makes both dates fit parseDateToMillis's 'yyyy-MM-dd HH:mm:ss'
            // pattern. Rounding absorbs a one-hour daylight-saving shift: 23 hours / 24 is about
            // 0.96, which rounds to 1.
            val date1Miliseconds = parseDateToMillis(date1 + " 00:00:00")
            val date2Miliseconds = parseDateToMillis(date2 + " 00:00:00")

            // The difference is rounded to whole days. The result is negative when date2 is
            // earlier. "2024-01-01" to "2024-01-31" gives "30". An unparsable date counts as 0 ms.
            return Math.round((date2Miliseconds - date1Miliseconds) / (1000.0 * 60 * 60 * 24)).toString()
        }

        /**
         * Trace: 125 gives '2hrs 5mins', 61 gives '1hr 1min', 45 gives '0hr 45mins' and 120 gives
         * '2hrs'.
         */
        fun formatMinutes(minutes: Int): String {
            var hours = minutes / 60  // Get the total number of hours
            var remainingMinutes = minutes % 60  // Get the remaining minutes

            // Build the formatted string
            var result = ""
            if (hours > 1) {
                result += "${hours}hrs"  // Append plural "hrs" if more than 1 hour
            } else {
                result += "${hours}hr"  // Append singular "hr" otherwise
            }

            // Handle the remaining minutes
            if (remainingMinutes != 0) {
                if (remainingMinutes > 1) {
                    result += " ${remainingMinutes}mins"  // Append plural "mins" if more than 1 minute
                } else {
                    result += " ${remainingMinutes}min"  // Append singular "min" otherwise
                }
            }

            return result
        }
        /**
         * Reads the text in the device's default time zone. On failure it returns 0 instead of
         * throwing, so callers cannot tell bad input from the epoch. Each success also prints to
         * standard output.
         */
        fun parseDateToMillis(date: String): Long {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            var dateInMilliseconds: Long = 0

            try {
                val mDate: Date = formatter.parse(date)
                dateInMilliseconds = mDate.time
                println("Date in milli :: $dateInMilliseconds")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return dateInMilliseconds
        }
        /**
         * Uses the device's local time zone, in the same pattern that parseDateToMillis and
         * compareTimes read.
         */
        fun getCurrentDateTime(): String {
            val c = Date()
            val timeStampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            return timeStampFormat.format(c)
        }
        /**
         * Same pattern as getCurrentDateTime, but the clock time is given in UTC.
         */
        fun getCurrentUtcDateTime(): String {
            val c = Date()
            val timeStampFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            timeStampFormat.timeZone = TimeZone.getTimeZone("UTC")

            return timeStampFormat.format(c)
        }
        /**
         * Returns a new list on each call, so callers may change it freely. It holds 25 names in
         * alphabetical order.
         */
        fun getAdjectiveAnimalNames(): ArrayList<String> {
            return arrayListOf<String>(
                "Awesome Alligator",
                "Boomer Bear",
                "Cozy Cobra",
                "Dirty Dolphin",
                "Elegant Elephant",
                "Furry Fox",
                "Goofy Goat",
                "Happy Hen",
                "Intelligent Iguana",
                "Jolly Jaguar",
                "Kind Koala",
                "Lazy Lion",
                "Mighty Monkey",
                "Nimble Nilgai",
                "Obese Owl",
                "Picky Penguin",
                "Quiet Quail",
                "Rare Rabbit",
                "Squeaky Squirrel",
                "Turbulent Tortoise",
                "Unique Uakari",
                "Vocal Vulture",
                "Witty Wolf",
                "Yelling Yak",
                "Zoomer Zebra"
            )
        }


        /**
         * Extensions not in the map make get return null, and toString turns that into the text
         * 'null', not a null reference. 'key' has a code in getDocumentTypeCode but no entry here,
         * so it also gives 'null'.
         */
        fun getMimeType(data: String): String {
            val mimeTypes = hashMapOf(
                "jpg" to "image/jpeg",
                "jpeg" to "image/jpeg",
                "png" to "image/png",
                "tif" to "image/tiff",
                "tiff" to "image/tiff",
                "gif" to "image/gif",
                "avi" to "video/x-msvideo",
                "flv" to "video/x-flv",
                "mkv" to "video/mkv",
                "mov" to "video/mov",
                "mp4" to "video/mp4",
                "webm" to "video/webm",
                "wmv" to "video/wmv",
                "wav" to "audio/x-wav",
                "mp3" to "audio/mpeg",
                "aac" to "audio/aac",
                "ogg" to "audio/ogg",
                "wma" to "audio/x-ms-wma",
                "flac" to "audio/flac",
                "doc" to "application/msword",
                "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "odt" to "application/vnd.oasis.opendocument.text",
                "pdf" to "application/pdf",
                "xls" to "application/vnd.ms-excel",
                "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "csv" to "text/csv",
                "ods" to "application/vnd.oasis.opendocument.spreadsheet",
                "ppt" to "application/vnd.ms-powerpoint",
                "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "txt" to "text/plain",
                "zip" to "application/zip",
                "gzip" to "application/x-gzip",
                "rar" to "application/x-rar-compressed",
                "apk" to "application/vnd.android.package-archive",
                "ipa" to "application/octet-stream"
            )

            return mimeTypes.get(data).toString()
        }

        fun parseHttpError(httpException: HttpException): ApiError {
            // For 401 or 500 this reads the body as parseApiError does, with its fallback; a 422 body
            // is not read here.
            if (httpException.code() == 401 || httpException.code() == 500) {
                // Copies each ErrorModel field into an ApiError, so for 401 and 500 both helpers
                // report the same values.
                return parseApiError(httpException).run { ApiError(name, message, number, dbError) }
            } else {
                // Every other status code gets an empty name, number '-1' and the exception
                // message. Retrofit builds that message from the status code and the reason
                // phrase.
                return ApiError(
                    name = "",
                    message = httpException.message.toString(),
                    number = "-1",
                    dbError = ""
                )
            }
        }

        /**
         * Calendar.MONTH counts from zero, hence month + 1. On 5 March 2024 the result is
         * '2024-03-05', the format the parsers here accept.
         */
        fun getCurrentDate(): String {
            val calendar: Calendar = Calendar.getInstance()

            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

            return "$year-${zeroPad(month + 1)}-${zeroPad(day)}"
        }

        /**
         * Expects a body of the form {"error":{"name","message","number","dbError"}}. A missing
         * body, invalid JSON or any missing key lands in the catch block and returns the fallback.
         */
        fun parseApiError(httpException: HttpException): ErrorModel {
            if (httpException.code() == 401 || httpException.code() == 500 || httpException.code() == 422) {
                try {
                    // string() reads the whole error body and consumes it, so the same response
                    // body cannot be read again afterwards.
                    val errorResponse = httpException.response()!!.errorBody()!!.string()
                    val errorObject = JSONObject(errorResponse).getJSONObject("error")

                    return ErrorModel(
                        errorObject.getString("name"),
                        errorObject.getString("message"),
                        errorObject.getString("number"),
                        errorObject.getString("dbError")
                    )
                } catch (e: Exception) {
                    return ErrorModel(
                        name = "",
                        message = httpException.message.toString(),
                        number = "-1",
                        dbError = ""
                    )
                }
            } else {
                return ErrorModel(
                    name = "",
                    message = httpException.message.toString(),
                    number = "-1",
                    dbError = ""
                )
            }
        }
        /**
         * Uses only the year and month of the given string. GregorianCalendar counts months from
         * zero, hence the -1. '2024-03-18' matches any day in March 2024.
         */
        fun isSameMonth(withGiveDate: String): Boolean {
            val parts = withGiveDate.split("-")
            val givenYear = parts[0].toInt()
            val givenMonth = parts[1].toInt() - 1
            val givenDate = GregorianCalendar(givenYear, givenMonth, 1)

            val currentDate = Calendar.getInstance()

            return ((currentDate.get(Calendar.YEAR) == givenDate.get(Calendar.YEAR)) &&
                    (currentDate.get(Calendar.MONTH) == givenDate.get(Calendar.MONTH)))
        }

        /**
         * Throws ParseException on input that cannot be parsed. The !! only handles the platform
         * type of the result.
         */
        fun parseDate(date: String): Date {
            val inputDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)

            return inputDate!!

        }

        /**
         * Scales by the display density: 16 dp at density 3.0 gives 48.0 px. The value is not
         * rounded.
         */
        fun dpToPx(dp: Float, context: Context): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics
            )
        }

        /**
         * Appends one line to geofense.txt inside a Notes folder at the root of external storage,
         * creating the folder first. Any exception is printed and then dropped, so the caller
         * never sees a failure.
         */
        fun appendToNotesFile(content: String) {
            try {
                var storageDir:File = Environment.getExternalStorageDirectory()
                var notes = File(storageDir, "Notes")

                if(!notes.exists()) {
                    notes.mkdirs()
                }

                val notesFile = File(notes, "geofense.txt")
                val writer = FileWriter(notesFile,true)
                val buffer = BufferedWriter(writer);

                buffer.write(content+"\n")
                // Closing the BufferedWriter flushes it and also closes the FileWriter it wraps,
                // so the writer.close() after it has no further effect.
                buffer.close();
                writer.close();


            } catch (ex: Exception) {
                print(ex.message)
            }
        }
        /**
         * Returns the backing array itself, not a copy, so a caller that changes it changes it for
         * every later call. The same holds for the other array getters below.
         */
        fun monthNamesList(): Array<String> {
            return months
        }
        fun shortMonthNamesList(): Array<String> {
            return shortMonths
        }
        /**
         * Returns true when CAMERA is already granted. Otherwise it starts the system request and
         * returns false, and the answer arrives later through the Activity's
         * onRequestPermissionsResult with requestCode. A context that is not an Activity throws
         * ClassCastException.
         */
        fun requestCameraPermission(requestCode:Int,context: Context): Boolean {

            if (ContextCompat.checkSelfPermission(context,android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions((context as Activity), arrayOf(Manifest.permission.CAMERA), requestCode)
                return false
            }
            return true
        }
        fun requestStoragePermission(requestCode:Int,context: Context): Boolean {
            // Asks for both permissions only when neither is granted. If either READ or WRITE is
            // already granted, it returns true straight away.
            if (ContextCompat.checkSelfPermission(context,android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions((context as Activity), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
                return false
            }
            return true
        }
        /**
         * Any parse failure returns UNDEFINED. START_DATE_GREATER means date1 is the later date,
         * as with ('2024-05-02', '2024-05-01').
         */
        fun compareDates(date1: String, date2: String): DateComparison {
            try {
                val firstDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date1)
                val secondDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date2)

                return if (firstDate.compareTo(secondDate) > 0) {
                    DateComparison.START_DATE_GREATER
                } else if (firstDate.compareTo(secondDate) < 0) {
                    DateComparison.END_DATE_GREATER
                } else {
                    DateComparison.DATE_EQUAL
                }
            } catch (e: Exception) {
                return DateComparison.UNDEFINED
            }
        }
        /**
         * Takes full 'yyyy-MM-dd HH:mm:ss' timestamps like those from getCurrentDateTime. A bare
         * '10:30:00' does not parse and gives UNDEFINED.
         */
        fun compareTimes(time1: String, time2: String): TimeComparison {
            try {
                val date1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(time1)
                val date2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(time2)

                return if (date1.after(date2)) {
                    TimeComparison.START_TIME_GREATER
                } else if (date1.before(date2)) {
                    TimeComparison.END_TIME_GREATER
                } else {
                    TimeComparison.TIME_EQUAL
                }
            } catch (e: Exception) {
                return TimeComparison.UNDEFINED
            }
        }
        /**
         * The file is resolved under AppConfig.storagePath, and the array is sized from
         * file.length() converted to Int. A missing file makes FileInputStream throw
         * FileNotFoundException, and an empty file gives an empty array.
         */
        fun readFileBytes(fileName: String): ByteArray {
            val file = File(AppConfig.storagePath, fileName)
            val data = ByteArray(file.length().toInt())
            val fis = FileInputStream(file)

            fis.read(data)
            fis.close()
            return data
        }
        /**
         * Entries match datePatterns by position, which is why getDateFormatIndex can index
         * datePatterns directly.
         */
        fun getDisplayFormats(): Array<String> {
            return displayDateFormats
        }
        fun getDatePatternList(): Array<String> {
            return AppUtils.datePatterns
        }
        fun getGreetings(): Array<String> {
            return AppUtils.greetings
        }
    }
}
