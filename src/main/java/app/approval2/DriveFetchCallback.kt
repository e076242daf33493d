/*
 * Parses an employee drive response into a flat list of DriveItem rows and hands it to the
 * listener held by the DriveRepository passed in. For each entry in the "result" array, it reads
 * the nested drivedata object and turns each folder, then each document, into a DriveItem. Icon
 * and menu-label resources are chosen from the favourite, shared and locked flags, and date text
 * is converted to epoch milliseconds. The three constructor flags decide whether sharer names and
 * the platform-folder flag are read, and folder parsing also writes sharer names into
 * PendingValueHolder. Success goes to onLoaded, while an empty result, an HTTP error, a network
 * failure or any parse exception goes to onError.
 */
package app.approval2

import android.util.Log
import model.DriveItem
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.PendingValueHolder
import java.util.Calendar
import io.hrms.ixnodor.R

class DriveFetchCallback(
    private val sharedByView: Boolean,
    private val isShared: Boolean,
    private val checkPlatformFolder: Boolean,
    private val repository: DriveRepository
) : Callback<ResponseBody> {

    /**
     * Menu labels for the favourite and lock actions; each item gets the label of the action that
     * flips its current state.
     */
    private val labelMarkFavorite = "Mark as favorite"
    private val labelRemoveFavorite = "Unmark as favorite"
    private val labelLock = "Lock"
    private val labelUnlock = "UnLock"
    /**
     * Sharer name used when the sharer is not read from the response, that is, outside the
     * shared-by view.
     */
    private val emptySharedBy = ""

    /**
     * Every transport failure gets this fixed text, and t is not passed on.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        repository.onResultOfGetDocAndFolder.onError("No internet connection")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
                val items = ArrayList<DriveItem>()
                // string() consumes the body stream, so it is read only once; a null body throws
                // and ends in the catch block.
                val _stringRes = response.body()!!.string()
                val _obj = JSONObject(_stringRes)
                Log.d("res-empDrive", _obj.toString())
                val jsonresult = _obj.getJSONArray("result")

                // An empty "result" array is an error. A non-empty one whose entries hold no
                // folders or documents still reaches onLoaded, with an empty list.
                if (jsonresult.length() > 0) {
                    for (i in 0..jsonresult.length() - 1) {
                        val jsonObject = jsonresult.getJSONObject(i)
                        // Each entry must have drivedata with both a folder and a document array.
                        // A missing key throws and discards every item parsed so far.
                        val drivedata = jsonObject.getJSONObject("drivedata")
                        val jsonfolder = drivedata.getJSONArray("folder")
                        val jsondoc = drivedata.getJSONArray("document")

                        if (jsonfolder.length() > 0) {
                            for (j in 0..jsonfolder.length() - 1) {
                                // Reset per folder so that a sharer name never carries over from
                                // the previous folder.
                                var sharedby = emptySharedBy
                                var isSharedby = false
                                val folderObject = jsonfolder.getJSONObject(j)

                                val folderName = folderObject.getString("foldername")
                                val folderid = folderObject.getInt("folderid")
                                val createddate = folderObject.getString("createddate")
                                val lastmodified = folderObject.getString("lastmodified")

                                // Here isShared is still the constructor flag, because the
                                // folder's own isShared is declared further down. empsharedby is
                                // required only when both flags are set.
                                if (sharedByView && isShared) {
                                    sharedby = folderObject.getString("empsharedby")
                                    // Overwritten for each such folder, so after the loop the
                                    // holder keeps the sharer of the last folder read.
                                    PendingValueHolder.pendingValue = sharedby
                                    isSharedby = true
                                    Log.d("empsharedby", sharedby)
                                }

                                // issumhr is read only when checkPlatformFolder is set; otherwise
                                // the key is not needed and the folder is never treated as a
                                // platform folder.
                                var isPlatformFolder = if (checkPlatformFolder) {
                                    folderObject.getBoolean("issumhr")
                                } else false

                                val isSystemFolder = folderObject.getBoolean("issystemfolder")
                                val isFavourite = folderObject.getBoolean("isfavourite")
                                // Shadows the constructor's isShared for the rest of this loop
                                // body.
                                val isShared = folderObject.getBoolean("isshared")
                                val isLocked = folderObject.getBoolean("islocked")

                                // defaults
                                var dgIcon: Int = R.drawable.ic_folder
                                // -1 means no icon. System folders keep these defaults, so they
                                // get no badge, no menu icons and empty menu labels.
                                var markAsShared: Int = -1
                                var favoriteOptionIcon: Int = -1
                                var markAsLocked: Int = -1
                                var mfOptionView = ""
                                var flOptionView = ""

                                // Later checks win. A system folder that is favourite, shared and
                                // platform gets the platform icon, and one that is only favourite
                                // and shared gets the shared icon.
                                if (isSystemFolder) {
                                    // system folders only change their icon
                                    if (isFavourite) dgIcon = R.drawable.ic_favorites_folder
                                    if (isShared) dgIcon = R.drawable.ic_shared_folder
                                    if (isPlatformFolder) dgIcon = R.drawable.ic_folder_ixnodor
                                } else {
                                    // favourite
                                    if (isFavourite) {
                                        // Favourite folders offer the unmark action and start with
                                        // the favourite badge.
                                        flOptionView = labelRemoveFavorite
                                        markAsShared = R.drawable.ic_favorites
                                        favoriteOptionIcon = R.drawable.ic_drive_unmark_favourite
                                    } else {
                                        flOptionView = labelMarkFavorite
                                        favoriteOptionIcon = R.drawable.ic_drive_favorite
                                    }

                                    // shared
                                    if (isShared) markAsShared = R.drawable.ic_shared

                                    // locked
                                    if (isLocked) {
                                        mfOptionView = labelUnlock
                                        // The lock badge overwrites any favourite or shared badge
                                        // set above, and the combined checks below restore the
                                        // mixed cases.
                                        markAsShared = R.drawable.ic_locked
                                        markAsLocked = R.drawable.ic_drive_unlock
                                    } else {
                                        mfOptionView = labelLock
                                        markAsLocked = R.drawable.ic_drive_lock
                                    }

                                    // combined states
                                    if (isFavourite && isShared) markAsShared = R.drawable.ic_favorite_and_shared
                                    // markAsShared ends as the badge for the exact flag
                                    // combination. Favourite plus locked, for example, goes from
                                    // ic_favorites to ic_locked to ic_favorite_and_lock. With all
                                    // three flags set, the last line wins.
                                    if (isFavourite && isLocked) markAsShared = R.drawable.ic_favorite_and_lock
                                    if (isShared && isLocked) markAsShared = R.drawable.ic_shared_and_lock
                                    if (isFavourite && isShared && isLocked) markAsShared = R.drawable.ic_shared_favorite_lock

                                    // Non-system folders always use the plain folder icon, so
                                    // their state shows only through the badge.
                                    dgIcon = R.drawable.ic_folder
                                }

                                // dates come as "yyyy-MM-dd HH:mm:ss" or "null"
                                var lastmodifiedddate = 0L
                                // The API sends the literal text "null" for a missing date, and
                                // that becomes 0.
                                if (lastmodified == "null") {
                                    lastmodifiedddate = 0L
                                } else {
                                    // Calendar.getInstance uses the device's default time zone, so
                                    // the wall-clock text is read as local time before conversion
                                    // to epoch milliseconds.
                                    val c = Calendar.getInstance()
                                    // A value with no space, or with fewer than three date or time
                                    // parts, throws here. The catch then fails the whole response.
                                    val date = lastmodified.split(" ")[0]
                                    val time = lastmodified.split(" ")[1]
                                    val d = date.split("-")
                                    val t = time.split(":")
                                    c.set(Calendar.YEAR, d[0].toInt())
                                    // Calendar months start at 0, so month 05 in the text becomes
                                    // 4.
                                    c.set(Calendar.MONTH, d[1].toInt() - 1)
                                    c.set(Calendar.DAY_OF_MONTH, d[2].toInt())
                                    c.set(Calendar.HOUR_OF_DAY, t[0].toInt())
                                    c.set(Calendar.MINUTE, t[1].toInt())
                                    c.set(Calendar.SECOND, t[2].toInt())
                                    lastmodifiedddate = c.time.time
                                }

                                val c = Calendar.getInstance()
                                var exactcreateddate = 0L
                                if (createddate == "null") {
                                    exactcreateddate = 0L
                                } else {
                                    val date = createddate.split(" ")[0]
                                    val time = createddate.split(" ")[1]
                                    val d = date.split("-")
                                    val t = time.split(":")
                                    c.set(Calendar.YEAR, d[0].toInt())
                                    c.set(Calendar.MONTH, d[1].toInt() - 1)
                                    c.set(Calendar.DAY_OF_MONTH, d[2].toInt())
                                    c.set(Calendar.HOUR_OF_DAY, t[0].toInt())
                                    c.set(Calendar.MINUTE, t[1].toInt())
                                    c.set(Calendar.SECOND, t[2].toInt())
                                    exactcreateddate = c.time.time
                                }

                                // Folder rows leave the document fields empty or -1, set isfolder
                                // to true and pass 1 in the v slot. The raw date strings are kept
                                // alongside their parsed millisecond values.
                                items.add(
                                    DriveItem(
                                        folderName,
                                        folderid,
                                        isSystemFolder,
                                        isFavourite,
                                        isShared,
                                        isLocked,
                                        isPlatformFolder,
                                        dgIcon,
                                        markAsShared,   // labelicon
                                        "",             // uuid (folder none)
                                        -1,             // typeid
                                        "",             // format
                                        "",             // path
                                        -1,             // secondarydgreicon
                                        -1,             // secondarylabelicon
                                        true,           // isfolder
                                        false,          // listitem
                                        1,              // v
                                        mfOptionView,
                                        flOptionView,
                                        -1,             // size
                                        sharedby,
                                        isSharedby,
                                        false,
                                        createddate,
                                        lastmodified,
                                        lastmodifiedddate,
                                        exactcreateddate,
                                        favoriteOptionIcon,
                                        markAsLocked
                                    )
                                )
                            }
                        }

                        // ---------------- DOCUMENTS ----------------
                        if (jsondoc.length() > 0) {
                            // Documents are appended after the folders of the same result entry,
                            // so the list runs folders then documents for each entry.
                            for (k in 0..jsondoc.length() - 1) {
                                // Reset per document, as for folders.
                                var sharedby = emptySharedBy
                                var isSharedby = false

                                val docObject = jsondoc.getJSONObject(k)

                                val isFavourite = docObject.getBoolean("isfavourite")
                                val isShared = docObject.getBoolean("isshared")
                                val isLocked = docObject.getBoolean("islocked")
                                val documenttypeid = docObject.getInt("documenttypeid")

                                // this.isShared is needed because the document's own isShared
                                // above shadows the constructor flag. Unlike folders, documents do
                                // not write the sharer into PendingValueHolder.
                                if (sharedByView && this.isShared) {
                                    sharedby = docObject.getString("empsharedby")
                                    isSharedby = true
                                    Log.d("empsharedby", sharedby)
                                }

                                var typeicon: Int = -1
                                // Type ids 2 to 5 get a type icon; any other id keeps -1.
                                when (documenttypeid) {
                                    2 -> typeicon = R.drawable.ic_document_type_video
                                    3 -> typeicon = R.drawable.ic_document_type_audio
                                    4 -> typeicon = R.drawable.ic_document_type_text
                                    5 -> typeicon = R.drawable.ic_document_type_zip
                                }

                                

                                // Documents start from the unlocked, not-favourite labels and
                                // icons and switch them below. There is no system-item branch as
                                // there is for folders.
                                var mfOptionView = labelLock
                                var flOptionView = labelMarkFavorite

                                var markAsLocked = R.drawable.ic_drive_lock
                                var favoriteOptionIcon = R.drawable.ic_drive_favorite
                                var markAsShared: Int = -1

                                if (isFavourite) {
                                    flOptionView = labelRemoveFavorite
                                    markAsShared = R.drawable.ic_favorites
                                    favoriteOptionIcon = R.drawable.ic_drive_unmark_favourite
                                }
                                if (isShared) markAsShared = R.drawable.ic_shared
                                if (isLocked) {
                                    mfOptionView = labelUnlock
                                    // As with folders, the lock badge replaces earlier badges, and
                                    // the combined checks below set the final one.
                                    markAsShared = R.drawable.ic_locked
                                    markAsLocked = R.drawable.ic_drive_unlock
                                }
                                if (isFavourite && isShared) markAsShared = R.drawable.ic_favorite_and_shared
                                if (isFavourite && isLocked) markAsShared = R.drawable.ic_favorite_and_lock
                                if (isShared && isLocked) markAsShared = R.drawable.ic_shared_and_lock
                                if (isFavourite && isShared && isLocked) markAsShared = R.drawable.ic_shared_favorite_lock

                               

                                var lastmodifiedddate = 0L
                                // Both document dates follow the same "null" rule and text format
                                // as folder dates, and they fail the same way on malformed text.
                                val lastmodifiedFile = docObject.getString("lastmodified")

                                if (lastmodifiedFile != "null") {
                                    val c = Calendar.getInstance()
                                    val date = lastmodifiedFile.split(" ")[0]
                                    val time = lastmodifiedFile.split(" ")[1]
                                    val d = date.split("-")
                                    val t = time.split(":")
                                    c.set(Calendar.YEAR, d[0].toInt())
                                    c.set(Calendar.MONTH, d[1].toInt() - 1)
                                    c.set(Calendar.DAY_OF_MONTH, d[2].toInt())
                                    c.set(Calendar.HOUR_OF_DAY, t[0].toInt())
                                    c.set(Calendar.MINUTE, t[1].toInt())
                                    c.set(Calendar.SECOND, t[2].toInt())
                                    lastmodifiedddate = c.time.time
                                }

                                var exactcreateddate = 0L
                                val createddateFile = docObject.getString("createddate")

                                if (createddateFile != "null") {
                                    val c = Calendar.getInstance()
                                    val date = createddateFile.split(" ")[0]
                                    val time = createddateFile.split(" ")[1]
                                    val d = date.split("-")
                                    val t = time.split(":")
                                    c.set(Calendar.YEAR, d[0].toInt())
                                    c.set(Calendar.MONTH, d[1].toInt() - 1)
                                    c.set(Calendar.DAY_OF_MONTH, d[2].toInt())
                                    c.set(Calendar.HOUR_OF_DAY, t[0].toInt())
                                    c.set(Calendar.MINUTE, t[1].toInt())
                                    c.set(Calendar.SECOND, t[2].toInt())
                                    exactcreateddate = c.time.time
                                }

                                // Document rows pass false for the system and platform flags, -1
                                // for both folder icons, false for isfolder and 2 in the v slot.
                                // The id, type id and size must be integers in the JSON, or the
                                // whole response fails.
                                items.add(
                                    DriveItem(
                                        docObject.getString("documentname"),
                                        docObject.getInt("documentid"),
                                        false,
                                        isFavourite,
                                        isShared,
                                        isLocked,
                                        false,
                                        -1,
                                        -1,
                                        docObject.getString("documentuuid"),
                                        docObject.getInt("documenttypeid"),
                                        docObject.getString("documentformat"),
                                        docObject.getString("documentpath"),
                                        typeicon,
                                        markAsShared,
                                        false,
                                        false,
                                        2,
                                        mfOptionView,
                                        flOptionView,
                                        docObject.getInt("documentsize"),
                                        sharedby,
                                        isSharedby,
                                        false,
                                        docObject.getString("createddate"),
                                        docObject.getString("lastmodified"),
                                        lastmodifiedddate,
                                        exactcreateddate,
                                        favoriteOptionIcon,
                                        markAsLocked
                                    )
                                )
                            }
                        }
                    }

                    // Called once, with every folder and document from all result entries.
                    repository.onResultOfGetDocAndFolder.onLoaded(items)

                } else {
                    repository.onResultOfGetDocAndFolder.onError("no data")
                }

            } else {
                // The error body is expected as {"error":{"message":...}}. Another shape throws,
                // and the catch reports the parser's message instead.
                val _jsonError = JSONObject(response.errorBody()!!.string())
                val obj = _jsonError.getJSONObject("error")
                repository.onResultOfGetDocAndFolder.onError(obj.get("message").toString())
                Log.d("aaaaaaaa", obj.get("message").toString())
            }
        } catch (e: Exception) {
            // An exception without a message is sent as the text "null".
            repository.onResultOfGetDocAndFolder.onError(e.message.toString())
            Log.d("aaaaaaaa", e.message.toString())
        }
    }
}
