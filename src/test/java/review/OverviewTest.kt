package review

import android.content.Intent
import chart.ScoreChart
import io.hrms.ixnodor.R
import io.hrms.ixnodor.reviews.view.OverviewDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

/** The orphaned section chart of a released form: each participant's rating against the section's average. */
class OverviewTest : AppTest() {
    @Test
    fun theSectionChartPlotsEachRatingAgainstTheSectionAverage() {
        App.loginAs("9876543212")
        val dashboard = App.start().activity
        // The extras ResultListActivity.openOverview puts (Meera's released form 3 of template 1).
        dashboard.startActivity(Intent(dashboard, OverviewDetailsActivity::class.java)
            .putExtra("empReviewFormId", 3).putExtra("reviewFormID", 1))
        val screen = App.follow()
        assertTrue(App.server.log.toString(), "GET /api/perform/sectionchart/3/1 -> 200" in App.server.log)
        val points = screen.activity.findViewById<ScoreChart>(R.id.chart).getData()!!.dataSets.single().values
        // Delivery: Meera rated 4, Ravi 5, average 4.5 (Collaboration has no ratings).
        assertEquals(listOf(4f to 4.5f, 5f to 4.5f, 4.5f to 4.5f), points.map { it.x to it.y })
    }
}
