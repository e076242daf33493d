/*
 * Opens the feedback screen through the drawer after logging in, then checks both paths of its
 * submit button. Written text becomes the only row of the server's feedback table and a thanks
 * toast appears, while an empty submit shows a required-field toast.
 */
package home

import android.widget.EditText
import io.hrms.ixnodor.R
import io.hrms.ixnodor.feedback.view.FeedbackDashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

/** Drawer, Send feedback: the written feedback reaches the server; an empty one is refused. */
class FeedbackTest : AppTest() {
    private fun openFeedback(): FeedbackDashboardActivity {
        App.loginAs("9876543212")
        return App.drawer(App.start().activity, "Feedback").activity as FeedbackDashboardActivity
    }

    @Test
    fun sentFeedbackIsStored() {
        val screen = openFeedback()
        screen.findViewById<EditText>(R.id.feedbackText).setText("Please add a dark theme")
        val after = App.tap(screen.findViewById(R.id.submitButton))
        println(after)
        assertEquals("Please add a dark theme", App.server.store.table("feedbacks").single().get("feedback").asString)
        assertEquals(after.toString(), "Thank you for your feedback", after.toast)
    }

    @Test
    fun emptyFeedbackShowsTheCodesMessage() {
        assertEquals("Feedback is required", App.tap(openFeedback().findViewById(R.id.submitButton)).toast)
        // The table is read after the refused tap, so an empty table shows that nothing was stored
        // for it.
        assertTrue(App.server.store.table("feedbacks").isEmpty())
    }
}
