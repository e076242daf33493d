/*
 * Tests the tag screen of one drive item and the drive list's search by name. addTag opens the
 * drive, starts the tag screen directly for item 1 of type 2, types a tag and taps add. The two
 * tag tests build on that screen: one saves and reads the stored tags back, the other reads the
 * refusal toast. The search test types into the drive's search box and reads the list that
 * follows.
 */
package drive

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hrdrive.tag.view.FolderAndFileTagActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import start.Screen

/** Tags of a file (the tag screen, which nothing in the drive opens yet), and the drive's search by name. */
class DriveTagTest : AppTest() {
    /** Opens the tags of the company's attendance policy and adds [tag] to them. */
    private fun addTag(tag: String): Screen {
        val drive = App.openTile("HR Drive").activity
        // The extras choose whose tags load; the stored rows checked later are filtered on the
        // same pair, 1 and 2.
        drive.startActivity(Intent(drive, FolderAndFileTagActivity::class.java).putExtra("explorerid", 1).putExtra("explorertypeid", 2))
        val tags = App.follow()
        // The existing tag "policy" must be listed before anything is added, so the duplicate
        // test's "Policy" differs from it only by case.
        assertTrue(tags.toString(), "policy" in tags.texts)
        tags.activity.findViewById<EditText>(R.id.tagInput).setText(tag)
        return App.tap(tags.activity.findViewById(R.id.addTagButton))
    }

    @Test
    fun tagAddedToCompanyPolicy() {
        // Adding alone is not checked against the store; the save tap is what writes the rows read
        // below.
        App.tap(addTag("handbook").activity.findViewById(R.id.saveTagsButton))
        val stored = App.server.store.table("drivetags").filter { it.int("explorerid") == 1 && it.int("explorertypeid") == 2 }
        // The existing tag is expected to stay first, with the new one after it.
        assertEquals(listOf("policy", "handbook"), stored.map { it.str("tag") })
    }

    @Test
    fun duplicateTagRefused() {
        // "Policy" is refused although the stored tag is "policy", so the duplicate check ignores
        // case.
        assertEquals("Duplicate tag is not allowed", addTag("Policy").toast)
    }

    @Test
    fun searchKeepsTheMatchingItems() {
        val drive = App.openTile("HR Drive").activity
        App.tap(drive.findViewById(R.id.menu_search))
        // Submit is false, so the list is expected to narrow while text is typed, with no search
        // submitted.
        DriveSteps.views(drive.window.decorView).filterIsInstance<SearchView>().single().setQuery("cert", false)
        val screen = App.follow()
        assertTrue(screen.toString(), "My Certificates" in screen.texts)
        // "cert" matches only "My Certificates", so a folder that does not match must disappear
        // from the list, not just lose its highlight.
        assertFalse(screen.toString(), "Company Documents" in screen.texts)
    }
}
