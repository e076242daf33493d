/*
 * Checks that tapping a button on the payslip panel hands the download manager a request whose
 * title is a payslip PDF name and whose URI serves bytes starting with the PDF signature.
 */
package payroll

import android.Manifest
import android.app.DownloadManager
import androidx.databinding.DataBindingUtil
import app.binding.SlidingPanelBinding3
import app.payroll.ui.PaySlipFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import start.App
import start.AppTest
import java.net.URL

class PayslipDownloadTest : AppTest() {
    /** Download: the app hands the server's PDF of the payslip to the system's download manager. */
    @Test
    fun aPayslipDownloadsAsTheServersPdf() {
        // Storage and media permissions are granted up front, before the tap that starts the
        // download.
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES)
        somePayslipOut()
        val slips = openPayroll("Payslip").fragments.first { it is PaySlipFragment }
        App.tap(DataBindingUtil.getBinding<SlidingPanelBinding3>(slips.requireView())!!.prevButton)
        val download = shadowOf(shadowOf(App.app.getSystemService(DownloadManager::class.java)).getRequest(0))
        assertTrue(download.title.toString(), download.title.startsWith("Meera_Iyer_Payslip_") && download.title.endsWith(".pdf"))
        // copyOf(4) keeps the first four bytes and pads with zeros if the body is shorter, so only
        // a body that opens with %PDF passes.
        assertEquals("%PDF", String(URL(download.uri.toString()).readBytes().copyOf(4)))
    }
}
