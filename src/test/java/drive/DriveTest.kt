package drive

import android.widget.EditText
import hrserver.int
import hrserver.routes.AttendanceRoutes.json
import hrserver.str
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hrdrive.view.EmployeeDriveActivity
import io.hrms.ixnodor.hrdrive.view.SubFolderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import start.App
import start.AppTest
import start.Screen

/** The jobs of HR Drive, each from the start: log in (Meera, 1003), My Dash, the HR Drive tile. */
class DriveTest : AppTest() {
    @Test
    fun driveTileListsMyFolders() {
        val screen = App.openTile("HR Drive")
        assertEquals(screen.toString(), EmployeeDriveActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/drive/getempdrive") })
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Favourites", "Shared with me", "Company Documents", "My Certificates")))
        // Nothing is selected: no action on a selection shows, and the search box opens wide enough for its whole hint.
        assertEquals(screen.toString(), emptyList<String>(), screen.texts.filter { it in selectionActions })
        val search = DriveSteps.views(App.tap(screen.activity.window.decorView, "Search").activity.window.decorView)
            .filterIsInstance<EditText>().single { it.isShown && it.hint == "Search by name" }
        assertTrue("${search.width}", search.paint.measureText("Search by name") <= search.width - search.totalPaddingLeft - search.totalPaddingRight)
    }

    private val selectionActions = listOf("Lock", "Favourite", "Unlock", "Unfavourite", "Move")

    @Test
    fun folderOpensWithItsContents() {
        val screen = DriveSteps.open(App.openTile("HR Drive").activity, "Company Documents")
        assertEquals(screen.toString(), SubFolderActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/drive/getempdrive") && it.endsWith("200") })
        assertTrue(screen.toString(), "Policies" in screen.texts)
    }

    /** Taps "new folder", types [name] in the dialog and taps its create button. */
    private fun createFolder(name: String): Screen {
        val dialog = App.tap(App.openTile("HR Drive").activity.findViewById(R.id.buttonNewFolder)).dialogs.last()
        dialog.findViewById<EditText>(R.id.editTextFolderName).setText(name)
        return App.tap(dialog.findViewById(R.id.buttonCreateFolder))
    }

    @Test
    fun newFolderIsCreatedAndListed() {
        val screen = createFolder("Payslips")
        val folder = App.server.store.table("drivefolders").single { it.str("foldername") == "Payslips" }
        assertEquals(1003, folder.int("employeeid"))
        assertTrue(screen.toString(), "Payslips" in screen.texts)
    }

    @Test
    fun folderNameInUseIsRefused() {
        val screen = createFolder("my certificates")
        assertEquals("folder name must be unique", screen.toast)
        assertTrue(App.server.log.none { it.contains("createfolder") })
    }

    /** Long-presses "My Certificates" (selects it) and taps the toolbar's action [menu]. */
    private fun selectAndPick(menu: String): Screen {
        val drive = App.openTile("HR Drive").activity
        // An unlocked folder that is no favourite: it can be locked or made a favourite (a folder is not moved).
        val selected = DriveSteps.select(drive, "My Certificates")
        assertEquals(selected.toString(), listOf("Lock", "Favourite"), selected.texts.filter { it in selectionActions })
        return App.tap(drive.window.decorView, menu)
    }

    /** A locked folder selected offers Unlock; a tap on it ends the selection, and no action on one stays. */
    @Test
    fun selectionEndedByATapLeavesNoAction() {
        myCertificates().addProperty("islocked", true)
        val drive = App.openTile("HR Drive").activity
        assertEquals(listOf("Favourite", "Unlock"), DriveSteps.select(drive, "My Certificates").texts.filter { it in selectionActions }.sorted())
        val ended = DriveSteps.open(drive, "My Certificates")
        assertEquals(ended.toString(), emptyList<String>(), ended.texts.filter { it in selectionActions })
    }

    private fun myCertificates() = App.server.store.table("drivefolders").single { it.str("foldername") == "My Certificates" }

    @Test
    fun folderMarkedFavourite() {
        selectAndPick("Favourite")
        val id = myCertificates().int("folderid")
        assertTrue(App.server.store.table("drivefavourites").any { it.int("employeeid") == 1003 && it.int("explorerid") == id })
    }


    /** Taps the options icon of "My Certificates" and then [option] in the sheet. */
    private fun option(option: Int) = DriveSteps.option(App.openTile("HR Drive").activity, "My Certificates", option)

    @Test
    fun folderDeleted() {
        option(R.id.ll_detele_image)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val screen = App.follow()
        assertEquals(true, myCertificates().get("isdeleted").asBoolean)
        assertTrue(screen.toString(), "My Certificates" !in screen.texts)
    }

    @Test
    fun folderInfoShown() {
        val screen = option(R.id.ll_info)
        assertEquals(screen.toString(), "FolderAndFileInfoVersionActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.toString(), "My Certificates" in screen.texts)
    }

    /** A file of Meera's at her top level, last modified at [at]. */
    private fun document(name: String, at: String, locked: Boolean = false) = App.server.store.insert("drivedocuments", "documentid", json(
        "folderid" to null, "employeeid" to 1003, "documentname" to name, "documentuuid" to name, "documenttypeid" to 4,
        "documentformat" to "pdf", "documentpath" to "uploads/drive/$name", "documentsize" to 2, "chainid" to name.hashCode(), "inused" to true,
        "islocked" to locked, "isdeleted" to false, "createddate" to at, "lastmodified" to at))

    /** Three selected, one of them locked; another deselected: the actions still follow both that stay selected. */
    @Test
    fun deselectedItemLeavesTheActionsOfTheOthers() {
        document("Contract.pdf", "2026-01-05 10:00:00", locked = true)
        document("Notes.pdf", "2026-01-06 10:00:00")
        val drive = App.openTile("HR Drive").activity
        DriveSteps.select(drive, "My Certificates")
        // While selecting, a tap on a row selects it, and a second tap deselects it.
        DriveSteps.open(drive, "Contract.pdf")
        DriveSteps.open(drive, "Notes.pdf")
        val screen = DriveSteps.open(drive, "Notes.pdf")
        assertEquals(screen.toString(), listOf("Favourite", "Lock", "Unlock"), screen.texts.filter { it in selectionActions }.sorted())
    }

    /** A file of My Certificates moved two folders down: back up there, the folder no longer lists it. */
    @Test
    fun fileMovedTwoFoldersDownLeavesTheFolderItWasIn() {
        val top = myCertificates().int("folderid")
        fun folder(name: String, parent: Int?) = App.server.store.insert("drivefolders", "folderid", json("foldername" to name,
            "issystemfolder" to false, "systemfolder" to null, "parentfolderid" to parent, "employeeid" to 1003, "islocked" to false,
            "isdeleted" to false, "createddate" to "2026-03-01 10:00:00", "lastmodified" to "2026-03-01 10:00:00")).int("folderid")
        val year = folder("2025", folder("Archive", top))
        document("Degree.pdf", "2026-03-02 10:00:00").addProperty("folderid", top)
        val certificates = DriveSteps.open(App.openTile("HR Drive").activity, "My Certificates").activity
        DriveSteps.select(certificates, "Degree.pdf")
        // Move is in the toolbar's overflow here.
        certificates.onOptionsItemSelected(App.menuItem(shadowOf(certificates).optionsMenu, "Move"))
        val archive = DriveSteps.open(certificates, "Archive").activity
        val target = DriveSteps.open(archive, "2025").activity
        App.tap(target.findViewById(R.id.fab_second_label))
        assertEquals(year, App.server.store.table("drivedocuments").single { it.str("documentname") == "Degree.pdf" }.int("folderid"))
        target.onBackPressed()
        App.follow()
        archive.onBackPressed()
        val screen = App.follow()
        assertEquals(screen.toString(), certificates, screen.activity)
        assertTrue(screen.toString(), "Degree.pdf" !in screen.texts)
    }

    @Test
    fun lastModifiedSortPutsTheNewestFirst() {
        document("January.pdf", "2026-01-30 10:00:00")
        document("February.pdf", "2026-02-01 10:00:00")
        val drive = App.openTile("HR Drive").activity
        App.tap(drive.findViewById(R.id.textViewName))
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(App.menuItem(popup.menu, "Sort by last modified"))
        val screen = App.follow()
        val files = screen.texts.filter { it.endsWith(".pdf") }
        assertEquals(screen.toString(), listOf("February.pdf", "January.pdf"), files)
    }
}
